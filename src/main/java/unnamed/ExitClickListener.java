/*
 * Click listener, shared through INSTANCE, that ends the whole process with exit status -1 on any
 * click.
 */
package unnamed;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public static final ExitClickListener INSTANCE = new ExitClickListener();

    @Override
    public final void onClick(View view) {
        System.exit(-1);
    }
}
