/*
 * Payload segment carrying no data: empty-type marker, zero length, empty content.
 */
package protocol;

public final class EmptySegment extends PayloadSegment {

    public EmptySegment() {
    }

    @Override
    public void encode() throws Exception {
        type = TYPE_EMPTY;
        content = new byte[0];
        length = 0;
    }
}
