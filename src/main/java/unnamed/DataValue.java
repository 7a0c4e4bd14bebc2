package unnamed;

import java.io.IOException;

/** A value of a record: its bytes, written length first. */
public class DataValue {
    public byte[] bytes;

    public DataValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public DataValue(DataReader reader) throws IOException {
        this.bytes = reader.readBytes();
    }

    public void writeFull(DataWriter writer) {
        writer.writeBytes(bytes);
    }

    /** Written whole as well, since WriteContext keeps nothing to refer back to. */
    public void write(DataWriter writer, WriteContext wctx) {
        writeFull(writer);
    }

    @Override
    public String toString() {
        return HexEncoding.format(bytes);
    }
}
