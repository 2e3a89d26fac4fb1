/*
 * Header variant with type 0 and no padding bytes.
 */
package protocol;

public final class EmptyHeader extends PacketHeader {

    public EmptyHeader() {
    }

    @Override
    public void encode() {
        type = 0;
        padding = new byte[0];
    }
}
