// Stand-in for Firebase's library-version factory (kind 0): the version is read from the container's Context by the provider.
package app.version;

import android.content.Context;

import app.components.Factory;
import app.inject.VersionExtractor;

import components.Container;

public final class VersionFactory implements Factory {
    private final VersionExtractor provider;
    private final String libraryName;

    public VersionFactory(int kind, VersionExtractor provider, String libraryName) {
        this.provider = provider;
        this.libraryName = libraryName;
    }

    @Override
    public Object create(Container container) {
        return new LibraryVersion(libraryName, provider.extract((Context) container.get(Context.class)));
    }
}
