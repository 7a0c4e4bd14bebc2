package unnamed;

import java.io.ByteArrayOutputStream;

/** Writes a record's values big-endian into a growing byte array. */
public class DataWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeInt(int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /** The length as an int (-1 for null), then the bytes. */
    public void writeBytes(byte[] bytes) {
        if (bytes == null) {
            writeInt(-1);
            return;
        }
        writeInt(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
