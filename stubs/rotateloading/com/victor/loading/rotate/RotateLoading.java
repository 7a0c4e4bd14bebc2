// Stand-in for the RotateLoading view of the "Loading" view library (com.victor:library, not
// served here): a spinning arc shown while something loads.
package com.victor.loading.rotate;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ObjectAnimator animator;
    private boolean started;

    public RotateLoading(Context context) {
        this(context, null);
    }

    /**
     * The attrs are passed only to View: unlike the library, which reads its loading colour and
     * width attributes, this stub always draws a white arc 6 dp wide.
     */
    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setVisibility(INVISIBLE);
    }

    /** Shows the view and starts spinning. */
    public void start() {
        setVisibility(VISIBLE);
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
        started = true;
    }

    /** Stops spinning and hides the view. */
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
        started = false;
        setVisibility(INVISIBLE);
    }

    public boolean isStart() {
        return started;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 270, false, paint);
    }
}
