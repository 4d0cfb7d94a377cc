// Stands in for Play Services' DynamiteModule.VersionPolicy.SelectionResult, renamed.
package selection;

public final class ModuleSelection {
    public final int kind;
    public int localVersion;
    public int remoteVersion;
    public int choice;

    public ModuleSelection(int kind) {
        this.kind = kind;
    }
}
