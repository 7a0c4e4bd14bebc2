/*
 * Fills a horizontal RecyclerView with the non-ad videos of VideoRepository and reports taps on
 * them. Each call to bind copies the repository into this helper's own list, shows or hides the
 * container to match, and installs a new adapter. The adapter reads that copy by position, so
 * later repository changes appear only after another bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.pojo.MyVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * The "recommended videos" strip of the result pages: a horizontal list of the feed's videos
 * (native-ad entries left out). The container is hidden when there is nothing to show.
 */
public class VideoListHelper {
    /**
     * Told which video of the strip was tapped.
     */
    public interface ItemClick {
        void onVideoClick(MyVideo video, int position);
    }

    public final View container;
    public final Context context;
    /**
     * This helper's own copy, rebuilt by each bind and read by the adapter; it is not the
     * repository's list.
     */
    public final List<MyVideo> videos = new ArrayList<>();

    public VideoListHelper(View container, Context context) {
        this.container = container;
        this.context = context;
    }

    public void bind(RecyclerView list, ItemClick listener) {
        videos.clear();
        // An exception while reading the repository is printed and swallowed, leaving whatever
        // videos were added before it; if none were added, the strip is hidden.
        try {
            for (MyVideo video : VideoRepository.INSTANCE.videos) {
                if (!video.ad) {
                    videos.add(video);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null container is allowed, in which case only the list is set up. For example, a
        // repository of 3 entries with 1 ad gives 2 items and a visible container.
        if (container != null) {
            container.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // A new layout manager and a new adapter are set on every bind.
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new Adapter(listener));
    }

    public final class Adapter extends RecyclerView.Adapter<Holder> {
        public final ItemClick listener;

        public Adapter(ItemClick listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_video, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final MyVideo video = videos.get(position);
            holder.title.setText(video.getTitle());
            // Glide.with(view) ties the load to that view's lifecycle. Loading into the same
            // ImageView replaces any earlier load when the holder is reused.
            Glide.with(holder.thumb).load(video.getThumbnail()).into(holder.thumb);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so a moved or rebound
                    // holder reports the entry it now shows; NO_POSITION is ignored.
                    int at = holder.getAdapterPosition();
                    if (listener != null && at != RecyclerView.NO_POSITION) {
                        listener.onVideoClick(videos.get(at), at);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The size of the copy made by the last bind.
            return videos.size();
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.video_thumb);
            title = itemView.findViewById(R.id.video_title);
        }
    }
}
