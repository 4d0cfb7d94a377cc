/*
 * Supplies version levels, flags, theme holders and a timestamp. Several of the flags depend on an
 * enabled argument.
 */
package versions;

import app.palette.Theme;

public interface VersionSource {
    int getBaseLevel();

    int getTopLevel();

    int getRemoteVersion();

    int getDynamiteVersion();

    int getRemoteFlags();

    int getSecondaryVersion();

    int getCurrentFlag();

    int getFallbackLevel();

    int getAdjustedVersion(boolean enabled);

    int getLocalFlag(boolean enabled);

    int getRemoteFlag(boolean enabled);

    int getExtraFlag();

    int getProtocolFlag(boolean enabled);

    int getOptionalFlag(boolean enabled);

    Theme getStatusHolder();

    Theme getNullSupplier();

    long getTimestamp();
}
