package unnamed;

/** A numbered field of a record that can describe, write and read itself. */
public abstract class DataField {
    public final int id;

    public DataField(int id) {
        this.id = id;
    }

    public abstract String describe();

    public abstract void writeTo(DataWriter writer);

    public abstract void readFrom(DataReader reader);
}
