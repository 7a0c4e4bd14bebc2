// Stand-in for the Hermes IPC library's TypeCenter (xiaofei.library:hermes): classes by name or
// ClassId value, and their methods by id.
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hermes's TypeCenter fills these tables through register(); this stub has none, so only a name
 * lookup adds to rawClasses, the other maps hold just what callers put there, and a ClassId lookup
 * fails with code 16 until then.
 */
public class TypeCenter {
    private static final TypeCenter INSTANCE = new TypeCenter();

    public final ConcurrentHashMap<String, Class<?>> rawClasses = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Class<?>> annotatedClasses = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Class<?>, ConcurrentHashMap<String, Method>> rawMethods = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Class<?>, ConcurrentHashMap<String, Method>> annotatedMethods = new ConcurrentHashMap<>();

    public static TypeCenter getInstance() {
        return INSTANCE;
    }

    public Class<?> getClassType(ParameterWrapper wrapper) throws HermesException {
        return resolve(wrapper.flag, wrapper.name);
    }

    public Class<?> resolveClass(ParcelItem item) throws HermesException {
        return resolve(item.flag, item.name);
    }

    /** The classes of the wrappers; a null wrapper gives a null class, a null array none. */
    public Class<?>[] resolveClasses(ParameterWrapper[] wrappers) throws HermesException {
        if (wrappers == null) return new Class<?>[0];
        Class<?>[] classes = new Class<?>[wrappers.length];
        for (int i = 0; i < wrappers.length; i++) {
            classes[i] = wrappers[i] == null ? null : getClassType(wrappers[i]);
        }
        return classes;
    }

    private Class<?> resolve(boolean isId, String name) throws HermesException {
        Class<?> cls = isId ? annotatedClasses.get(name) : rawClasses.get(name);
        if (cls != null) return cls;
        if (isId) throw new HermesException(16, "Cannot find a class with ClassId " + name + ".");
        switch (name) {
            case "int": return int.class;
            case "long": return long.class;
            case "boolean": return boolean.class;
            case "double": return double.class;
            case "float": return float.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "void": return void.class;
        }
        try {
            cls = Class.forName(name, true, TypeCenter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new HermesException(16, "Cannot find class " + name + ".", e);
        }
        rawClasses.putIfAbsent(name, cls);
        return cls;
    }
}
