// Stand-in for the Hermes IPC library's CodeUtils (xiaofei.library:hermes), the JSON coding of
// values: strings, numbers and booleans as JSON values, other objects as a JSON object of their
// fields (read back through JsonUtils).
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/**
 * Arrays and maps take the field-by-field branch here, so an array comes out as {} and a map as
 * its non-static, non-transient fields rather than its entries; Gson, which the Hermes library
 * codes values with, writes arrays as JSON arrays and maps as objects of their entries.
 */
public class CodeUtils {

    public static String encode(Object value) {
        try {
            Object json = toJson(value);
            return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot encode " + value.getClass().getName(), e);
        }
    }

    /** The value of text as cls; with a null cls, the plain JSON value. */
    public static Object decode(String text, Class<?> cls) throws HermesException {
        try {
            if (cls != null && !cls.isPrimitive() && !Number.class.isAssignableFrom(cls)
                    && cls != String.class && cls != Boolean.class && cls != Character.class) {
                return JsonUtils.fromJson(text, cls);
            }
            Object value = new JSONTokener(text).nextValue();
            if (cls == null || value == JSONObject.NULL) return value == JSONObject.NULL ? null : value;
            if (cls == String.class) return String.valueOf(value);
            if (cls == boolean.class || cls == Boolean.class) return (Boolean) value;
            if (cls == char.class || cls == Character.class) return String.valueOf(value).charAt(0);
            Number number = (Number) value;
            if (cls == int.class || cls == Integer.class) return number.intValue();
            if (cls == long.class || cls == Long.class) return number.longValue();
            if (cls == double.class || cls == Double.class) return number.doubleValue();
            if (cls == float.class || cls == Float.class) return number.floatValue();
            if (cls == short.class || cls == Short.class) return number.shortValue();
            return number.byteValue();
        } catch (JSONException | RuntimeException e) {
            throw new HermesException(11, "Cannot decode a " + cls + " from " + text, e);
        }
    }

    private static Object toJson(Object value) throws JSONException, IllegalAccessException {
        if (value == null) return JSONObject.NULL;
        if (value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        if (value instanceof Character) return String.valueOf(value);
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) array.put(toJson(item));
            return array;
        }
        JSONObject json = new JSONObject();
        for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                field.setAccessible(true);
                json.put(field.getName(), toJson(field.get(value)));
            }
        }
        return json;
    }
}
