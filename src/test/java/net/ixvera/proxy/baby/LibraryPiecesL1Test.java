/*
 * These tests drive small image, font, drawable, animation and layout pieces directly, each with
 * hand-built input and no app start. Image checks cover EXIF orientation reading, bitmap resources
 * going back to their pool, pass-through decoders and a lazy value that keeps only non-null
 * answers. Animation checks interpolate single linear keyframes, and JSON checks match object
 * names against key tables by index. Layout checks run one widget through the measure helper, then
 * size its container, and the file ends with pool ordering and transition alpha. The font cache is
 * static, so a value put into it stays for later tests in the same run.
 */
package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.provider.FontRequest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import unnamed.BitmapPool;
import unnamed.BitmapResource;
import unnamed.ConstraintMeasureHelper;
import unnamed.DrawableResourceDecoder;
import unnamed.ExifOrientationParser;
import unnamed.FileSourceDecoder;
import unnamed.FloatKeyframeAnimation;
import unnamed.FontCache;
import unnamed.JsonNames;
import unnamed.PatternPathEffect;
import unnamed.LayoutWidget;
import unnamed.AnimatablePointValue;
import unnamed.ShapeJsonKeys;
import unnamed.SimplePool;
import unnamed.SynchronizedLazy;
import unnamed.ViewAlphaTransition;
import unnamed.WidgetContainer;

/** Library pieces of group L1 (images, fonts, drawables, animation, views and layout), through their own code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPiecesL1Test {

    /** A JPEG holding only an EXIF block whose Orientation (tag 0x0112) is 6. */
    private static byte[] jpegWithOrientation6() {
        // The bytes are held as ints so values above 0x7F need no cast each; the loop below
        // narrows every one to a byte.
        int[] b = {0xFF, 0xD8, 0xFF, 0xE1, 0x00, 0x22, 'E', 'x', 'i', 'f', 0, 0,
                'M', 'M', 0x00, 0x2A, 0, 0, 0, 8, 0x00, 0x01,
                0x01, 0x12, 0x00, 0x03, 0, 0, 0, 1, 0x00, 0x06, 0, 0,
                0, 0, 0, 0, 0xFF, 0xD9};
        byte[] out = new byte[b.length];
        for (int i = 0; i < b.length; i++) out[i] = (byte) b[i];
        return out;
    }

    @Test
    public void imagesAreDecodedAndCached() throws Exception {
        // EXIF orientation, read from a buffer through the stream path.
        int orientation = new ExifOrientationParser().getOrientation(ByteBuffer.wrap(jpegWithOrientation6()), new LruArrayPool());
        // The reader gets the whole buffer plus an array pool and returns the orientation value
        // itself, here 6.
        assertEquals(6, orientation);

        // A bitmap resource goes back to its pool on recycle; a missing bitmap gives no resource.
        List<Bitmap> pooled = new ArrayList<>();
        // The pool makes fresh bitmaps on every get and only records what is put back, so the
        // recycle step below can be checked by list contents.
        BitmapPool pool = new BitmapPool() {
            public Bitmap getBitmap(int w, int h, Bitmap.Config c) { return Bitmap.createBitmap(w, h, c); }
            public void clearMemory() { }
            public void trimMemory(int level) { }
            public void putBitmap(Bitmap bitmap) { pooled.add(bitmap); }
            public Bitmap getDirtyBitmap(int w, int h, Bitmap.Config c) { return getBitmap(w, h, c); }
        };
        // A null bitmap gives a null resource rather than a wrapper around nothing.
        assertNull(BitmapResource.wrap(null, pool));
        Bitmap bitmap = Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888);
        BitmapResource resource = BitmapResource.wrap(bitmap, pool);
        // The size is in bytes: 10 by 5 pixels at 4 bytes each in ARGB_8888 gives 200.
        assertEquals(200, resource.getSize());
        resource.recycle();
        // Recycling hands exactly this bitmap to the pool, once.
        assertEquals(Collections.singletonList(bitmap), pooled);

        // Pass-through decoders for drawables and files.
        DrawableResourceDecoder drawables = new DrawableResourceDecoder();
        ColorDrawable red = new ColorDrawable(0xFFFF0000);
        assertTrue(drawables.handles(red, new Options()));
        // The decoded resource yields a drawable with the same red colour, so the decoder passes
        // the drawable's content through.
        assertEquals(0xFFFF0000, ((ColorDrawable) drawables.decode(red, 1, 1, new Options()).get()).getColor());
        File file = new File("image.png");
        // The file is never created here, so the check is only that the decoder returns the very
        // File object it was given.
        assertSame(file, new FileSourceDecoder().decode(file, 0, 0, new Options()).get());

        // The lazy value asks its delegate once; a null answer is not kept.
        int[] asked = {0};
        String[] answer = {null};
        // The counter shows how often the delegate is asked: the first get sees null and throws,
        // so asked becomes 1.
        SynchronizedLazy lazy = new SynchronizedLazy(() -> { asked[0]++; return answer[0]; });
        try {
            lazy.get();
            fail("a null value must throw");
        } catch (NullPointerException expected) {
        }
        answer[0] = "cache";
        assertEquals("cache", lazy.get());
        assertEquals("cache", lazy.get());
        // The second get asks again and receives "cache", making 2; the third is served from the
        // kept value, so the count stays at 2.
        assertEquals(2, asked[0]);
    }

    @Test
    public void fontsComeFromTheCacheOrReportAMissingProvider() {
        // No provider answers to this authority, so the fetch below cannot load a font.
        FontRequest request = new FontRequest("com.example.no.fonts", "com.example.no.fonts", "name=Roboto", Collections.emptyList());
        FontCache.TypefaceResult missing = FontCache.fetchTypeface("roboto-l1", RuntimeEnvironment.getApplication(), request, 0);
        // A failed provider lookup is reported as result code -1 with no typeface.
        assertEquals(-1, missing.resultCode);
        assertNull(missing.typeface);

        // The static cache is filled under a key of its own, so the cache hit below is kept apart
        // from the failed key above.
        FontCache.typefaceCache.put("cached-l1", Typeface.MONOSPACE);
        FontCache.TypefaceResult cached = FontCache.fetchTypeface("cached-l1", RuntimeEnvironment.getApplication(), request, 0);
        // A cache hit returns code 0 and the stored typeface without asking the provider.
        assertEquals(0, cached.resultCode);
        assertSame(Typeface.MONOSPACE, cached.typeface);
    }

    @Test
    public void drawablesFollowTheirPaths() throws Exception {
        // A pattern drawn upwards from (2,0) to (2,4) is laid along (0,0) to (10,0).
        Path pattern = new Path();
        pattern.moveTo(2, 0);
        pattern.lineTo(2, 4);
        RectF bounds = new RectF();
        // The pattern is laid from (0,0) to (10,0); the bounds are computed exactly (true), not
        // from control points.
        new PatternPathEffect(pattern).getPath(0, 0, 10, 0).computeBounds(bounds, true);
        assertEquals(0f, bounds.left, 0.01f);
        assertEquals(10f, bounds.right, 0.01f);
        // Zero height means the result lies flat along the target segment, even though the pattern
        // itself is 4 units tall.
        assertEquals(0f, bounds.height(), 0.01f);

        ColorDrawable square = new ColorDrawable(0xFF00FF00);
        square.setBounds(0, 0, 4, 4);
        // For this drawable the decoded resource reports size 1, although its bounds and the
        // requested size are 4 by 4.
        assertEquals(1, new DrawableResourceDecoder().decode(square, 4, 4, new Options()).getSize());
    }

    @Test
    public void keyframesAnimateAndJsonKeysSelectByPosition() throws Exception {
        FloatKeyframeAnimation floats = new FloatKeyframeAnimation(Collections.singletonList(
                new Keyframe<>(null, 10f, 20f, new LinearInterpolator(), 0f, 1f)));
        // With one linear keyframe from 10 to 20 over progress 0 to 1, progress 0.25 gives 10 +
        // 0.25 × 10 = 12.5.
        floats.setProgress(0.25f);
        assertEquals(12.5f, floats.getCurrentValue(), 0.001f);
        floats.setProgress(0.8f);
        // At 0.8 the value is 10 + 0.8 × 10 = 18; getValue returns it boxed.
        assertEquals(18f, (Float) floats.getValue(), 0.001f);

        List<Keyframe<PointF>> points = Collections.singletonList(
                new Keyframe<>(null, new PointF(0, 0), new PointF(10, 20), new LinearInterpolator(), 0f, 1f));
        unnamed.KeyframeAnimation<PointF, PointF> move = new AnimatablePointValue(points).createAnimation();
        move.setProgress(0.5f);
        // Halfway between (0,0) and (10,20) each coordinate is interpolated alone, giving (5,10).
        assertEquals(new PointF(5, 10), move.getValue());

        JsonReader reader = JsonReader.of(new Buffer().writeUtf8("{\"d\":1,\"hd\":true,\"zz\":0}"));
        reader.beginObject();
        // selectName returns the index of the matched name in the given table: "d" sits at index 4
        // of ShapeJsonKeys.NAMES.
        assertEquals(4, reader.selectName(ShapeJsonKeys.NAMES));
        // The value must be skipped before the next selectName, because the reader is still
        // positioned on it.
        reader.skipValue();
        // "hd" is matched against a different table, where it also sits at index 4.
        assertEquals(4, reader.selectName(JsonNames.NAMES));
        reader.skipValue();
        // "zz" is in neither table, so selectName answers -1.
        assertEquals(-1, reader.selectName(ShapeJsonKeys.NAMES));
    }

    @Test
    public void viewsAndLayoutAreMeasured() {
        // A widget that matches constraints with a ratio is measured as fixed, then takes the
        // measured size and baseline.
        LayoutWidget widget = new LayoutWidget();
        widget.horizontalBehavior = 3;
        widget.dimensionRatio = 1f;
        widget.resolvedMatchConstraintDefault[0] = 4;
        WidgetContainer container = new WidgetContainer();
        container.children.add(widget);
        ConstraintMeasureHelper helper = new ConstraintMeasureHelper(container);
        int[] seenMode = {-1};
        // The measurer records the width mode it is given and fills a result; needsRedo set here
        // is what measureWidget hands back.
        boolean redo = helper.measureWidget((w, result) -> {
            seenMode[0] = result.widthMode;
            result.measuredWidth = 40;
            result.measuredHeight = 30;
            result.baseline = 12;
            result.wrapped = true;
            result.needsRedo = true;
        }, widget, 1);
        assertEquals(1, seenMode[0]);
        assertTrue(redo);
        assertEquals(40, widget.getWidth());
        assertEquals(30, widget.getHeight());
        assertTrue(widget.hasBaseline);
        assertEquals(12, widget.baselineDistance);
        // Measuring a single widget leaves maxDimensionsUsed at 0.
        assertEquals(0, helper.measureResult.maxDimensionsUsed);

        // The container gets the size (its minimum kept) and lays out its match-constraint child.
        container.setMinWidth(100);
        // The container's one child is collected, so widgetsList holds just that widget.
        helper.collectFixedWidgets(container);
        assertEquals(Collections.singletonList(widget), helper.widgetsList);
        // Applying 300 by 200 sets the container width to 300 but keeps its own minWidth of 100,
        // and the match-constraint child is stretched to 300.
        helper.applyMaxSize(container, 300, 200);
        assertEquals(300, container.width);
        assertEquals(100, container.minWidth);
        assertEquals(300, widget.getWidth());

        // Pools hand back last-in first-out and refuse a second release of one instance.
        SimplePool<String> pool = new SimplePool<>(2);
        assertTrue(pool.release("a"));
        assertTrue(pool.release("b"));
        assertFalse(pool.release("c"));
        try {
            pool.release("b");
            fail("a pooled instance must not be released twice");
        } catch (IllegalStateException expected) {
        }
        // Acquire returns the last released first, so "b" then "a", and null once the pool is
        // empty.
        assertEquals("b", pool.acquire());
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());

        // Transition alpha is kept apart from the view's own alpha.
        View view = new View(RuntimeEnvironment.getApplication());
        ViewAlphaTransition alpha = new ViewAlphaTransition();
        // The value set through the transition reads back as 0.3, while the view's own alpha stays
        // at its default of 1.
        alpha.setTransitionAlpha(view, 0.3f);
        assertEquals(0.3f, alpha.getTransitionAlpha(view), 0.001f);
        assertEquals(1f, view.getAlpha(), 0.001f);
    }
}
