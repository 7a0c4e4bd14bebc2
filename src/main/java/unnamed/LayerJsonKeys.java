/*
 * Declares the three field names a JsonReader matches by index, in this order.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class LayerJsonKeys {
    public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");
}
