/*
 * Shows the proxy node list with a native ad and a smart-selection checkbox, and keeps the list
 * current through EventBus. show() registers for events, wires the back button, builds the list
 * through initProfileList(), loads the native ad and preloads an interstitial if none is cached.
 * initProfileList() feeds the adapter from NodeManager's shared node list, expands the first
 * group, and hooks up child clicks and the checkbox. A DownloadEvent of type 4 with a true payload
 * reloads the list. dismiss() unregisters and destroys the ad view.
 */
package net.ixvera.proxy.baby.ui.dialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.proxy.baby.deepnet.R;

import java.util.List;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.NodeParentEntity;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdapterListener;
import unnamed.Analytics;
import unnamed.DownloadEvent;
import unnamed.InterstitialAdManager;
import unnamed.NativeAdHelper;
import unnamed.NodeManager;
import unnamed.NodeSelector;
import unnamed.NodeUtils;
import unnamed.Preferences;
import unnamed.ProxyNodeAdapter;
import unnamed.ProxyNodeBackClickListener;
import unnamed.ProxyNodeCheckerClickListener;

/**
 * 显示节点Dialog
 */
public class ProxyNodeDialog extends BaseDialog {
    public ProxyNodeAdapter adapter;
    /**
     * Supplied by the caller; this class only stores it.
     */
    public final NodeSelector nodeSelector;
    public ImageView checkerView;
    public AdNativeView adView;

    public ProxyNodeDialog(NodeSelector nodeSelector) {
        super(AppCfg.get().getHoldActivity());
        this.nodeSelector = nodeSelector;
    }

    @Override
    public void dismiss() {
        // The window closes before unregistering, and the native ad is released only if show()
        // found it.
        super.dismiss();
        EventBus.getDefault().unregister(this);
        if (null != adView) {
            adView.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_proxy_node);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        // super.show() triggers onCreate() on the first show, which sets the content view, so the
        // lookups below find their views.
        super.show();
        try {
            // show() must pair with dismiss(): a second register() without an unregister() throws
            // in EventBus, and the catch then skips all setup below.
            EventBus.getDefault().register(this);
            Analytics.instance.logEvent("f_server_page");
            findViewById(R.id.back).setOnClickListener(new ProxyNodeBackClickListener(this, 0));
            //initialize adapter list
            initProfileList();
            adView = findViewById(R.id.ad_native);
            NativeAdHelper.loadNativeAd(APPSetting.getUnits().getAdNativeId(), adView, null);
            if (!InterstitialAdManager.hasCachedAd("YOUR_INTERSTITIAL_AD_UNIT_ID")) {
                InterstitialAdManager.preloadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initProfileList() {
        RecyclerView profileListView = findViewById(R.id.profile_list);
        profileListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is built each time, and the event handler's setData() acts on this latest
        // one.
        profileListView.setAdapter(adapter = new ProxyNodeAdapter());
        profileListView.scheduleLayoutAnimation();
        List<NodeParentEntity> data = NodeManager.getInstance().nodes;
        // showEmpty() is called for a missing or empty list, but the adapter is still set up below
        // with the same data.
        if (data == null || data.isEmpty()) {
            NodeUtils.showEmpty();
        }
        adapter.setData(data);
        adapter.setLoadMoreLayout(R.layout.view_load_more);
        // These ids are registered with the adapter as clickable child views, and clicks on them
        // go to the NodeItemListener set below.
        int[] childIds = {R.id.parent_container, R.id.checker_child};
        for (int childId : childIds) {
            adapter.childClickViewIds.add(childId);
        }
        if (data != null && data.size() > 0) {
            // Only the first group is expanded, and only when at least one group exists.
            adapter.expand(0, false, true, true, null);
        }
        adapter.childClickListener = new NodeItemListener(this);
        checkerView = findViewById(R.id.checker);
        checkerView.setOnClickListener(new ProxyNodeCheckerClickListener(this, 2));
        // The checkbox image reflects the stored smart:clicked flag, which defaults to false.
        if (Preferences.getBoolean("smart:clicked", false)) {
            checkerView.setImageResource(R.drawable.ic_checkbox_selected);
        } else {
            checkerView.setImageResource(R.drawable.ic_checkbox_default);
        }
    }

    /**
     * The adapter's child-click listener: ChildItemClickListener reaches this dialog through it.
     */
    public static class NodeItemListener extends AdapterListener {
        public final ProxyNodeDialog dialog;

        public NodeItemListener(ProxyNodeDialog dialog) {
            this.dialog = dialog;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(DownloadEvent event) {
        switch (event.type) {
            case 4: {
                // The cast assumes type 4 events carry a Boolean; a false payload leaves the list
                // unchanged.
                boolean success = (boolean) event.payload;
                if (success) {
                    adapter.setData(NodeManager.getInstance().nodes);
                }
            }
            break;
        }
    }
}
