package com.google.android.gms.internal.mlkit_language_id;

/**
 * An immutable run of bytes.
 */
public final class z_2 {
    public final byte[] bytes;

    public z_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
