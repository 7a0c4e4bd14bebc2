/*
 * Record made of an int code and two DataValue items, read and written in the order code, first,
 * second.
 */
package unnamed;

import java.io.IOException;

public class RangePair extends SerializableRecord
{
	public int code;
	public DataValue first;
	public DataValue second;

	@Override // unnamed.SerializableRecord
	public void readFields(DataReader reader) throws IOException
	{
		this.code = reader.readInt();
		this.first = new DataValue(reader);
		this.second = new DataValue(reader);
	}

	@Override // unnamed.SerializableRecord
	public String describe()
	{
		// The values appear in their string form, separated by single spaces.
		return this.code + " " + this.first + " " + this.second;
	}

	@Override // unnamed.SerializableRecord
	public void writeFields(DataWriter writer, WriteContext wctx, boolean full)
	{
		writer.writeInt(this.code);
		// When full is true, writeFull is used for both values; otherwise write is called with a
		// null second argument. Either way the order matches readFields.
		if (full) {
			first.writeFull(writer);
		}
		else {
			first.write(writer, null);
		}
		if (full) {
			second.writeFull(writer);
		}
		else {
			second.write(writer, null);
		}
	}
}
