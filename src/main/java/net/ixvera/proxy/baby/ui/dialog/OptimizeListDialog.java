/*
 * Lists one boost entry per TARGETS name and opens an OptimizeDialog for an entry when it is
 * tapped. onCreate() builds a BoostItem for each index, with colours from COLORS in rotation, and
 * binds them to a RecyclerView with this dialog as the click listener. onItemClick() posts
 * DownloadEvent type 6, then shows the OptimizeDialog with the configured optimize time and an
 * ItemDialogResultListener tied to this list, the item and the value 2.
 */
package net.ixvera.proxy.baby.ui.dialog;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.echo.vpn.free.unlimited.proxy.R;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.BoostItem;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.BoostListAdapter;
import unnamed.ItemDialogResultListener;
import unnamed.DownloadEvent;
import unnamed.OnItemClickListener;
import unnamed.QuickAdapter;

/**
 * 优化项列表
 */
public class OptimizeListDialog extends BaseDialog implements OnItemClickListener {

    /** Names of the boost targets, indexed by their BoostItem type (0 to 22). */
    public static final int[] TARGETS = {R.string.boost_youtube, R.string.boost_netflix, R.string.boost_tiktok,
            R.string.boost_vimeo, R.string.boost_videoshub, R.string.boost_dailymotion, R.string.boost_pubg,
            R.string.boost_pokemon, R.string.boost_coc, R.string.boost_genshin, R.string.boost_cod, R.string.boost_lol,
            R.string.boost_disney, R.string.boost_plutotv, R.string.boost_paramount, R.string.boost_hbomax,
            R.string.boost_supercinetv, R.string.boost_hotstar, R.string.boost_hulu, R.string.boost_viu,
            R.string.boost_primevideo, R.string.boost_fire, R.string.boost_king};
    /**
     * Background colours, reused in order by type modulo 6.
     */
    public static final String[] COLORS = {"#e53935", "#8e24aa", "#3949ab", "#00897b", "#f4511e", "#6d4c41"};

    public OptimizeListDialog() {
        super(AppCfg.get().getHoldActivity());
    }
    @Override
    public void onItemClick(@NonNull QuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast holds because onCreate() adds only BoostItems to the adapter.
        BoostItem item = (BoostItem) adapter.data.get(position);
        // Type 6 makes an open OptimizeResultDialog dismiss itself, so an earlier result screen
        // closes before the new boost starts.
        EventBus.getDefault().post(new DownloadEvent(6));

        OptimizeDialog dialog = new OptimizeDialog(item, position, APPSetting.getConfig().getTsOptimize());
        dialog.resultListener = new ItemDialogResultListener(this, item, 2);
        // Not cancelable at first; OptimizeDialog's adListener makes it cancelable once the ad
        // shows.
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
        BoostListAdapter adapter = new BoostListAdapter();
        // One item per TARGETS entry, so each item's type equals its list position.
        for (int type = 0; type < TARGETS.length; type++) {
            // For example, type 7 takes COLORS[7 % 6], which is "#8e24aa", and the event name
            // "boost_7"; the last argument is null.
            adapter.data.add(new BoostItem(type, TARGETS[type], R.drawable.ic_boost, COLORS[type % COLORS.length], "boost_" + type, null));
        }
        adapter.onItemClickListener = this;
        RecyclerView list = findViewById(R.id.boost_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }
}
