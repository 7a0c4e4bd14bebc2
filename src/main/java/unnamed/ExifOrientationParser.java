/*
 * Covers only the orientation half of Glide's image header parser contract. It reads the EXIF
 * Orientation tag through ExifReader and always reports the image type as unknown, so other
 * parsers must identify the format. The ByteBuffer overload converts the buffer to a stream and
 * reuses the stream path.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * EXIF 方向解析
 */
@RequiresApi(Build.VERSION_CODES.O_MR1)
public final class ExifOrientationParser implements ImageHeaderParser {

    @Override
    @NonNull
    public ImageType getType(@NonNull InputStream is) {
        return ImageType.UNKNOWN;
    }

    @Override
    @NonNull
    public ImageType getType(@NonNull ByteBuffer buffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(@NonNull InputStream is, @NonNull ArrayPool byteArrayPool)
            throws IOException {
        ExifReader exif = new ExifReader(is);
        // 1 is EXIF's normal orientation, and it is kept when the tag is missing or can't be
        // parsed as a number.
        int orientation = 1;
        ExifReader.Attribute orientationAttribute = exif.findAttribute("Orientation");
        if (orientationAttribute != null) {
            try {
                // Decoded with the file's own byte order, since EXIF data may be big- or
                // little-endian.
                orientation = orientationAttribute.getIntValue(exif.byteOrder);
            } catch (NumberFormatException e) {
                // Do nothing.
            }
        }
        // A stored 0 is mapped to -1, Glide's unknown-orientation value. For example, a tag of 6
        // is returned as 6, but 0 becomes -1.
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    public int getOrientation(@NonNull ByteBuffer buffer, @NonNull ArrayPool byteArrayPool)
            throws IOException {
        return getOrientation(ByteBufferUtil.toStream(buffer), byteArrayPool);
    }
}
