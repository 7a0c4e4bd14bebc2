package unnamed;

/** The interstitial before the node list: the list opens once the ad closes or cannot show. */
public class NodeSelectorAdListener extends RewardedAdListener {
    public final VpnFragment fragment;

    public NodeSelectorAdListener(VpnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShowStart(String adUnitId) {
        Analytics.instance.logEvent("ad_inter_server_list");
    }

    @Override
    public void onAdClosed(String adUnitId, int rewardType) {
        if (fragment.isAdded()) fragment.showNodeSelector();
    }

    @Override
    public void onAdDisplayError(String message) {
        if (fragment.isAdded()) fragment.showNodeSelector();
    }
}
