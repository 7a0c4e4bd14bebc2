package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

/**
 * A short tip on how to use the home page, closed with its OK button.
 */
public class TipDialog extends BaseDialog {

    public TipDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        findViewById(R.id.tip_ok).setOnClickListener(v -> dismiss());
    }
}
