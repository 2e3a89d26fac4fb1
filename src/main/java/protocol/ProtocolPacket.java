/*
 * Assembles a report packet as one byte array. build encodes the payload segment and header, then
 * concatenates version, two-byte tag, little-endian id, random salt, payload type, length and
 * bytes, flag, random flag padding, header type, header padding and four random bytes. The random
 * fields make every build differ for the same inputs. The bytes are kept in the inherited data
 * array for Base64 or hex output.
 */
package protocol;

import util.ByteBlock;
import util.ByteUtils;

/**
 * 发包协议
 */
public class ProtocolPacket extends ByteBlock {

    public ProtocolPacket(byte[] data) {
        super(data);
    }

    /**
     * | VERSION (1) | TAG (2) | ID (8) | SALT (2) | PAYLOAD_TYPE (1) | PAYLOAD_LENGTH (1) | PAYLOAD (...) | FLAG (2) | HEADER_PADDING (2) | HEADER_TYPE (1) | HEADER_PADDING_CONTENT (...) | PADDING (4) |
     *
     * | VERSION | 1 byte | 协议版本（0x01）                         |
     * | TAG     | 2 byte | 类型标识（如 "EX"）                       |
     * | ID      | 8 byte | long 类型 ID                              |
     * | SALT    | 2 byte | 16bit 随机数                              |
     * | PAYLOAD | 数据    | 上报的数据                                |
     * | PADDING | 4 byte | 32bit 随机数                              |
     * | FLAG    | 2 byte | 消息标志位                                |
     * | HEADER_PADDING | 2 byte | 16bit 随机数                       |
     */
    public static ProtocolPacket build(String magic, long id, PayloadSegment payload, short flag, PacketHeader header) throws Exception {
        byte[] version = ByteUtils.fromByte(FORMAT_VERSION);
        // These asserts check field widths only when the JVM runs with assertions enabled;
        // otherwise they are skipped.
        assert version.length == 1;

        // Only the first two chars of magic are used, each cut to its low 8 bits; a shorter magic
        // throws StringIndexOutOfBoundsException.
        byte[] tag = ByteUtils.fromChars(magic.charAt(0), magic.charAt(1));
        assert tag.length == 2;

        byte[] idBytes = ByteUtils.fromLong(id);
        assert idBytes.length == 8;

        byte[] salt = ByteUtils.randomShortBytes();
        assert salt.length == 2;

        // encode must run before type, length and content are read, since the segment classes fill
        // those fields only there.
        payload.encode();

        byte[] payloadType = ByteUtils.fromByte(payload.type);
        assert payloadType.length == 1;

        byte[] payloadLength = ByteUtils.fromByte(payload.length);
        assert payloadLength.length == 1;

        byte[] payloadContent = payload.content.clone();
        assert payloadContent.length == (payload.length & 0xFF);

        byte[] flagBytes = ByteUtils.fromShort(flag);
        assert flagBytes.length == 2;
        byte[] flagPadding = ByteUtils.randomShortBytes();
        assert flagPadding.length == 2;

        header.encode();
        byte[] headerType = ByteUtils.fromByte(header.type);
        assert (headerType.length == 1);

        byte[] headerContent = header.padding.clone();
        // The header type doubles as its padding length, so EmptyHeader's type 0 pairs with zero
        // padding bytes.
        assert (headerContent.length == (header.type & 0xFF));

        byte[] padding = ByteUtils.randomIntBytes();
        assert padding.length == 4;

        // concat 合并
        byte[] sequence = ByteUtils.concat(version, tag, idBytes, salt,
                payloadType, payloadLength, payloadContent, flagBytes, flagPadding, headerType, headerContent, padding);

        return new ProtocolPacket(sequence);
    }

    public static ProtocolPacket buildDefault() {
        try {
            // With an empty string payload and EmptyHeader, the packet is 24 bytes: 20 fixed-width
            // bytes plus 4 random padding bytes; any exception yields null.
            return build(MAGIC, 0L, new StringSegment(""), (short) 0, new EmptyHeader());
        } catch (Exception e) {
            // ignore
        }

        return null;
    }
}
