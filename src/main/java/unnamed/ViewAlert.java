package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message to the user as a Toast.
 */
public class ViewAlert {

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
