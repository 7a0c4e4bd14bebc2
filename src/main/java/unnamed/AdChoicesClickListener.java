package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click on the AdChoices icon of an AdMobNativeMapper: opens the page that explains the ad in the
 * browser. The click is not an ad click, so it is not reported to the mapper.
 */
public class AdChoicesClickListener implements View.OnClickListener {
    public static final String AD_CHOICES_URL = "https://adssettings.google.com/whythisad";

    public final AdMobNativeMapper mapper;
    public final Context context;

    public AdChoicesClickListener(AdMobNativeMapper mapper, Context context) {
        this.mapper = mapper;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AD_CHOICES_URL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
