package unnamed;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * Sets a float value on the given object.
     */
    public abstract void setValue(T object, float value);

    @Override
    public void set(T object, Float value) {
        setValue(object, value);
    }
}
