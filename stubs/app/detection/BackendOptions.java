// Stand-in for ML Kit's logger options (library name, enabled flag, mode); equal options name one logger.
package app.detection;

import java.util.Objects;

public final class BackendOptions {
    public final String name;
    public final Boolean enabled;
    public final int mode;

    BackendOptions(String name, Boolean enabled, int mode) {
        this.name = name;
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BackendOptions)) {
            return false;
        }
        BackendOptions other = (BackendOptions) o;
        return Objects.equals(name, other.name) && Objects.equals(enabled, other.enabled) && mode == other.mode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, enabled, mode);
    }
}
