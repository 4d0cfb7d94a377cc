// Stand-in for the logging library's flag reader (renamed Play Services interface).
package com.google.android.gms.internal.clearcut;

public interface FlagReader {
    Object read();
}
