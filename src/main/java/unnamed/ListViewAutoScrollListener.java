package unnamed;

import android.widget.ListView;

/**
 * Auto-scrolls a ListView while a touch stays near its top or bottom edge.
 */
public class ListViewAutoScrollListener extends AutoScrollTouchListener {
    public final ListView listView;

    public ListViewAutoScrollListener(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
