package com.google.android.gms.internal.mlkit_language_id;

import com.google.mlkit.common.sdkinternal.MultiCallback;

/**
 * Writes the fields of a message through a field writer.
 */
public interface Schema {
    void writeTo(Object message, MultiCallback writer);
}
