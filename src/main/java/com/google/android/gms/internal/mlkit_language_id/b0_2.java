package com.google.android.gms.internal.mlkit_language_id;

import com.google.mlkit.common.sdkinternal.b_2;

/**
 * Protobuf output into a fixed array: tags, varints, little-endian fixed widths and
 * length-delimited bytes and messages.
 */
public final class b0_2 {
    public final byte[] buffer;
    public int position;
    public b_2 d;

    public b0_2(byte[] buffer) {
        this.buffer = buffer;
    }

    public final void e(int fieldNumber, int wireType) {
        t((fieldNumber << 3) | wireType);
    }

    public final void k(byte value) {
        buffer[position++] = value;
    }

    public final void t(int value) {
        n(value & 0xFFFFFFFFL);
    }

    public final void l(int value) {
        n(value);
    }

    public final void n(long value) {
        while ((value & ~0x7FL) != 0) {
            k((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        k((byte) value);
    }

    public final void B(int value) {
        for (int i = 0; i < 4; i++) {
            k((byte) (value >> (8 * i)));
        }
    }

    public final void z(long value) {
        for (int i = 0; i < 8; i++) {
            k((byte) (value >> (8 * i)));
        }
    }

    public final void o(z_2 bytes) {
        t(bytes.bytes.length);
        System.arraycopy(bytes.bytes, 0, buffer, position, bytes.bytes.length);
        position += bytes.bytes.length;
    }

    /**
     * Writes the message once into a scratch buffer to learn its length, then as a
     * length-delimited field.
     */
    public final void m(int fieldNumber, m1_2 message, x1_2 schema) {
        b0_2 scratch = new b0_2(new byte[buffer.length]);
        schema.f(message, new b_2(scratch));
        e(fieldNumber, 2);
        o(new z_2(java.util.Arrays.copyOf(scratch.buffer, scratch.position)));
    }
}
