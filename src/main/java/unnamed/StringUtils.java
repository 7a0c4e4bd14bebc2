/*
 * Small static helpers for building strings and logging. They cover fixed concatenations,
 * appending to a caller's StringBuilder and returning its whole text, and passing composed
 * messages to an SDK logger, the Android log or a mediation adapter. A last helper turns numbered
 * steps into names. Helpers that take a StringBuilder change it, so the caller sees the appended
 * text afterward.
 */
package unnamed;

import android.util.Log;

import com.applovin.mediation.adapters.GoogleMediationAdapter;

import org.xmlpull.v1.XmlPullParser;

import java.util.stream.IntStream;

public final class StringUtils
{
    public static String concatWithInt(final String s, final int n, final String s2) {
        return s + n + s2;
    }

    public static String concatFive(final String s, final String s2, final String s3, final String s4, final String s5) {
        return s + s2 + s3 + s4 + s5;
    }

    /**
     * The result is the builder's full content, including anything appended before this call, not
     * just s + s2.
     */
    public static String appendAndGet(final StringBuilder stringBuilder, final String s, final String s2) {
        stringBuilder.append(s);
        stringBuilder.append(s2);
        return stringBuilder.toString();
    }

    /**
     * The parser's position description is appended before s, after any earlier content of the
     * builder.
     */
    public static String appendPositionAndGet(final XmlPullParser xmlPullParser, final StringBuilder stringBuilder, final String s) {
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(s);
        return stringBuilder.toString();
    }

    public static StringBuilder buildStringBuilder(final String s, final String s2, final String s3, final String s4, final String s5) {
        return new StringBuilder().append(s).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * The characters of the sequence as an int stream.
     */
    public static IntStream charsStream(final CharSequence charSequence) {
        return charSequence.chars();
    }

    /**
     * Argument order differs from parameter order: tag goes first to logger.b, followed by
     * message + detail.
     */
    public static void logMessage(final String message, final String detail, final com.applovin.impl.sdk.x logger, final String tag) {
        logger.b(tag, message + detail);
    }

    /**
     * The last parameter is the log tag. The message is message + detail.
     */
    public static void logWarning(final String message, final String detail, final String tag) {
        Log.w(tag, message + detail);
    }

    /**
     * The adapter logs the builder's whole content, including text appended before this call.
     */
    public static void logToAdapter(final StringBuilder sb, final String str, final GoogleMediationAdapter googleMediationAdapter) {
        sb.append(str);
        googleMediationAdapter.log(sb.toString());
    }

    /**
     * Codes 1 to 6 map to step names; any other code, including 0, gives the string "null" rather
     * than a null reference.
     */
    public static String stepName(final int n) {
        switch (n) {
            default: {
                return "null";
            }
            case 6: {
                return "FINISHED";
            }
            case 5: {
                return "ENCODE";
            }
            case 4: {
                return "SOURCE";
            }
            case 3: {
                return "DATA_CACHE";
            }
            case 2: {
                return "RESOURCE_CACHE";
            }
            case 1: {
                return "INITIALIZE";
            }
        }
    }
}
