/*
 * A DataField holding a byte array, which it writes and reads as one bytes value and describes as
 * hex inside angle brackets.
 */
package unnamed;

public class BytesField extends DataField {
    public byte[] bytes;

    public BytesField(int id) {
        super(id);
    }

    @Override
    public String describe()
    {
        return "<" + HexEncoding.format(bytes) + ">";
    }

    @Override
    public void writeTo(DataWriter writer)
    {
        writer.writeBytes(bytes);
    }

    @Override
    public void readFrom(DataReader reader)
    {
        bytes = reader.readBytes();
    }
}
