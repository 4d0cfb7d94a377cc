// Stand-in for a Play Services API client option: the Play Services version it needs.
package client;

public class ApiFeature {
    public final int minVersion;

    public ApiFeature(int minVersion) {
        this.minVersion = minVersion;
    }

    public void prepare() {
    }

    public int getMinVersion() {
        return minVersion;
    }
}
