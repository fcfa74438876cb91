/*
 * Byte array wrapper that clones on the way in and on the way out, so neither side can alter the
 * stored bytes.
 */
package app.media;

/** Immutable bytes. */
public final class ByteData {
    private final byte[] bytes;

    private ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteData copyFrom(byte[] bytes) {
        return new ByteData(bytes.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
