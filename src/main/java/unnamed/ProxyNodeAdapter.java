/*
 * Server list adapter that shows a tree as a flat list. setData rebuilds data from the groups,
 * placing each expanded group's nodes right after it. expand and collapse insert or remove those
 * rows and send fine-grained change notices, and each group's expanded flag tells which state it
 * is in. Rows must be NodeParentEntity groups or NodeChildEntity nodes, because binding casts
 * every row that is not a group to a node.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.pojo.NodeChildEntity;
import net.ixvera.proxy.baby.pojo.NodeParentEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The server list: NodeParentEntity groups, each followed by its NodeChildEntity nodes while it is
 * expanded. data holds the rows as shown. Clicks on the views in childClickViewIds go to a
 * ChildItemClickListener, which reaches the screen through childClickListener.
 */
public class ProxyNodeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_NODE = 2;

    /**
     * Rule: an expanded group is followed directly by all of its children in order, and a
     * collapsed group by none; expand and collapse depend on this.
     */
    public final List<NodeEntity> data = new ArrayList<>();
    /**
     * These ids are wired in onCreateViewHolder, so they must be added before any holder is
     * created.
     */
    public final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    public ItemChildClickListener childClickListener;
    public int loadMoreLayout;

    public ProxyNodeAdapter() {
    }

    public void setData(List<NodeParentEntity> groups) {
        data.clear();
        // Null groups leave the list empty.
        if (groups != null) {
            for (NodeParentEntity group : groups) {
                data.add(group);
                if (group.isExpanded() && group.getChild() != null) {
                    data.addAll(group.getChildNode());
                }
            }
        }
        // The whole list is rebuilt, so only a full refresh fits here.
        notifyDataSetChanged();
    }

    public void setLoadMoreLayout(int layoutId) {
        this.loadMoreLayout = layoutId;
    }

    /**
     * Opens the group at position: its nodes are inserted below it. A row that is not a group, or
     * a group already open, is left as it is.
     */
    public void expand(int position, boolean animate, boolean notify, boolean expandChildren, Object payload) {
        NodeGroupEntity group = groupAt(position);
        if (group == null || group.isExpanded()) {
            return;
        }
        group.setExpanded(true);
        List<NodeEntity> children = childrenOf(group);
        // For example, with data [G1, G2] and G2 holding three nodes, expand(1) puts them at
        // positions 2 to 4.
        data.addAll(position + 1, children);
        if (notify) {
            // The group row itself changes so that its arrow is drawn rotated.
            notifyItemChanged(position, payload);
            notifyItemRangeInserted(position + 1, children.size());
        }
    }

    /**
     * Closes the group at position: its nodes are removed from below it.
     */
    public void collapse(int position, boolean animate, boolean notify, Object payload) {
        NodeGroupEntity group = groupAt(position);
        if (group == null || !group.isExpanded()) {
            return;
        }
        group.setExpanded(false);
        int count = childrenOf(group).size();
        // Removes one row per child from directly below the group, stopping at the end of data.
        for (int i = 0; i < count && position + 1 < data.size(); i++) {
            data.remove(position + 1);
        }
        if (notify) {
            notifyItemChanged(position, payload);
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    public void expandOrCollapse(int position, boolean animate, boolean notify, int payload) {
        NodeGroupEntity group = groupAt(position);
        if (group == null) {
            return;
        }
        if (group.isExpanded()) {
            collapse(position, animate, notify, payload);
        } else {
            expand(position, animate, notify, false, payload);
        }
    }

    private NodeGroupEntity groupAt(int position) {
        // A position out of range, or a row that is a node, gives null, and the callers then do
        // nothing.
        if (position < 0 || position >= data.size()) {
            return null;
        }
        NodeEntity item = data.get(position);
        return item instanceof NodeGroupEntity ? (NodeGroupEntity) item : null;
    }

    private static List<NodeEntity> childrenOf(NodeGroupEntity group) {
        List<NodeEntity> children = group.getChildNode();
        // A group with no child list counts as having no children.
        return children == null ? new ArrayList<NodeEntity>() : children;
    }

    @Override
    public int getItemViewType(int position) {
        // Groups use the parent layout and every other row uses the child layout.
        return data.get(position) instanceof NodeGroupEntity ? TYPE_GROUP : TYPE_NODE;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GROUP ? R.layout.item_node_parent : R.layout.item_node_child;
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        for (int id : childClickViewIds) {
            View view = holder.itemView.findViewById(id);
            if (view != null) {
                // Each watched view gets a listener that holds its holder and this adapter;
                // holders without that view id are skipped.
                view.setOnClickListener(new ChildItemClickListener(holder, this));
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        NodeEntity item = data.get(position);
        TextView name = holder.getView(R.id.node_name);
        ImageView flag = holder.getView(R.id.node_flag);
        if (item instanceof NodeParentEntity) {
            NodeParentEntity group = (NodeParentEntity) item;
            name.setText(group.getName());
            AssetImageLoader.load(flag, group.getCover());
            ImageView arrow = holder.getView(R.id.node_arrow);
            // The arrow points down when the group is collapsed and is turned 180 degrees when it
            // is expanded.
            arrow.setRotation(group.isExpanded() ? 180f : 0f);
        } else {
            NodeChildEntity node = (NodeChildEntity) item;
            name.setText(node.getName());
            AssetImageLoader.load(flag, node.getCover());
            // The ad badge is shown only for nodes whose useAfterWatchAd() is true.
            holder.getView(R.id.node_ad).setVisibility(node.useAfterWatchAd() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
