/*
 * Turns a touch near a list's edge into frame-by-frame scrolling that speeds up over time and
 * eases off after release. onTouch converts each down or move event into per-axis velocities with
 * computeTargetVelocity and stores them in the shared ScrollState. When nothing is scrolling and
 * the list can move that way, onTouch starts ScrollRunnable, which reposts itself every animation
 * frame and scrolls the list by deltaY. Up or cancel calls requestStop, which records a stop time
 * so computeAlpha ramps the speed down, and the runnable ends once that ramp finishes or the list
 * reaches its end.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;

/**
 * Scrolls a list while a touch stays near its top or bottom edge. Subclasses must be
 * ListViewAutoScrollListener, because the code casts this to it.
 */
public abstract class AutoScrollTouchListener implements View.OnTouchListener {
    /**
     * Default start delay: a touch that ends within it clears isScrolling in requestStop before
     * the posted runnable runs, so such a touch never scrolls.
     */
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public final ScrollState scrollState = new ScrollState();
    public final View view;
    public final Interpolator interpolator = new AccelerateInterpolator();
    /**
     * Selects how getEdgeValue treats a touch beyond the view's edge: 0 gives no speed, 1 gives
     * full speed while already scrolling, and 2 scores only such outside touches.
     */
    public int edgeType;
    /**
     * Edge zone size per axis as a fraction of the view size, with index 0 for x and 1 for y.
     */
    public float[] relativeEdges = new float[]{0.0f, 0.0f};
    /**
     * Upper bound in pixels on each edge zone; MAX_VALUE leaves the fraction uncapped.
     */
    public float[] maxEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    public boolean enabled;
    /**
     * Speed per axis as a fraction of the view size per millisecond, applied before the min and
     * max clamps.
     */
    public float[] maxVelocity = new float[]{0.0f, 0.0f};
    /**
     * Smallest nonzero speed in pixels per millisecond; weak edge scores are raised to it.
     */
    public float[] minVelocity = new float[]{0.0f, 0.0f};
    public float[] absoluteMaxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    public Runnable scrollRunnable;
    /**
     * Milliseconds between the first qualifying touch and the first scroll frame.
     */
    public int delay;
    /**
     * True from the moment onTouch schedules the runnable until the runnable ends, or until a stop
     * arrives before it starts; while true, onTouch schedules nothing more.
     */
    public boolean isScrolling;
    /**
     * Set on each ACTION_DOWN so that the first scroll frame of the gesture sends the view a
     * synthetic ACTION_CANCEL.
     */
    public boolean needsCancel;
    /**
     * False at ACTION_DOWN and true after the first start, so a restart later in the same gesture
     * runs at once without the delay.
     */
    public boolean needsReset;
    /**
     * True between scheduling and the first run; that run calls ScrollState.start, and requestStop
     * uses the flag to tell a pending start from a running scroll.
     */
    public boolean needsStart;

    public AutoScrollTouchListener(@NonNull View target) {
        this.view = target;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Rounds density × 1575 to whole pixels, then divides by 1000 to get pixels per
        // millisecond: at density 2.0, (int)3150.5 = 3150 gives 3.15.
        float maxValue = (int) ((density * 1575.0f) + 0.5f) / 1000.0f;
        float[] absoluteMax = this.absoluteMaxVelocity;
        absoluteMax[1] = maxValue;
        absoluteMax[0] = maxValue;
        // Same rounding for the floor: at density 2.0, (int)630.5 = 630 gives 0.63 px/ms.
        float minValue = (int) ((density * 315.0f) + 0.5f) / 1000.0f;
        float[] minimum = this.minVelocity;
        minimum[1] = minValue;
        minimum[0] = minValue;
        this.edgeType = 1;
        float[] edges = this.maxEdges;
        edges[0] = Float.MAX_VALUE;
        edges[1] = Float.MAX_VALUE;
        float[] relative = this.relativeEdges;
        relative[0] = 0.2f;
        relative[1] = 0.2f;
        float[] relativeVelocity = this.maxVelocity;
        // With a 1000 px tall view this yields 1 px/ms before clamping.
        relativeVelocity[0] = 0.001f;
        relativeVelocity[1] = 0.001f;
        this.delay = TAP_TIMEOUT;
        // Ramp-up lasts 500 ms; minDuration also caps the ramp-down length that requestStop
        // chooses.
        this.scrollState.maxDuration = 500;
        this.scrollState.minDuration = 500;
    }

    /**
     * Clamps value into [minimum, maximum]; a NaN value fails both tests and is returned
     * unchanged.
     */
    public static float range(float value, float minimum, float maximum) {
        return value > maximum ? maximum : value < minimum ? minimum : value;
    }

    /**
     * Builds an edge zone of relativeEdges × viewSize capped by maxEdges, scores nearness to the
     * leading (top or left) and the trailing edge, and takes trailing minus leading, so a positive
     * result means scrolling toward the end. The default AccelerateInterpolator squares that
     * score, and the result is scaled by maxVelocity × currentVelocity, with its magnitude clamped
     * to [minVelocity, absoluteMaxVelocity] and its sign kept. Example at density 2.0, 1000 px
     * tall, y 950: zone 200, leading 0, trailing 1 − 50/200 = 0.75, squared 0.5625, times 1 px/ms
     * is 0.5625, raised to the 0.63 floor.
     */
    public final float computeTargetVelocity(int axis, float targetPressure, float viewSize, float currentVelocity) {
        float relativeSize = this.relativeEdges[axis] * viewSize;
        float edgeSize = range(relativeSize, 0.0f, this.maxEdges[axis]);
        float leadingEdge = getEdgeValue(targetPressure, edgeSize);
        float edgeDelta = getEdgeValue(viewSize - targetPressure, edgeSize) - leadingEdge;
        float interpolated;
        if (edgeDelta < 0.0f) {
            interpolated = -this.interpolator.getInterpolation(-edgeDelta);
            interpolated = range(interpolated, -1.0f, 1.0f);
        } else if (!(edgeDelta > 0.0f)) {
            interpolated = 0.0f;
        } else {
            interpolated = this.interpolator.getInterpolation(edgeDelta);
            interpolated = range(interpolated, -1.0f, 1.0f);
        }
        // Returns before the clamp, which would otherwise lift a zero speed to minVelocity and
        // scroll even outside the zones.
        if (interpolated == 0.0f) {
            return 0.0f;
        }
        float normalized = this.maxVelocity[axis];
        float minVelocity = this.minVelocity[axis];
        float maxVelocity = this.absoluteMaxVelocity[axis];
        float computedVelocity = normalized * currentVelocity;
        return interpolated > 0.0f
                ? range(interpolated * computedVelocity, minVelocity, maxVelocity)
                : -range(-interpolated * computedVelocity, minVelocity, maxVelocity);
    }

    /**
     * Scores a distance from an edge against the zone size: 1 at the edge, falling linearly to 0
     * at the zone's inner boundary, so 50 px into a 200 px zone gives 0.75. A negative distance
     * means the touch is beyond the edge. A zero zone returns 0 before any division.
     */
    public final float getEdgeValue(float current, float leading) {
        if (leading == 0.0f) {
            return 0.0f;
        }
        if (edgeType == 0 || edgeType == 1) {
            if (current < leading) {
                if (current >= 0.0f) {
                    return 1.0f - (current / leading);
                }
                return (!this.isScrolling || edgeType != 1) ? 0.0f : 1.0f;
            }
        } else if (edgeType == 2 && current < 0.0f) {
            // The distance is negative here, so the result is positive and grows the farther the
            // touch is outside: −100 against a 200 zone gives 0.5. The clamp in
            // computeTargetVelocity limits the interpolated value to 1.
            return current / (-leading);
        }
        return 0.0f;
    }

    /**
     * If the runnable has not started yet, clearing isScrolling makes its pending run return at
     * once. Otherwise the ramp-down lasts as long as the scroll has run, kept between 0 and
     * minDuration: stopping 200 ms in gives 200 ms, and stopping 800 ms in gives 500.
     */
    public final void requestStop() {
        if (this.needsStart) {
            this.isScrolling = false;
            return;
        }
        ScrollState ss = this.scrollState;
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        int timeSinceStartTime = (int) (currentTime - ss.startTime);
        if (timeSinceStartTime > ss.minDuration) {
            timeSinceStartTime = ss.minDuration;
        } else if (timeSinceStartTime < 0) {
            timeSinceStartTime = 0;
        }
        ss.decelerateDuration = timeSinceStartTime;
        // Computed before stopTime changes, so it captures the current ramp-up level; computeAlpha
        // continues from that level, and the speed does not jump.
        ss.alpha = ss.computeAlpha(currentTime);
        ss.stopTime = currentTime;
    }

    /**
     * Checks only the vertical direction, taken from the sign of velocityY. Downward scrolling
     * needs items past the last visible one, or a last child that extends below the list. Upward
     * scrolling needs a first visible index above 0, or a first child above the top. An empty list
     * gives false.
     */
    public boolean canScrollFurther() {
        ScrollState ss = this.scrollState;
        float velocityY = ss.velocityY;
        // A zero velocity gives 0/0, which is NaN and casts to 0, so there is no direction and the
        // result is false.
        int dirY = (int) (velocityY / Math.abs(velocityY));
        float velocityX = ss.velocityX;
        int dirX = (int) (velocityX / Math.abs(velocityX));
        if (dirY != 0) {
            ListView listView = ((ListViewAutoScrollListener) this).listView;
            int itemCount = listView.getCount();
            boolean canScroll;
            if (itemCount == 0) {
                canScroll = false;
            } else {
                int listViewVisibleChildCount = listView.getChildCount();
                int listViewFirstVisibleIndex = listView.getFirstVisiblePosition();
                if (dirY > 0) {
                    if (listViewFirstVisibleIndex + listViewVisibleChildCount < itemCount) {
                        canScroll = true;
                    } else {
                        View lastVisibleChild = listView.getChildAt(listViewVisibleChildCount - 1);
                        canScroll = lastVisibleChild.getBottom() > listView.getHeight();
                    }
                } else {
                    if (listViewFirstVisibleIndex > 0) {
                        canScroll = true;
                    } else {
                        View firstVisibleChild = listView.getChildAt(0);
                        canScroll = firstVisibleChild.getTop() < 0;
                    }
                }
            }
            if (canScroll) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false so the event still reaches the view's own handling. Down and move
     * events refresh the velocities; up and cancel request a stop.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!this.enabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.needsCancel = true;
                this.needsReset = false;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestStop();
                return false;
            default:
                return false;
        }
        float vX = computeTargetVelocity(0, event.getX(), view.getWidth(), this.view.getWidth());
        float vY = computeTargetVelocity(1, event.getY(), view.getHeight(), this.view.getHeight());
        ScrollState ss = this.scrollState;
        ss.velocityX = vX;
        ss.velocityY = vY;
        // While a scroll is already running, only the stored velocities change, and the runnable
        // picks them up on its next frame.
        if (!this.isScrolling && canScrollFurther()) {
            if (this.scrollRunnable == null) this.scrollRunnable = new ScrollRunnable();
            this.isScrolling = true;
            this.needsStart = true;
            // Runs at once if this gesture has already started a scroll or no delay is set;
            // otherwise the first frame waits delay ms.
            if (this.needsReset || this.delay <= 0) this.scrollRunnable.run();
            else ViewCompat.postOnAnimationDelayed(this.view, this.scrollRunnable, this.delay);
            this.needsReset = true;
        }
        return false;
    }

    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (!isScrolling) return;
            // The first run stamps the start time, so the ramp-up counts from here rather than
            // from the touch.
            if (needsStart) {
                needsStart = false;
                scrollState.start();
            }
            ScrollState scrollState = AutoScrollTouchListener.this.scrollState;
            // stopTime is positive only after requestStop; the scroll ends once the ramp-down has
            // fully elapsed.
            boolean hasFinishedScrolling = (scrollState.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + ((long) scrollState.decelerateDuration));
            if (hasFinishedScrolling || !canScrollFurther()) {
                isScrolling = false;
                return;
            }
            // Once per gesture the view receives an ACTION_CANCEL at (0, 0), which ends the touch
            // it was tracking before the list moves.
            if (needsCancel) {
                needsCancel = false;
                long eventTime = SystemClock.uptimeMillis();
                MotionEvent event = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                view.onTouchEvent(event);
                event.recycle();
            }
            scrollState.computeScroll();
            // Only the vertical delta is applied to the list.
            ListViewCompat.scrollListBy(((ListViewAutoScrollListener) AutoScrollTouchListener.this).listView, scrollState.deltaY);
            ViewCompat.postOnAnimation(view, this);
        }
    }

    /**
     * Times are in animation-clock milliseconds. startTime at MIN_VALUE means not started,
     * stopTime −1 means no stop has been requested, and a lastUpdateTime of 0 makes computeScroll
     * throw.
     */
    public static class ScrollState {
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastUpdateTime = 0;
        public float velocityX;
        public float velocityY;
        public int deltaX = 0;
        public int deltaY = 0;
        public int maxDuration;
        public int minDuration;
        public int decelerateDuration;
        public float alpha;

        void start() {
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.stopTime = -1;
            this.lastUpdateTime = this.startTime;
            this.alpha = 0.5f;
            this.deltaX = 0;
            this.deltaY = 0;
        }

        /**
         * This frame's scroll is elapsed ms × 4s(1 − s) × velocity, where s comes from
         * computeAlpha. The factor is 0 at s = 0, peaks at 1 when s = 0.5 and returns to 0 at s =
         * 1. A 16 ms frame at the peak with 0.63 px/ms gives (int)10.08 = 10 px; the cast
         * truncates toward zero.
         */
        void computeScroll() {
            if (this.lastUpdateTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            long now = AnimationUtils.currentAnimationTimeMillis();
            float scale = computeAlpha(now);
            float elapsedSinceLastUpdate = now - this.lastUpdateTime;
            this.lastUpdateTime = now;
            float dxdy = elapsedSinceLastUpdate * (-4.0f * scale * scale + scale * 4.0f);
            this.deltaX = (int) (dxdy * this.velocityX);
            this.deltaY = (int) (dxdy * this.velocityY);
        }

        /**
         * Before a stop, the value rises linearly from 0 to 0.5 over maxDuration. After a stop, it
         * runs from 1 − alpha to 1 over decelerateDuration, where alpha is the level saved by
         * requestStop. The factor 4s(1 − s) therefore keeps its value at the stop and then falls
         * to 0. Stopping at 0.25 gives 4 × 0.25 × 0.75 = 0.75 both just before and just after.
         */
        public final float computeAlpha(long time) {
            if (time < this.startTime) return 0.0f;
            long stopTime = this.stopTime;
            if (stopTime < 0 || time < stopTime) {
                long sinceStart = time - this.startTime;
                return range(((float) sinceStart) / this.maxDuration, 0.0f, 1.0f) * 0.5f;
            }
            long sinceStop = time - stopTime;
            float safeAlpha = this.alpha;
            return range(((float) sinceStop) / decelerateDuration, 0.0f, 1.0f) * safeAlpha + (1.0f - safeAlpha);
        }
    }
}
