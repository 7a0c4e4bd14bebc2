/*
 * Fixed-size byte buffer that is written forward from position.
 */
package unnamed;

public final class ByteWriter {
    public final byte[] buffer;
    public int position;

    public ByteWriter(int size) {
        this.buffer = new byte[size];
        this.position = 0;
    }

    public void fill(boolean value, int count) {
        int i = 0;
        // Writes count bytes of 1 or 0 and advances position. A count of 0 or less writes nothing;
        // running past the end throws ArrayIndexOutOfBoundsException.
        while (i < count) {
            this.buffer[this.position++] = (byte)(value ? 1 : 0);
            i++;
        }
    }

}
