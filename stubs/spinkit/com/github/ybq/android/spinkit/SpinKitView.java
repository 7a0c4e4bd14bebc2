// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, not served here): an
// indeterminate progress view that spins a Sprite in one colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {
    private int color;
    private Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void setColor(int color) {
        this.color = color;
        if (sprite != null) {
            sprite.setColor(color);
        }
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /** A null sprite keeps the platform spinner. */
    public void setIndeterminateDrawable(Sprite drawable) {
        this.sprite = drawable;
        if (drawable != null) {
            drawable.setColor(color);
            super.setIndeterminateDrawable(drawable);
        }
    }
}
