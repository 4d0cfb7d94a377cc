// Stand-in for the native library loader (ReLinker); here it loads through System.loadLibrary.
package com.getkeepsafe.relinker;

import android.content.Context;

public class ReLinkerInstance {
    public void loadLibrary(Context context, String library, String version) {
        System.loadLibrary(library);
    }
}
