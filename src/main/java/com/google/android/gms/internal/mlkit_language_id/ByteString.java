package com.google.android.gms.internal.mlkit_language_id;

/**
 * An immutable run of bytes.
 */
public final class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
