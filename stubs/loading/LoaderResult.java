// Stand-in for Play Services' VersionPolicy.SelectionResult: the versions found and the loader chosen (1 remote, -1 local, 0 none).
package loading;

public final class LoaderResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;

    public LoaderResult(int kind) {
    }
}
