package com.google.android.gms.internal.mlkit_language_id;

import com.google.mlkit.common.sdkinternal.b_2;

/**
 * Writes the fields of a message through a field writer.
 */
public interface x1_2 {
    void f(Object message, b_2 writer);
}
