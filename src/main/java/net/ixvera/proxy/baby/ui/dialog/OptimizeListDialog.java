package net.ixvera.proxy.baby.ui.dialog;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.echo.vpn.free.unlimited.proxy.R;

import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.BoostItem;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.ItemDialogResultListener;
import unnamed.DownloadEvent;
import unnamed.OnItemClickListener;
import unnamed.QuickAdapter;

/**
 * 优化项列表
 */
public class OptimizeListDialog extends BaseDialog implements OnItemClickListener {
    public final static int DEFAULT_FLAG = 0;

    protected OptimizeListDialog() {
        super(null);
    }
    @Override
    public void onItemClick(@NonNull QuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Cast assumes the adapter's data holds BoostItem entries.
        BoostItem item = (BoostItem) adapter.data.get(position);
        // Posts event type 6 first, which a shown OptimizeResultDialog handles by dismissing
        // itself.
        EventBus.getDefault().post(new DownloadEvent(6));

        OptimizeDialog dialog = new OptimizeDialog(item, position, APPSetting.getConfig().getTsOptimize());
        // The chosen item's result returns to this list, tagged 2.
        dialog.resultListener = new ItemDialogResultListener(this, item, 2);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_optimize_list);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
