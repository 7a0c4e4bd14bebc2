/*
 * Receives the install referrer once the client connects, splits the referrer string into
 * key/value pairs and publishes them through DeepLinkHandler.params. A referrer carrying gclid or
 * a cpc utm_medium marks the user as ad-sourced. When no step throws, the pairs are then logged as
 * an installer_ref analytics event. Other response codes are ignored.
 */
package unnamed;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.HashMap;

public class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public InstallReferrerListener(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established.
                try {
                    // Any exception from the client call or from the parsing below is only
                    // printed, and none of the steps after the failing one run.
                    ReferrerDetails response = this.client.getInstallReferrer();
                    String url = response.getInstallReferrer();
                    HashMap<String, String> params = new HashMap<>();
                    // This is stored before the tokens, so a referrer parameter named referrerUrl
                    // would overwrite it.
                    params.put("referrerUrl", url);
                    // A token without a value (no '=', or nothing after it) is kept with an empty
                    // value. Later duplicate keys overwrite earlier ones. E.g.
                    // "utm_source=g&utm_medium=cpc" gives utm_source=g and utm_medium=cpc.
                    for (String token : url.split("&")) {
                        // Only the text between the first and second '=' is kept: "a=b=c" stores a
                        // -> b, and "=x" stores x under an empty key.
                        String[] pair = token.split("=");
                        params.put(pair[0], pair.length > 1 ? pair[1] : "");
                    }
                    // DeepLinkHandler keeps this same map object, so the src entry added below is
                    // visible there as well.
                    DeepLinkHandler.params = params;
                    // The cpc check ignores case, so utm_medium=CPC matches too.
                    if (params.containsKey("gclid") ||
                            (params.containsKey("utm_medium") && "cpc".equalsIgnoreCase(params.get("utm_medium")))) {
                        DeepLinkHandler.markSegmentValid();
                        Analytics.instance.setProperty("ad_user", "google_intent");
                    }

                    params.put("src", "referrer");
                    Analytics.instance.logEventWithParams("installer_ref", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app.
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection couldn't be established.
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is done on disconnect, and no reconnect is attempted here.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
