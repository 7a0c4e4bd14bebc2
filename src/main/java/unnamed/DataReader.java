package unnamed;

import java.nio.ByteBuffer;

/** Reads back what DataWriter wrote; reading past the end throws BufferUnderflowException. */
public class DataReader {
    private final ByteBuffer in;

    public DataReader(byte[] data) {
        this.in = ByteBuffer.wrap(data);
    }

    public int readInt() {
        return in.getInt();
    }

    public byte[] readBytes() {
        int length = in.getInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        in.get(bytes);
        return bytes;
    }
}
