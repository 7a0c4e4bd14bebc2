package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page on MultiFragActivity's stack. The animation fields hold anim resource ids, -1 for none.
 * Subclasses set up their views in initViews(), which runs once the view is created.
 */
public class BaseFragment extends Fragment {
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int popEnterAnim = -1;
    public int popExitAnim = -1;
    /** False keeps the host from popping this page on back; the system back runs instead. */
    public boolean canGoBack = true;
    /** The host activity, set on attach. */
    public FragmentNavigator navigator;
    /** The page's controller, if it has one. */
    public Controller controller;

    /**
     * What the host asks of a page's controller.
     */
    public interface Controller {
        void reset();

        void onAction();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentNavigator) {
            navigator = (FragmentNavigator) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /** Sets whether the host may pop this page on back. */
    public void setup(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    /**
     * Finds the page's views and sets them up.
     */
    public void initViews() {
    }
}
