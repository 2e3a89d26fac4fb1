/*
 * Payload base whose encode fills type, one-byte length and content before packet assembly.
 */
package protocol;

public abstract class PayloadSegment {
    public static final byte TYPE_STRING = 1;
    public static final byte TYPE_EMPTY = 2;

    public byte type;
    public byte length;
    public byte[] content;

    public abstract void encode() throws Exception;
}
