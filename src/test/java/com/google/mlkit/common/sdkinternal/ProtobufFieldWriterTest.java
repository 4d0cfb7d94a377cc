/*
 * Drives MultiCallback as a protobuf field writer over a CodedOutputStream and compares the raw
 * bytes against the expected wire encoding. Each field is written as a tag of (field number << 3)
 * | wire type, followed by its value.
 */
package com.google.mlkit.common.sdkinternal;

import static org.junit.Assert.assertArrayEquals;

import com.google.android.gms.internal.mlkit_language_id.CodedOutputStream;
import com.google.android.gms.internal.mlkit_language_id.MessageLite;
import com.google.android.gms.internal.mlkit_language_id.Schema;
import java.util.Arrays;
import org.junit.Test;

public class ProtobufFieldWriterTest {
    private static byte[] written(CodedOutputStream out) {
        // Only the bytes up to the stream position were written; the rest of the 64-byte buffer
        // stays zero.
        return Arrays.copyOf(out.buffer, out.position);
    }

    @Test
    public void writesTagsThenValues() {
        CodedOutputStream out = new CodedOutputStream(new byte[64]);
        MultiCallback writer = new MultiCallback(out);
        // sint32 -1 zigzags to 1, giving tag 0x08 then 0x01. fixed32 uses tag (4 << 3) | 5 = 0x25
        // and little-endian bytes 04 03 02 01.
        writer.writeSInt32(1, -1);
        writer.writeSInt64(2, 1L);
        writer.writeBool(3, true);
        writer.writeFixed32(4, 0x01020304);
        // A negative int32 is sign-extended to a ten-byte varint: nine 0xFF bytes, then 0x01.
        writer.writeInt32(5, -1);
        assertArrayEquals(new byte[]{0x08, 0x01, 0x10, 0x02, 0x18, 0x01, 0x25, 0x04, 0x03, 0x02, 0x01,
                0x28, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0x01}, written(out));
    }

    @Test
    public void nestsMessagesAsGroupsAndAsLengthDelimitedFields() {
        MessageLite message = new MessageLite() {
        };
        Schema schema = (msg, fields) -> fields.writeUInt32(1, 150);
        CodedOutputStream out = new CodedOutputStream(new byte[64]);
        MultiCallback writer = new MultiCallback(out);
        // A group is framed by a start tag (2 << 3) | 3 = 0x13 and an end tag 0x14. The value 150
        // encodes as the varint 0x96 0x01.
        writer.writeGroup(2, schema, message);
        // A message field uses tag (3 << 3) | 2 = 0x1A, then its length of 3 bytes, then the body.
        writer.writeMessage(3, schema, message);
        assertArrayEquals(new byte[]{0x13, 0x08, (byte) 0x96, 0x01, 0x14, 0x1A, 0x03, 0x08, (byte) 0x96, 0x01}, written(out));
    }
}
