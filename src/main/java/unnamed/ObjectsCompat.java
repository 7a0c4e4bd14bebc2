/*
 * Null-tolerant equality and hashing helpers that delegate to java.util.Objects, so equal(null,
 * null) is true.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import java.util.Objects;

@RequiresApi(api = 19)
public class ObjectsCompat
{
    public static boolean equal(final Object o, final Object o2) {
        return Objects.equals(o, o2);
    }

    public static int hashAll(final Object... array) {
        return Objects.hash(array);
    }
}
