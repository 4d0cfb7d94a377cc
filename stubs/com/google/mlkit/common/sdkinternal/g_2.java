// Stand-in for the ML Kit component registrar callback (renamed library interface); only held.
package com.google.mlkit.common.sdkinternal;

public interface g_2 {
}
