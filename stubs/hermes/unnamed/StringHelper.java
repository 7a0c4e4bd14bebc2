// Stand-in for the Hermes IPC library's message helpers (xiaofei.library:hermes), under the name its
// callers in unnamed use.
package unnamed;

public class StringHelper {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** The builder's text, then the class's name, then the suffix. */
    public static String withClassName(Class<?> cls, StringBuilder builder, String suffix) {
        return builder.append(cls.getName()).append(suffix).toString();
    }

    /** The three parts joined, the number in decimal. */
    public static String concat(String start, String middle, int number) {
        return start + middle + number;
    }
}
