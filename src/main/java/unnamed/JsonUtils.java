/*
 * fromJson parses the text into a JSONObject and passes it to fromObject, which creates the target
 * and fills its fields. convert turns each JSON value into the field's declared type, calling
 * fromObject for nested objects and itself for list elements. Every parse, reflection or cast
 * failure surfaces from fromJson as one IllegalArgumentException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps JSON text onto plain objects by field name. An object is made with its no-arg
 * constructor; each non-static, non-transient field (also of superclasses) whose name is a key
 * gets that value, and fields without a key keep what the constructor gave them. Handles
 * primitives and their boxes, String, List (element type from the declaration) and nested
 * objects.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /** Throws IllegalArgumentException when the text is not JSON or does not fit the type. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return type.cast(fromObject(new JSONObject(json), type));
        } catch (JSONException | ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot map JSON to " + type.getName(), e);
        }
    }

    private static Object fromObject(JSONObject json, Class<?> type) throws ReflectiveOperationException, JSONException {
        // Needs a no-arg constructor of any visibility; a class without one throws
        // NoSuchMethodException, which fromJson reports as IllegalArgumentException.
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object target = constructor.newInstance();
        // Walks up from the class to just below Object, so inherited fields are filled too. A
        // superclass field hidden by a same-named subclass field gets that key's value as well.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                // Absent keys are skipped. A key holding JSON null sets a reference field to null
                // and fails for a primitive one.
                if (!json.has(field.getName())) continue;
                field.setAccessible(true);
                field.set(target, convert(json.get(field.getName()), field.getType(), field.getGenericType()));
            }
        }
        return target;
    }

    private static Object convert(Object value, Class<?> type, Type genericType) throws ReflectiveOperationException, JSONException {
        if (value == JSONObject.NULL) {
            if (type.isPrimitive()) throw new JSONException("null for primitive " + type.getName());
            return null;
        }
        // Numbers narrow as Java casts do: 3.9 into an int field gives 3, and 300 into a byte
        // field gives 44.
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        if (type == long.class || type == Long.class) return ((Number) value).longValue();
        if (type == double.class || type == Double.class) return ((Number) value).doubleValue();
        if (type == float.class || type == Float.class) return ((Number) value).floatValue();
        if (type == short.class || type == Short.class) return ((Number) value).shortValue();
        if (type == byte.class || type == Byte.class) return ((Number) value).byteValue();
        // A JSON string such as "true" is not accepted here; the cast throws ClassCastException,
        // which fromJson wraps.
        if (type == boolean.class || type == Boolean.class) return (Boolean) value;
        // Any non-null value becomes its text, so the number 5 fills a String field as "5".
        if (type == String.class) return String.valueOf(value);
        if (List.class.isAssignableFrom(type)) {
            JSONArray array = (JSONArray) value;
            Type elementType = Object.class;
            if (genericType instanceof ParameterizedType) {
                elementType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            }
            // A raw List, or an element type that is itself generic or a wildcard, falls back to
            // Object. Its elements then stay as org.json values (JSONObject, JSONArray, boxed
            // numbers, JSONObject.NULL) without conversion.
            Class<?> elementClass = elementType instanceof Class ? (Class<?>) elementType : Object.class;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                list.add(elementClass == Object.class ? item : convert(item, elementClass, elementType));
            }
            return list;
        }
        if (value instanceof JSONObject) return fromObject((JSONObject) value, type);
        throw new JSONException("Cannot put " + value.getClass().getSimpleName() + " into " + type.getName());
    }
}
