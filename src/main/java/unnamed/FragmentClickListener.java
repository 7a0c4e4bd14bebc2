package unnamed;

import android.view.View;

/**
 * An ad page's close button (kind 4): moves the feed on to the next page, if there is one.
 */
public class FragmentClickListener implements View.OnClickListener {
    public static final int CLOSE_AD = 4;
    public final VideoDetailsFragment fragment;
    public final int kind;

    public FragmentClickListener(VideoDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == CLOSE_AD && fragment.viewPager != null) {
            int next = fragment.currentIndex + 1;
            if (next < fragment.videos.size()) {
                fragment.viewPager.setCurrentItem(next);
            }
        }
    }
}
