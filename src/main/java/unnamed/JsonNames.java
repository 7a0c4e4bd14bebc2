/*
 * Holds Lottie options that match keys nm, c, o, tr and hd to indexes 0 to 4.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonNames {
    public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
