/*
 * Walks a JsonReader recursively. read peeks at the next token, builds a LinkedHashMap or
 * ArrayList by calling itself for each member, and returns scalars directly, rethrowing any
 * IOException as UncheckedIOException. The nested Parser interface declares the same
 * reader-to-value shape as a one-method type.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads one JSON value: objects as maps, arrays as lists, numbers as doubles.
 */
public final class JsonValues {
    public interface Parser {
        Object parseJson(JsonReader reader);
    }

    public static Object read(JsonReader reader) {
        try {
            switch (reader.peek()) {
                case BEGIN_OBJECT:
                    // LinkedHashMap keeps keys in document order; a repeated key keeps its first
                    // position but holds its last value.
                    Map<String, Object> map = new LinkedHashMap<>();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        map.put(reader.nextName(), read(reader));
                    }
                    reader.endObject();
                    return map;
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(read(reader));
                    }
                    reader.endArray();
                    return list;
                case NUMBER:
                    // Every number becomes a double, so 7 reads as 7.0, and integers above 2^53
                    // lose precision.
                    return reader.nextDouble();
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return null;
                default:
                    // Reached for STRING tokens. Any other token here, such as END_DOCUMENT, makes
                    // nextString throw IllegalStateException.
                    return reader.nextString();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
