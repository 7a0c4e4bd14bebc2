/*
 * Binds each BoostItem in data to a row inflated from item_boost, putting its name, background
 * colour and start icon on one TextView, and forwards row taps to onItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.echo.vpn.free.unlimited.proxy.R;

import net.ixvera.proxy.baby.pojo.BoostItem;

/**
 * The rows of the boost list: each target's name and icon on its colour. A tap goes to
 * onItemClickListener with the row's position.
 */
public class BoostListAdapter extends QuickAdapter<BoostItem, BaseViewHolder> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boost, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BoostItem item = data.get(position);
        TextView name = holder.getView(R.id.boost_name);
        name.setText(item.getName());
        name.setBackgroundColor(item.getBgColor());
        // The icon goes at the start side at its intrinsic size, and the zeros leave the other
        // sides empty.
        name.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getDrawable(), 0, 0, 0);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so it stays
            // right after rows move; a negative value, such as a row being removed, drops the tap.
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null && at >= 0) {
                onItemClickListener.onItemClick(this, v, at);
            }
        });
    }
}
