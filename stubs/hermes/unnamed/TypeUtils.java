// Stand-in for the Hermes IPC library's TypeUtils (xiaofei.library:hermes): which classes other
// processes may reach, method ids, and parameter type matching.
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class TypeUtils {

    /** Throws when other processes may not create the class. */
    public static void validateClass(Class<?> cls) throws HermesException {
        if (cls.isAnnotationPresent(WithinProcess.class) || cls.isAnonymousClass() || cls.isLocalClass()
                || (!Context.class.isAssignableFrom(cls) && Modifier.isAbstract(cls.getModifiers()))) {
            throw new HermesException(17, StringHelper.withClassName(cls,
                    StringHelper.builder("Class "), " cannot be accessed from outside the process."));
        }
    }

    /** "name(type1,type2)": the key a method is registered under. */
    public static String getMethodId(Method method) {
        MethodId id = method.getAnnotation(MethodId.class);
        if (id != null) return id.value();
        StringBuilder builder = new StringBuilder(method.getName()).append('(');
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) builder.append(',');
            builder.append(types[i].getName());
        }
        return builder.append(')').toString();
    }

    /** Whether arguments of the required types fit the declared ones; a null type fits any object. */
    public static boolean classesMatch(Class<?>[] declared, Class<?>[] required) {
        if (declared.length != required.length) return false;
        for (int i = 0; i < declared.length; i++) {
            if (required[i] == null) {
                if (declared[i].isPrimitive()) return false;
            } else if (!box(declared[i]).isAssignableFrom(box(required[i]))) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> cls) {
        if (!cls.isPrimitive()) return cls;
        if (cls == int.class) return Integer.class;
        if (cls == long.class) return Long.class;
        if (cls == boolean.class) return Boolean.class;
        if (cls == double.class) return Double.class;
        if (cls == float.class) return Float.class;
        if (cls == short.class) return Short.class;
        if (cls == byte.class) return Byte.class;
        if (cls == char.class) return Character.class;
        return Void.class;
    }
}
