package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(19)
public class ViewAlphaTransition extends androidx.transition.i {
    // Cleared once the transition alpha methods turn out to be missing; plain alpha is used then.
    public static boolean useTransitionAlpha = true;

    @Override
    @SuppressLint("NewApi")
    public float b(@NonNull View view) {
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

    @Override
    public void a(@NonNull View view) {
    }

    @Override
    public void c(@NonNull View view) {
    }

    @Override
    @SuppressLint("NewApi")
    public void e(@NonNull View view, float value) {
        // Transition alpha and plain alpha are separate values. After the fallback, writes go to
        // plain alpha, which b then also reads back.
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
