package util;

/**
 * 抽象报文，包含编码方法。
 *
 */
public class ByteBlock {

    /**
     * 字节报文
     */
    public final byte[] data;

    /**
     * 构造函数
     * @param data 字节报文
     */
    public ByteBlock(byte[] data) {
        this.data = data;
    }

    /**
     * Default two-character tag; build reads only its first two chars.
     */
    public static final String MAGIC = "EX";
    public static final byte   FORMAT_VERSION = 0x1;

    /**
     * 获取 Base64 编码的数据
     */
    public final String toBase64() {
        // Base64 without padding or line breaks, see ByteUtils.encodeBase64.
        return ByteUtils.encodeBase64(data);
    }

    /**
     * 获取序列化为 hex 字符串的数据
     */
    public final String toHex() {
        return ByteUtils.toHex(data);
    }
}
