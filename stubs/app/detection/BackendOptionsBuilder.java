// Stand-in for ML Kit's logger options builder.
package app.detection;

public final class BackendOptionsBuilder {
    public String name;
    public Boolean enabled;
    public int mode;

    public BackendOptions build() {
        if (name == null || enabled == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new BackendOptions(name, enabled, mode);
    }
}
