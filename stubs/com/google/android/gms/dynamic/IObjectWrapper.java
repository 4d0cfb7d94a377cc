// Stand-in for Play Services' remote object wrapper interface (renamed library class).
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
