// Stand-in for the logging library's flag holder (renamed Play Services class): the app context and a flag key.
package com.google.android.gms.internal.clearcut;

import android.content.Context;

public class c_2 {
    public static Context h;
    public final String c;

    public c_2(String c) {
        this.c = c;
    }
}
