package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows guide pages over a root view: a translucent mask with a hole over each highlighted view,
 * and a tips view placed next to it. Pages are shown in order; after the last one the guide is
 * dismissed and released.
 */
public class HighlightController {

    public interface OnDismissListener {
        void onDismiss();
    }

    public final ViewGroup root;
    public final View maskLayout;
    /** Set once the guide has been dismissed; a released controller shows nothing. */
    public boolean released = false;
    public OnDismissListener dismissListener;
    /** When true the back key is swallowed while the guide is up; otherwise it dismisses it. */
    public boolean interceptBack = false;
    public final List<List<HighlightParameter>> pages = new ArrayList<>();
    public int pageIndex = -1;

    public HighlightController(ViewGroup root) {
        this.root = root;
        MaskLayout mask = new MaskLayout(root.getContext());
        mask.setClickable(true);
        mask.setFocusableInTouchMode(true);
        mask.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (!interceptBack && event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
        this.maskLayout = mask;
    }

    /** Adds the mask to the root and shows the first page. */
    public void show() {
        if (released || pages.isEmpty()) return;
        if (maskLayout.getParent() == null) {
            root.addView(maskLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        maskLayout.requestFocus();
        pageIndex = -1;
        next();
    }

    /** Shows the next page, or dismisses the guide after the last one. */
    public void next() {
        if (released) return;
        pageIndex++;
        if (pageIndex >= pages.size()) {
            dismiss();
            return;
        }
        MaskLayout mask = (MaskLayout) maskLayout;
        mask.removeAllViews();
        List<HighlightParameter> page = pages.get(pageIndex);
        for (HighlightParameter parameter : page) {
            if (parameter.tipsView == null && parameter.tipsLayoutId != 0) {
                parameter.tipsView = LayoutInflater.from(root.getContext())
                        .inflate(parameter.tipsLayoutId, mask, false);
            }
            if (parameter.tipsView != null) {
                if (parameter.tipsView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) parameter.tipsView.getParent()).removeView(parameter.tipsView);
                }
                mask.addView(parameter.tipsView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Hidden until placed, so it never flashes at the top-left corner.
                parameter.tipsView.setVisibility(View.INVISIBLE);
            }
        }
        mask.page = page;
        // The highlighted views are measured only after layout, so placement waits for it.
        mask.post(() -> place(page));
    }

    /** Removes the mask and notifies the dismiss listener once. */
    public void dismiss() {
        if (released) return;
        released = true;
        MaskLayout mask = (MaskLayout) maskLayout;
        mask.page = null;
        mask.removeAllViews();
        if (mask.getParent() != null) root.removeView(mask);
        if (dismissListener != null) dismissListener.onDismiss();
    }

    private void place(List<HighlightParameter> page) {
        MaskLayout mask = (MaskLayout) maskLayout;
        if (released || mask.page != page) return;
        int[] rootPos = new int[2];
        root.getLocationInWindow(rootPos);
        mask.holes.clear();
        mask.shapes.clear();
        for (HighlightParameter parameter : page) {
            View target = parameter.highlightView != null
                    ? parameter.highlightView : root.findViewById(parameter.highlightViewId);
            if (target == null) continue;
            int[] pos = new int[2];
            target.getLocationInWindow(pos);
            RectF rect = new RectF(pos[0] - rootPos[0], pos[1] - rootPos[1],
                    pos[0] - rootPos[0] + target.getWidth(), pos[1] - rootPos[1] + target.getHeight());
            mask.holes.add(rect);
            mask.shapes.add(parameter.highlightShape != null ? parameter.highlightShape : new RectShape());
            View tips = parameter.tipsView;
            if (tips == null) continue;
            tips.measure(
                    View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
            float w = tips.getMeasuredWidth();
            float h = tips.getMeasuredHeight();
            float x;
            float y;
            switch (parameter.constraint) {
                case HighlightParameter.CONSTRAINT_ABOVE:
                    x = rect.centerX() - w / 2;
                    y = rect.top - h;
                    break;
                case HighlightParameter.CONSTRAINT_RIGHT:
                    x = rect.right;
                    y = rect.centerY() - h / 2;
                    break;
                case HighlightParameter.CONSTRAINT_BELOW:
                    x = rect.centerX() - w / 2;
                    y = rect.bottom;
                    break;
                case HighlightParameter.CONSTRAINT_LEFT:
                    x = rect.left - w;
                    y = rect.centerY() - h / 2;
                    break;
                default:
                    x = rect.centerX() - w / 2;
                    y = rect.centerY() - h / 2;
                    break;
            }
            MarginOffset offset = parameter.marginOffset;
            if (offset != null) {
                x += offset.left - offset.right;
                y += offset.top - offset.bottom;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tips.getLayoutParams();
            lp.leftMargin = Math.round(x);
            lp.topMargin = Math.round(y);
            tips.setLayoutParams(lp);
            tips.setVisibility(View.VISIBLE);
            if (parameter.tipsAnimation != null) tips.startAnimation(parameter.tipsAnimation);
        }
        mask.invalidate();
    }

    /** The mask: paints its colour everywhere except the holes over the highlighted views. */
    public static class MaskLayout extends FrameLayout {
        public final List<RectF> holes = new ArrayList<>();
        public final List<RectShape> shapes = new ArrayList<>();
        public List<HighlightParameter> page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        public MaskLayout(Context context) {
            super(context);
            paint.setColor(0x99000000);
            setWillNotDraw(false);
        }

        /** Sets the mask colour; the colour is painted around the holes, not as a background. */
        @Override
        public void setBackgroundColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (int i = 0; i < holes.size(); i++) {
                shapes.get(i).addTo(path, holes.get(i));
            }
            canvas.drawPath(path, paint);
            super.dispatchDraw(canvas);
        }
    }
}
