package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over data whose rows can be clicked; clicks go to onItemClickListener.
 */
public abstract class QuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<T> data = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return data.size();
    }
}
