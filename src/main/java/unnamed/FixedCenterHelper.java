/*
 * Builds a horizontal video strip from VideoRepository.INSTANCE.videos. bindList skips ads, caps
 * the list at config.maxItems and hides or shows the container to match. It then gives the
 * RecyclerView a horizontal layout manager, a snap helper and a VideoStripAdapter. The adapter
 * builds each item in code: a thumbnail over a one-line white title, sized in dp through the
 * helper's context.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import net.ixvera.proxy.baby.pojo.MyVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's video strip: a horizontal list of the shipped videos (title and thumbnail) that
 * snaps the item nearest the centre into the centre. The container is hidden when there is
 * nothing to show.
 */
public class FixedCenterHelper {
    public final View container;
    public final Context context;

    public FixedCenterHelper(View container, Context context) {
        this.container = container;
        this.context = context;
    }

    public void bindList(RecyclerView recyclerView, ListConfig config) {
        List<MyVideo> items = new ArrayList<>();
        for (MyVideo video : VideoRepository.INSTANCE.videos) {
            // Ads are skipped before the size check, so they never count toward maxItems; with
            // maxItems 0 or less the first non-ad breaks the loop and the list stays empty.
            if (video.isAd()) continue;
            if (items.size() >= config.maxItems) break;
            items.add(video);
        }
        // A null container is allowed; then only the list is bound.
        if (container != null) {
            container.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // attachToRecyclerView throws when a fling listener is already set, so calling bindList
        // again on the same view keeps the first snap helper.
        if (recyclerView.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }
        recyclerView.setAdapter(new VideoStripAdapter(items, config));
    }

    /**
     * Rounds the converted size to whole pixels; at density 2.0, 12 dp gives 24 px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    private final class VideoStripAdapter extends RecyclerView.Adapter<VideoStripAdapter.Holder> {
        private final List<MyVideo> items;
        private final ListConfig config;

        VideoStripAdapter(List<MyVideo> items, ListConfig config) {
            this.items = items;
            this.config = config;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    dp(config.itemWidthDp), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each side gets half the spacing, so two neighbours are about spacingDp apart; at
            // density 2.0, 12 dp gives 24 px, 12 on each side.
            lp.leftMargin = dp(config.spacingDp) / 2;
            lp.rightMargin = dp(config.spacingDp) / 2;
            item.setLayoutParams(lp);
            ImageView thumb = new ImageView(parent.getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Height is 9/16 of the item width, divided in whole dp before conversion: 160 dp wide
            // gives 90 dp high.
            item.addView(thumb, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(config.itemWidthDp * 9 / 16)));
            TextView title = new TextView(parent.getContext());
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setSingleLine(true);
            title.setTextColor(0xFFFFFFFF);
            item.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(item, thumb, title);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MyVideo video = items.get(position);
            holder.title.setText(video.getTitle());
            Glide.with(holder.thumb)
                    .load(video.getThumbnail())
                    .placeholder(new ColorDrawable(0xFF37474F))
                    .into(holder.thumb);
            // Set on every bind, so a recycled view opens the video bound to it now, not the one
            // it first showed.
            holder.itemView.setOnClickListener(v -> VideoPageOpener.open(video));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final TextView title;

            Holder(View itemView, ImageView thumb, TextView title) {
                super(itemView);
                this.thumb = thumb;
                this.title = title;
            }
        }
    }
}
