package app.bitset;

/** Reads big-endian values out of a byte array. */
final class ByteReader {

    private ByteReader() {}

    /** The four bytes from offset on, the first one highest. */
    static int readInt(int offset, byte[] bytes) {
        return (bytes[offset] << 24) | ((bytes[offset + 1] & 0xff) << 16) | ((bytes[offset + 2] & 0xff) << 8)
                | (bytes[offset + 3] & 0xff);
    }
}
