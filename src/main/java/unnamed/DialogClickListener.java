/*
 * Shared click handler for three dialogs, chosen by kind. Kind 0 cancels a WebDialog. Kind 1
 * dismisses the optimize-result dialog and then posts a DownloadEvent(8, 1). Any other kind logs a
 * connect-fail event, posts DownloadEvent(0) and then dismisses the result dialog.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.view.View;

import com.facebook.internal.WebDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import net.ixvera.proxy.baby.ui.dialog.OptimizeResultDialog;
import net.ixvera.proxy.baby.ui.dialog.ResultDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object dialog;

    public DialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The stored dialog must match its kind, or the cast in that branch throws
        // ClassCastException.
        switch(this.kind) {
            case 0:
                WebDialog webDialog = (WebDialog) this.dialog;
                Intrinsics.checkNotNullParameter(webDialog, "this$0");
                webDialog.cancel();
                return;
            case 1:
                OptimizeResultDialog optimizeResultDialog = (OptimizeResultDialog) this.dialog;
                optimizeResultDialog.dismiss();
                EventBus.getDefault().post(new DownloadEvent(8, 1));
                return;
            default:
                ResultDialog resultDialog = (ResultDialog) this.dialog;
                Objects.requireNonNull(resultDialog);
                Analytics.instance.logEvent("p_connect_fail_change");
                EventBus.getDefault().post(new DownloadEvent(0));
                resultDialog.dismiss();
                return;
        }
    }
}
