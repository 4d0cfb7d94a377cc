// Stand-in for the media player's native library loader (renamed library class): loads the libraries once and tells whether they are there.
package com.google.android.exoplayer2.util;

public final class LibraryLoader {
    private final String[] names;
    private Boolean available;

    public LibraryLoader(String... names) {
        this.names = names;
    }

    public synchronized boolean isAvailable() {
        if (available == null) {
            try {
                for (String name : names) {
                    System.loadLibrary(name);
                }
                available = true;
            } catch (UnsatisfiedLinkError e) {
                available = false;
            }
        }
        return available;
    }
}
