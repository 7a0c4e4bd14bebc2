package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.proxy.baby.deepnet.R;

/**
 * The settings page opened from the home page: its title, a back button and the terms page link.
 */
public class SettingsPage extends BaseFragment {
    public View rootView;

    /** Event 16 resets the page on top before it opens the hub: this page has nothing to reset. */
    public SettingsPage() {
        controller = new Controller() {
            @Override public void reset() { }
            @Override public void onAction() { }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_settings, container, false);
        return rootView;
    }

    @Override
    public void initViews() {
        rootView.findViewById(R.id.settings_back).setOnClickListener(v -> requireActivity().onBackPressed());
        rootView.findViewById(R.id.settings_terms).setOnClickListener(new PolicyClickListener(this, 1));
    }
}
