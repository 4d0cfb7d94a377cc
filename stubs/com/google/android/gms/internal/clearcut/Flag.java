// Stand-in for the logging library's flag holder (renamed Play Services class): the app context and a flag key.
package com.google.android.gms.internal.clearcut;

import android.content.Context;

public class Flag {
    public static Context context;
    public final String key;

    public Flag(String key) {
        this.key = key;
    }
}
