/*
 * Base for one-dimensional barcode writers. A subclass turns the text into a row of on/off
 * modules, and encode scales that row into a bit matrix with a margin, centers it in the requested
 * width and stretches each bar to the full height. fillModules lets subclasses write alternating
 * bar and space runs into that row. The class is also a component container whose get and setOf
 * look up providers. It declares abstract hooks for running work in the background or on the UI
 * thread, and a readiness check.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;
import java.util.Set;

public abstract class OneDimensionalWriter implements MatrixWriter, ComponentContainer
{
    // Writes alternating runs of modules, starting with the given color, and returns the total width written.
    public static int fillModules(final boolean[] target, int pos, final int[] runWidths, final boolean startColor) {
        int width = 0;
        boolean color = startColor;
        // Example: runs {2, 1} starting with true write true, true, false from pos and return 3;
        // the target must be large enough for every run.
        for (final int runWidth : runWidths) {
            for (int j = 0; j < runWidth; ++j) {
                target[pos] = color;
                ++pos;
            }
            width += runWidth;
            color = !color;
        }
        return width;
    }

    public abstract boolean[] encodeContents(final String p0);

    public int getDefaultMargin() {
        return 10;
    }

    @Override
    public BitMatrix encode(final String contents, final BarcodeFormat format, final int width, final int height, final Map map) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }
        int margin = this.getDefaultMargin();
        // A margin hint replaces the default and is parsed from its string form, so a non-numeric
        // hint throws NumberFormatException.
        if (map != null && map.containsKey(EncodeHintType.MARGIN)) {
            margin = Integer.parseInt(map.get(EncodeHintType.MARGIN).toString());
        }
        final boolean[] encodeContents = this.encodeContents(contents);
        // Example: 20 modules with margin 10 gives fullWidth = 30. A width of 100 gives scale 3
        // and left offset (100 - 60) / 2 = 20. A width below fullWidth is raised to it, scale 1.
        final int fullWidth = encodeContents.length + margin;
        final int outputWidth = Math.max(width, fullWidth);
        final int scale = outputWidth / fullWidth;
        int leftOffset = (outputWidth - encodeContents.length * scale) / 2;
        // A zero height still yields a matrix one row high.
        final int outputHeight = Math.max(1, height);
        final BitMatrix matrix = new BitMatrix(outputWidth, outputHeight);
        for (int i = 0; i < encodeContents.length; ++i) {
            if (encodeContents[i]) {
                // Each set module paints a scale-wide bar spanning the full height.
                matrix.setRegion(leftOffset, 0, scale, outputHeight);
            }
            leftOffset += scale;
        }
        return matrix;
    }

    public abstract void runInBackground(@NonNull final Runnable p0);

    public abstract void runOnUiThread(@NonNull final Runnable p0);

    public abstract boolean isReady();

    @Override
    public Object get(final Class clazz) {
        final Provider provider = this.getProvider(clazz);
        // A class with no provider gives null instead of throwing.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Set setOf(final Class clazz) {
        return (Set)this.setOfProvider(clazz).get();
    }
}
