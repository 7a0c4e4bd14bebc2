package unnamed;

import java.lang.reflect.Field;

/** A field a ClassFilter is asked about. */
public final class FieldDescriptor {
    public final Field field;

    public FieldDescriptor(Field field) {
        this.field = field;
    }
}
