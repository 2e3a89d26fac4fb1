/*
 * Robolectric unit tests for ProtocolPacket's byte layout and string encodings, and for two
 * TypeUtils reflection helpers. Each test calls build with a two-character tag, a 64-bit id, a
 * payload segment, a 16-bit flag and a header. The returned data array is then checked offset by
 * offset.
 */
package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reflect.TypeUtils;
import util.ByteUtils;

@RunWith(RobolectricTestRunner.class)
public class ProtocolPacketTest {

    /**
     * Read only through reflection in typeUtils, where its declared List<String> type supplies a
     * parameterized type.
     */
    private List<String> names;

    @Test
    public void buildLaysOutFieldsAsDocumented() throws Exception {
        byte[] d = ProtocolPacket.build("EX", 0x0102030405060708L, new StringSegment("hi"), (short) 0x1234, new EmptyHeader()).data;
        // version 1 + tag 2 + id 8 + salt 2 + type 1 + length 1 + "hi" 2 + flag 2 + padding 2 + header type 1 + padding 4
        assertEquals(26, d.length);
        assertEquals(1, d[0]);
        assertEquals('E', d[1]);
        assertEquals('X', d[2]);
        // The id is written least significant byte first. The flag at offset 17 is stored the same
        // way, so 0x1234 appears as 34 12.
        assertEquals("0807060504030201", ByteUtils.toHex(Arrays.copyOfRange(d, 3, 11)));
        assertEquals(PayloadSegment.TYPE_STRING, d[13]);
        assertEquals(2, d[14]);
        assertEquals("hi", new String(d, 15, 2, "UTF-8"));
        assertEquals("3412", ByteUtils.toHex(Arrays.copyOfRange(d, 17, 19)));
        assertEquals(0, d[21]);
    }

    @Test
    public void emptyPayloadAndDefaultPacket() throws Exception {
        byte[] d = ProtocolPacket.build("EX", 1L, new EmptySegment(), (short) 0, new EmptyHeader()).data;
        // 24 is the first test's 26 minus the two bytes of "hi". Offsets 13 and 14 still hold the
        // payload type and a length of 0.
        assertEquals(24, d.length);
        assertEquals(PayloadSegment.TYPE_EMPTY, d[13]);
        assertEquals(0, d[14]);

        ProtocolPacket packet = ProtocolPacket.buildDefault();
        assertNotNull(packet);
        assertEquals(ByteUtils.toHex(packet.data), packet.toHex());
        // 01 is the version byte, followed by the ASCII codes of the tag "EX".
        assertTrue(packet.toHex().startsWith("014558"));
        String b64 = packet.toBase64();
        // The encoding must contain neither padding nor line breaks, and decoding with NO_PADDING
        // must return the exact bytes.
        assertFalse(b64.contains("=") || b64.contains("\n"));
        assertTrue(Arrays.equals(packet.data, Base64.decode(b64, Base64.NO_PADDING)));
    }

    @Test
    public void shortMagicIsRefused() {
        // A one-character tag must make build throw StringIndexOutOfBoundsException.
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> ProtocolPacket.build("E", 0L, new EmptySegment(), (short) 0, new EmptyHeader()));
    }

    @Test
    public void typeUtils() throws Exception {
        assertTrue(TypeUtils.isSimpleType(int.class));
        assertTrue(TypeUtils.isSimpleType(Void.class));
        assertFalse(TypeUtils.isSimpleType(int[].class));
        assertEquals(List.class, TypeUtils.getRawClass(ProtocolPacketTest.class.getDeclaredField("names").getGenericType()));
        // A bare type variable, such as List's element parameter, has no raw class, so getRawClass
        // must throw.
        assertThrows(IllegalArgumentException.class, () -> TypeUtils.getRawClass(List.class.getTypeParameters()[0]));
    }
}
