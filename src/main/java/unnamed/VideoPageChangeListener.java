/*
 * Forwards each page the view pager settles on to the fragment's static playVideoAt, passing the
 * held fragment and the selected position.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Plays the page the feed settles on.
 */
public class VideoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final VideoDetailsFragment fragment;

    public VideoPageChangeListener(VideoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        VideoDetailsFragment.playVideoAt(fragment, position);
    }
}
