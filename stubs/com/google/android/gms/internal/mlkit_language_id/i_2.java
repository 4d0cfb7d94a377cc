// Stand-in for Play Services' default clock, which the app-check listener takes and does not use.
package com.google.android.gms.internal.mlkit_language_id;

public final class i_2 {
}
