package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Makes the PendingIntent that the VPN service notification opens: the given activity, brought
 * to the front if it is already running.
 */
public class ConfigureIntentProvider implements Function1<Context, PendingIntent> {

    private final Class<?> activityClass;

    public ConfigureIntentProvider(KClass<?> activity) {
        this.activityClass = JvmClassMappingKt.getJavaClass(activity);
    }

    @Override
    public PendingIntent invoke(Context context) {
        Intent intent = new Intent(context, activityClass).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        return PendingIntent.getActivity(context, 0, intent, flags);
    }
}
