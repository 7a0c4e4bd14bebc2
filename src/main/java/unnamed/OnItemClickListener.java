package unnamed;

import android.view.View;

/**
 * Told which row of a QuickAdapter was clicked.
 */
public interface OnItemClickListener {
    void onItemClick(QuickAdapter<?, ?> adapter, View view, int position);
}
