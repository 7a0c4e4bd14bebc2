package unnamed;

import android.view.View;

/**
 * A video page's back button (kind 2): leaves the feed through the host's back handling.
 */
public class FragmentActionListener implements View.OnClickListener {
    public static final int BACK = 2;
    public final VideoDetailsFragment fragment;
    public final int kind;

    public FragmentActionListener(VideoDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == BACK && fragment.isAdded()) {
            if (fragment.navigator != null) {
                fragment.navigator.goBack();
            } else {
                fragment.requireActivity().onBackPressed();
            }
        }
    }
}
