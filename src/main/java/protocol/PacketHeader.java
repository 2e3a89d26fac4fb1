/*
 * Header base whose encode must set type and the padding bytes.
 */
package protocol;

public abstract class PacketHeader {
    public byte type;
    public byte[] padding;

    public abstract void encode();
}
