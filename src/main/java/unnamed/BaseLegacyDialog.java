package unnamed;

import android.app.DialogFragment;

/**
 * A dialog on the platform's own (legacy) DialogFragment, which needs no arguments to make.
 */
public class BaseLegacyDialog extends DialogFragment {
}
