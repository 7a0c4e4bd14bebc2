/*
 * Shows a FloatingToast over the given activity with an icon and a message, laying out the
 * inflated R.layout.toast view and the toast's window parameters together before the container is
 * added to the WindowManager. The run method settles gravity and size, sets the hide delay, marks
 * the window not focusable and not touch-modal but touchable, fills in the icon and message, and
 * wires a click handler on the message. It then adds the window unless the toast is already
 * showing or the activity is finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.ixvera.proxy.baby.common.R;

public class ToastRunnable implements Runnable {
    public final Activity activity;
    public final int duration;
    public final int iconResId;
    public final String messageText;

    public ToastRunnable(Activity activity, int duration, int iconResId, String messageText) {
        this.activity = activity;
        this.duration = duration;
        this.iconResId = iconResId;
        this.messageText = messageText;
    }

    @Override
    public void run() {
        FloatingToast rd = new FloatingToast(activity);
        // Inflated against the container to get its layout params but not attached; any earlier
        // child is then removed, so the container holds only this view.
        View toastView = LayoutInflater.from(rd.context).inflate(R.layout.toast, rd.container, false);
        if (rd.container.getChildCount() > 0) {
            rd.container.removeAllViews();
        }
        rd.container.addView(toastView);

        WindowManager.LayoutParams lp = rd.windowParams;
        ViewGroup.LayoutParams viewParams = toastView.getLayoutParams();
        // Margins are zeroed so nothing offsets the view inside its window.
        if (viewParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) viewParams;
            marginParams.topMargin = 0;
            marginParams.bottomMargin = 0;
            marginParams.leftMargin = 0;
            marginParams.rightMargin = 0;
        }
        // Window gravity is filled in only when unset: from the view's FrameLayout or LinearLayout
        // gravity if that is specified, and otherwise CENTER.
        if (lp.gravity == Gravity.NO_GRAVITY) {
            if (viewParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) viewParams;
                if (frameParams.gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    lp.gravity = frameParams.gravity;
                }
            } else if (viewParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewParams;
                if (linearParams.gravity != -1) {
                    lp.gravity = linearParams.gravity;
                }
            }

            if (lp.gravity == Gravity.NO_GRAVITY) {
                lp.gravity = Gravity.CENTER;
            }
        }
        if (viewParams != null) {
            // If both window dimensions are WRAP_CONTENT, the window takes the view's size;
            // otherwise the view takes the window's. For example, a view of MATCH_PARENT by
            // WRAP_CONTENT gives a WRAP_CONTENT window those same two values.
            if (lp.width == android.view.WindowManager.LayoutParams.WRAP_CONTENT && lp.height == android.view.WindowManager.LayoutParams.WRAP_CONTENT) {
                lp.width = viewParams.width;
                lp.height = viewParams.height;
            } else {
                viewParams.width = lp.width;
                viewParams.height = lp.height;
            }
        }

        rd.update();
        rd.duration = duration;
        // For a toast that is already showing with a nonzero duration, the pending hide is removed
        // and posted again with the new delay.
        if (rd.showing && rd.duration != 0) {
            FloatingToast.HANDLER.removeCallbacks(rd);
            rd.postDelayed(rd, rd.duration);
        }

        // Not focusable and not touch-modal, so touches outside the toast reach the activity.
        rd.windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        rd.update();
        rd.update();

        Drawable icon = rd.context.getDrawable(iconResId);
        ((ImageView)rd.container.findViewById(com.facebook.R.id.icon)).setImageDrawable(icon);
        ((TextView)rd.container.findViewById(com.facebook.R.id.message)).setText(messageText);

        FloatingToast.ViewTypeToken<TextView> messageType = new FloatingToast.ViewTypeToken<TextView>() {};
        View message = rd.container.findViewById(com.facebook.R.id.message);
        // Clears FLAG_NOT_TOUCHABLE so the message can receive the click set up below.
        rd.windowParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        rd.update();
        message.setClickable(true);
        message.setOnClickListener(new ClickHandler(rd, messageType));

        if (rd.container.getChildCount() == 0 || rd.windowParams == null) {
            throw new IllegalArgumentException("WindowParams and view cannot be empty");
        }
        // An already-showing toast only gets its window updated, so the listener is not notified
        // again.
        if (rd.showing) {
            rd.update();
            return;
        }
        // A non-Activity context always proceeds; an Activity must be neither finishing nor
        // destroyed.
        if (!(rd.context instanceof Activity) || (!((Activity) rd.context).isFinishing() && !((Activity) rd.context).isDestroyed())) {
            try {
                // Detaches the container from any earlier window before adding it again.
                if (rd.container.getParent() != null) {
                    rd.windowManager.removeViewImmediate(rd.container);
                }
                rd.windowManager.addView(rd.container, rd.windowParams);
                // showing is set only after addView succeeds, so a failed add leaves it false and
                // the caught exception is just printed.
                rd.showing = true;
                if (rd.duration != 0) {
                    FloatingToast.HANDLER.removeCallbacks(rd);
                    rd.postDelayed(rd, rd.duration);
                }
                if (rd.listener != null) {
                    rd.listener.onShow();
                }
            } catch (NullPointerException | IllegalStateException | IllegalArgumentException | WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }
}
