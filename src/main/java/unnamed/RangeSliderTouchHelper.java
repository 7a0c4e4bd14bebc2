/*
 * Static bridges that cast an untyped slider to RangeSlider and forward start or stop touch
 * tracking to the listener; a non-RangeSlider argument throws ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderTouchHelper {

    public static void dispatchStartTouch(RangeSlider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStartTrackingTouch((RangeSlider) slider);
    }

    public static void dispatchStopTouch(RangeSlider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStopTrackingTouch((RangeSlider) slider);
    }
}
