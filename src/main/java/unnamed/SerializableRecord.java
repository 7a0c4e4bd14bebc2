package unnamed;

import java.io.IOException;

/** A record read from a DataReader and written to a DataWriter in the same field order. */
public abstract class SerializableRecord {
    public abstract void readFields(DataReader reader) throws IOException;

    public abstract String describe();

    /** full: every value written whole, else as a writer's context allows. */
    public abstract void writeFields(DataWriter writer, WriteContext wctx, boolean full);
}
