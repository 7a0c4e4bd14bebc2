/*
 * Turns the horizontal ViewPager into a vertical one in both drawing and input. A page transformer
 * repositions each page. Every touch event has its coordinates swapped and rescaled before the
 * base ViewPager sees it, so the base pager's horizontal drag logic follows vertical finger
 * movement. Saved state carries the current item along with the base state, through the nested
 * SavedState and its parcel creator.
 */
package net.ixvera.proxy.baby.ui.plugins;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.customview.view.AbsSavedState;
import androidx.viewpager.widget.ViewPager;

import unnamed.ParcelCreatorSource;
import unnamed.SavedStateCreator;

/**
 * A ViewPager that pages vertically: each page is shifted back by the horizontal offset and moved
 * down by the same amount, and touch events reach the pager with x and y swapped.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The transformer runs on every scroll step; position 0 is the shown page and 1 the next.
        // For a 1080x1920 page at position 0.5, translationX -540 cancels the pager's own
        // horizontal offset, and translationY 960 places the page half a screen below.
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
    }

    /** Maps a vertical gesture onto the horizontal axis the ViewPager works on, and back. */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is zero, so the event passes unchanged instead of being divided
        // by zero. On a 1080x1920 view a touch at (270, 1440) becomes (810, 480); swapping again
        // returns (270, 1440).
        if (width > 0 && height > 0) {
            event.setLocation(event.getY() / height * width, event.getX() / width * height);
        }
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // The same event object is next dispatched to child views, so the swap is undone here to
        // give them their real coordinates.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = getCurrentItem();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
    }

    /** The ViewPager's own state plus the current page. */
    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator<>(new CreatorCallbacks());
        public int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        public static class CreatorCallbacks implements ParcelCreatorSource<SavedState> {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        }
    }
}
