// Stand-in for SpinKit's Sprite (com.github.ybq:Android-SpinKit, not served here): the animated
// drawable a SpinKitView spins.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable {
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }
}
