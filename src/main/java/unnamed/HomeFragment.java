package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.proxy.baby.deepnet.R;

import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.BoostItem;
import net.ixvera.proxy.baby.ui.dialog.NetworkFixDialog;
import net.ixvera.proxy.baby.ui.dialog.OptimizeListDialog;
import net.ixvera.proxy.baby.ui.dialog.OptimizeResultDialog;
import net.ixvera.proxy.baby.ui.dialog.SpeedTestDialog;

/**
 * The home hub, shown on event 8: tab 0 holds the tools (the boost list, the speed test, the
 * network fix), tab 1 the videos. Its back control leads to the page below; the back key there
 * exits on a second press.
 */
public class HomeFragment extends BaseFragment {
    public View rootView;

    /** The hub opened on the given tab (0 tools, 1 videos). */
    public static HomeFragment newInstance(int tab) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_home, container, false);
        return rootView;
    }

    @Override
    public void initViews() {
        Analytics.instance.logEvent("p_home_hub");
        rootView.findViewById(R.id.hub_back).setOnClickListener(v -> navigator.goBack());
        rootView.findViewById(R.id.tab_tools).setOnClickListener(v -> selectTab(0));
        rootView.findViewById(R.id.tab_videos).setOnClickListener(v -> selectTab(1));
        rootView.findViewById(R.id.boost).setOnClickListener(v -> new OptimizeListDialog().show());
        rootView.findViewById(R.id.speed_test).setOnClickListener(v -> new SpeedTestDialog(APPSetting.getConfig().getTsOptimize()).show());
        rootView.findViewById(R.id.fix_network).setOnClickListener(v -> {
            BoostItem item = new BoostItem(BoostItem.TYPE_FIX_NETWORK, net.ixvera.proxy.baby.common.R.string.str_fix_network,
                    R.drawable.ic_network, "#4db6ac", "ad_inter_fixnetwork", null);
            NetworkFixDialog dialog = new NetworkFixDialog(APPSetting.getConfig().getTsOptimize());
            // Once the fix is done (code 1) its result page opens.
            dialog.resultListener = (resultCode, data) -> {
                if (resultCode == 1) new OptimizeResultDialog(item).show();
            };
            dialog.setCancelable(false);
            dialog.show();
        });
        new VideoListHelper(rootView.findViewById(R.id.videos), requireContext())
                .bind(rootView.findViewById(R.id.video_list), (video, position) -> VideoPageOpener.open(video));
        selectTab(getArguments() == null ? 0 : getArguments().getInt("tab"));
    }

    /** Shows the given tab: 1 the videos, any other value the tools. */
    public void selectTab(int tab) {
        rootView.findViewById(R.id.tools).setVisibility(tab == 1 ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.videos).setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
    }
}
