package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.ui.dialog.TermsOfServiceDialog;

/**
 * Opens the Privacy Policy and Terms of Service page over the given fragment. kind tells which
 * link was tapped (2: the combined "Privacy Policy and Terms of Service" link on the splash, 1:
 * the one on the settings page).
 */
public final class PolicyClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public PolicyClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new TermsOfServiceDialog(fragment.requireContext(), R.string.pp_and_ts).show();
    }
}
