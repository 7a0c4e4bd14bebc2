package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(19)
/**
 * The transition library's view-alpha helper (its own class is not public).
 */
public class ViewAlphaTransition {
    // Cleared once the transition alpha methods turn out to be missing; plain alpha is used then.
    public static boolean useTransitionAlpha = true;

    @SuppressLint("NewApi")
    public float getTransitionAlpha(@NonNull View view) {
        // Once a NoSuchMethodError clears the flag, every later call on any instance goes straight
        // to plain alpha.
        if (useTransitionAlpha) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }

    public void saveNonTransitionAlpha(@NonNull View view) {
    }

    public void clearNonTransitionAlpha(@NonNull View view) {
    }

    @SuppressLint("NewApi")
    public void setTransitionAlpha(@NonNull View view, float value) {
        // Transition alpha and plain alpha are separate values. After the fallback, writes go to
        // plain alpha, which getTransitionAlpha then also reads back.
        if (useTransitionAlpha) {
            try {
                view.setTransitionAlpha(value);
                return;
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        view.setAlpha(value);
    }
}
