/*
 * Every writer ends in write(byte), which stores at position and advances it, so position is both
 * the byte count and the next free slot. Nested messages are measured in a scratch stream before
 * being copied in.
 */
package com.google.android.gms.internal.mlkit_language_id;

import com.google.mlkit.common.sdkinternal.MultiCallback;

/**
 * Protobuf output into a fixed array: tags, varints, little-endian fixed widths and
 * length-delimited bytes and messages.
 */
public final class CodedOutputStream {
    public final byte[] buffer;
    public int position;
    public MultiCallback wrapper;

    public CodedOutputStream(byte[] buffer) {
        this.buffer = buffer;
    }

    public final void writeTag(int fieldNumber, int wireType) {
        // Field 1 with wire type 2 gives the tag byte 10.
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public final void write(byte value) {
        buffer[position++] = value;
    }

    public final void writeUInt32NoTag(int value) {
        // Masking keeps a negative int to at most 5 varint bytes, while writeInt32NoTag
        // sign-extends it and writes 10.
        writeUInt64NoTag(value & 0xFFFFFFFFL);
    }

    public final void writeInt32NoTag(int value) {
        writeUInt64NoTag(value);
    }

    public final void writeUInt64NoTag(long value) {
        // Seven bits per byte, low bits first, with the high bit marking that more follow: 300
        // becomes 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            write((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        write((byte) value);
    }

    public final void writeFixed32NoTag(int value) {
        // Little-endian: 0x01020304 is written as 04 03 02 01.
        for (int i = 0; i < 4; i++) {
            write((byte) (value >> (8 * i)));
        }
    }

    public final void writeFixed64NoTag(long value) {
        for (int i = 0; i < 8; i++) {
            write((byte) (value >> (8 * i)));
        }
    }

    public final void writeBytesNoTag(ByteString bytes) {
        writeUInt32NoTag(bytes.bytes.length);
        System.arraycopy(bytes.bytes, 0, buffer, position, bytes.bytes.length);
        position += bytes.bytes.length;
    }

    /**
     * Writes the message once into a scratch buffer to learn its length, then as a
     * length-delimited field.
     */
    public final void writeMessage(int fieldNumber, MessageLite message, Schema schema) {
        // Sized like this buffer, so a message longer than the whole buffer cannot be measured.
        CodedOutputStream scratch = new CodedOutputStream(new byte[buffer.length]);
        schema.writeTo(message, new MultiCallback(scratch));
        writeTag(fieldNumber, 2);
        writeBytesNoTag(new ByteString(java.util.Arrays.copyOf(scratch.buffer, scratch.position)));
    }
}
