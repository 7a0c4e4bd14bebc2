package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** One property of a bean: its field and, if there is one, its getter. */
public class BeanProperty {
    public final Field field;
    public final Method getter;

    public BeanProperty(Field field, Method getter) {
        this.field = field;
        this.getter = getter;
    }

    public String getName() {
        return field.getName();
    }

    /**
     * Readable through a getter or a public field. With transientSupport a transient field is
     * not read.
     */
    public boolean isReadable(boolean transientSupport) {
        if (transientSupport && Modifier.isTransient(field.getModifiers())) {
            return false;
        }
        return getter != null || Modifier.isPublic(field.getModifiers());
    }

    public Object getValue(Object bean) throws Exception {
        if (getter != null) {
            return getter.invoke(bean);
        }
        return field.get(bean);
    }
}
