// Stand-in for the Speedometer view (com.github.ibrahimsn98:speedometer, not served here): a gauge
// whose needle moves between speeds. The members keep the names the app calls: w is the needle
// animator, n the speed shown, b(speed) the needle angle of a speed.
package me.ibrahimsn.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Speedometer extends View {
    /** Highest speed on the dial. */
    public int maxSpeed = 100;
    /** Sweep of the dial in degrees. */
    public static final float SWEEP = 240f;
    /** Animates the needle angle. */
    public final ValueAnimator w = new ValueAnimator();
    /** The speed currently shown. */
    public int n = 0;
    private float angle = 0f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public Speedometer(Context context) {
        this(context, null);
    }

    public Speedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
    }

    /** Needle angle, in degrees from the dial start, of the given speed. */
    public float b(int speed) {
        int clamped = Math.max(0, Math.min(maxSpeed, speed));
        return clamped * SWEEP / maxSpeed;
    }

    /** Moves the needle to the given angle and redraws. */
    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    public float getAngle() {
        return angle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float start = 90f + (360f - SWEEP) / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, start, SWEEP, false, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawArc(bounds, start, angle, false, paint);
    }
}
