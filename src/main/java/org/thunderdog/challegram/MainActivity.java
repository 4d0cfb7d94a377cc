package org.thunderdog.challegram;

public class MainActivity extends android.app.Activity {
    public static int stateFlags;
}
