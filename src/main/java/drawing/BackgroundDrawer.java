package drawing;

import app.palette.Theme;

import versions.VersionSource;

public final class BackgroundDrawer {
    public static int remoteVersion(VersionSource source) {
        return 0;
    }

    public static int remoteFlags(VersionSource source) {
        return 0;
    }

    public static int currentFlag() {
        return 0;
    }

    public static int alternateFlag() {
        return 0;
    }

    public static int adjustedVersion(VersionSource source, boolean enabled) {
        return 0;
    }

    public static int localFlag(VersionSource source, boolean enabled) {
        return 0;
    }

    public static int remoteFlag(VersionSource source, boolean enabled) {
        return 0;
    }

    public static int protocolFlag(VersionSource source, boolean enabled) {
        return 0;
    }

    public static Theme statusHolder(VersionSource source) {
        return null;
    }

    public static long timestamp(VersionSource source, boolean enabled) {
        return 0;
    }
}
