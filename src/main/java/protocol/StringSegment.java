/*
 * String payload encoded as UTF-8 bytes.
 */
package protocol;

/**
 * The payload segment of string type.
 */
public final class StringSegment extends PayloadSegment {
    public final String value;

    public StringSegment(String value) {
        this.value = value;
    }

    @Override
    public void encode() throws Exception {
        type = TYPE_STRING;
        content = value.getBytes("UTF-8");
        // Only the low 8 bits of the byte count are kept: 300 bytes gives length 44.
        length = (byte) content.length;
    }
}
