package unnamed;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Reads the EXIF attributes of an image stream through ExifInterface.
 */
public class ExifReader {
    public final ExifInterface exif;
    /**
     * ExifInterface hands values over already decoded, so the order only keeps the
     * Attribute.getIntValue signature.
     */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifReader(InputStream is) throws IOException {
        this.exif = new ExifInterface(is);
    }

    /** The attribute with this tag name, or null if the image has none. */
    @Nullable
    public Attribute findAttribute(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new Attribute(value);
    }

    public static class Attribute {
        public final String value;

        public Attribute(String value) {
            this.value = value;
        }

        /** Throws NumberFormatException if the value is not a whole number. */
        public int getIntValue(ByteOrder byteOrder) {
            return Integer.parseInt(value.trim());
        }
    }
}
