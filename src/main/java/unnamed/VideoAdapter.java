/*
 * Builds the pages of the vertical feed's ViewPager from a list of MyVideo entries.
 * instantiateItem inflates either an ad layout or a video layout for each entry, tags the view
 * with its holder and adds it to the container. The view itself serves as the page key. Video
 * pages also queue a preload of their video, and destroyItem cancels it when the page is removed.
 * Other code reaches a page's views through the holder in its tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.echo.vpn.free.unlimited.proxy.R;
import com.victor.loading.rotate.RotateLoading;

import net.ixvera.proxy.baby.pojo.MyVideo;
import net.ixvera.proxy.baby.ui.plugins.TikTokView;

import java.util.List;

/**
 * Pages of the vertical video feed, one per list entry: a video page (thumbnail overlay, buttons,
 * swipe guide; the shared player is added later by the fragment) or, for an ad entry, a native-ad
 * page. Each page view carries its holder as tag. Video pages start preloading their video.
 */
public class VideoAdapter extends PagerAdapter {
    /**
     * Kept by reference and read by position. getCount follows its size, so a change to the list
     * needs notifyDataSetChanged to keep the pages in step.
     */
    public final List<MyVideo> videos;

    public VideoAdapter(List<MyVideo> videos) {
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so a match is plain identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        MyVideo video = videos.get(position);
        View view;
        // Ad entries get no title, thumbnail or preload here; only the holder is set up.
        if (video.isAd()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_video_ad, container, false);
            AdHolder holder = new AdHolder(view);
            // The position is stored so code that holds only the view's tag knows which entry the
            // page shows.
            holder.position = position;
            view.setTag(holder);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_video_page, container, false);
            VideoHolder holder = new VideoHolder(view);
            holder.position = position;
            holder.titleView.setText(video.getTitle());
            Glide.with(context).load(video.getThumbnail()).into(holder.tikTokView.thumbView);
            // The preload is keyed by the video URL. destroyItem later looks the task up by that
            // same URL to cancel it.
            VideoPreloadManager.get(context).addPreloadTask(video.getVideo(), position);
            view.setTag(holder);
        }
        // PagerAdapter expects the page to be added to the container before instantiateItem
        // returns it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // Only video pages have preload tasks. The size check avoids an IndexOutOfBoundsException
        // when the list has shrunk below this page's position.
        if (view.getTag() instanceof VideoHolder && position < videos.size()) {
            VideoPreloadManager manager = VideoPreloadManager.get(container.getContext());
            // When no task is stored under this URL, the result is null and nothing is cancelled.
            PreloadTask task = manager.preloadTasks.get(videos.get(position).getVideo());
            if (task != null) {
                task.cancel();
            }
        }
    }

    /** Views of a video page. */
    public static class VideoHolder {
        /**
         * Set by instantiateItem to the page's index in videos.
         */
        public int position;
        public final FrameLayout playerContainer;
        public final TikTokView tikTokView;
        public final TextView titleView;
        public final View downloadButton;
        public final View shareButton;
        public final View backButton;
        public final View guideView;
        public final LottieAnimationView guideAnimationView;

        public VideoHolder(View view) {
            playerContainer = view.findViewById(R.id.player_container);
            tikTokView = view.findViewById(R.id.tiktok_view);
            titleView = view.findViewById(R.id.video_title);
            downloadButton = view.findViewById(R.id.video_download);
            shareButton = view.findViewById(R.id.video_share);
            backButton = view.findViewById(R.id.video_back);
            guideView = view.findViewById(R.id.video_guide);
            guideAnimationView = view.findViewById(R.id.video_guide_animation);
        }
    }

    /** Views of a native-ad page: the ad goes into adContainer. */
    public static class AdHolder {
        public int position;
        public final FrameLayout adContainer;
        public final RotateLoading loadingView;
        public final View closeButton;

        public AdHolder(View view) {
            adContainer = view.findViewById(R.id.ad_container);
            loadingView = view.findViewById(R.id.ad_loading);
            closeButton = view.findViewById(R.id.ad_close);
        }
    }
}
