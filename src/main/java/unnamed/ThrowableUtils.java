package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text helpers for throwables.
 */
public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    /** The full stack trace of t, as printStackTrace writes it. */
    public static String getStackTraceString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        t.printStackTrace(writer);
        writer.flush();
        return out.toString();
    }
}
