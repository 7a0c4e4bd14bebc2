/*
 * Declares five field names a JsonReader matches by index, in this order.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapeJsonKeys {
    public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
