package com.google.mlkit.common.sdkinternal;

import static org.junit.Assert.assertArrayEquals;

import com.google.android.gms.internal.mlkit_language_id.b0_2;
import com.google.android.gms.internal.mlkit_language_id.m1_2;
import com.google.android.gms.internal.mlkit_language_id.x1_2;
import java.util.Arrays;
import org.junit.Test;

public class ProtobufFieldWriterTest {
    private static byte[] written(b0_2 out) {
        return Arrays.copyOf(out.buffer, out.position);
    }

    @Test
    public void writesTagsThenValues() {
        b0_2 out = new b0_2(new byte[64]);
        b_2 writer = new b_2(out);
        writer.W(1, -1);
        writer.V(2, 1L);
        writer.L(3, true);
        writer.H(4, 0x01020304);
        writer.N(5, -1);
        assertArrayEquals(new byte[]{0x08, 0x01, 0x10, 0x02, 0x18, 0x01, 0x25, 0x04, 0x03, 0x02, 0x01,
                0x28, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0x01}, written(out));
    }

    @Test
    public void nestsMessagesAsGroupsAndAsLengthDelimitedFields() {
        m1_2 message = new m1_2() {
        };
        x1_2 schema = (msg, fields) -> fields.U(1, 150);
        b0_2 out = new b0_2(new byte[64]);
        b_2 writer = new b_2(out);
        writer.P(2, schema, message);
        writer.K(3, schema, message);
        assertArrayEquals(new byte[]{0x13, 0x08, (byte) 0x96, 0x01, 0x14, 0x1A, 0x03, 0x08, (byte) 0x96, 0x01}, written(out));
    }
}
