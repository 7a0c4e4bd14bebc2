/*
 * Hides the clicked view and writes false to the "video:guide" preference; INSTANCE holds one
 * shared copy of the listener.
 */
package unnamed;

import android.view.View;

public final class ClickHideListener implements View.OnClickListener {

    public static final ClickHideListener INSTANCE = new ClickHideListener();

    @Override
    public final void onClick(View view) {
        view.setVisibility(View.GONE);
        Preferences.store.putBoolean("video:guide", false);
    }
}
