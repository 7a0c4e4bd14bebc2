/*
 * Holds remote-input settings for a notification, validates them on construction and converts them
 * to a framework RemoteInput. The conversion adds allowed data types only on API 26 and up, and
 * the edit-choices mode only on API 29 and up. The nested classes hold the framework calls that
 * need those levels.
 */
package unnamed;

import android.app.RemoteInput;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import java.util.Map;
import java.util.Set;

public final class NotificationRemoteInput {
    public final Set<String> allowedDataTypes;
    public final boolean allowFreeFormInput;
    public final CharSequence[] choices;
    public final int editChoicesMode;
    public final Bundle extras;
    public final CharSequence label;
    public final String resultKey;

    public NotificationRemoteInput(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormInput, int editChoicesMode, Bundle bundle, Set<String> allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
        this.editChoicesMode = editChoicesMode;
        this.extras = bundle;
        this.allowedDataTypes = allowedDataTypes;
        // Rejects the one incompatible combination: editing choices before sending is allowed only
        // with free-form input enabled, while other modes pass with either setting.
        if (editChoicesMode == RemoteInput.EDIT_CHOICES_BEFORE_SENDING_ENABLED && !allowFreeFormInput) {
            throw new IllegalArgumentException("setEditChoicesBeforeSending requires setAllowFreeFormInput");
        }
    }

    @RequiresApi(20)
    public static RemoteInput toRemoteInput(NotificationRemoteInput notificationRemoteInput) {
        // Sets key, label, choices, free-form flag and extras in one chain; the later steps add to
        // this same builder before build.
        RemoteInput.Builder addExtras = new RemoteInput.Builder(notificationRemoteInput.resultKey).setLabel(notificationRemoteInput.label).setChoices(notificationRemoteInput.choices).setAllowFreeFormInput(notificationRemoteInput.allowFreeFormInput).addExtras(notificationRemoteInput.extras);
        Set<String> set;
        // A null allowedDataTypes, or a device below API 26, adds no data types; otherwise each
        // listed type is enabled with true, and the Set means no type is added twice.
        if (Build.VERSION.SDK_INT >= 26 && (set = notificationRemoteInput.allowedDataTypes) != null) {
            for (String str : set) {
                Api26Impl.setAllowDataType(addExtras, str, true);
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // Below API 29 the edit-choices mode is not applied and the builder keeps its default.
            Api29Impl.setEditChoicesBeforeSending(addExtras, notificationRemoteInput.editChoicesMode);
        }
        return addExtras.build();
    }

    @RequiresApi(26)
    public static class Api26Impl {
        /**
         * Converts the whole settings object with toRemoteInput on each call, then attaches the
         * data results, mapped from MIME type to Uri, to the intent.
         */
        public static void addDataResultToIntent(NotificationRemoteInput notificationRemoteInput, Intent intent, Map<String, Uri> map) {
            RemoteInput.addDataResultToIntent(NotificationRemoteInput.toRemoteInput(notificationRemoteInput), intent, map);
        }

        public static Map<String, Uri> getDataResultsFromIntent(Intent intent, String str) {
            return RemoteInput.getDataResultsFromIntent(intent, str);
        }

        /**
         * Takes Object so callers need not reference RemoteInput; an argument that is not a
         * RemoteInput throws ClassCastException.
         */
        public static Set<String> getAllowedDataTypes(Object obj) {
            return ((RemoteInput) obj).getAllowedDataTypes();
        }

        public static RemoteInput.Builder setAllowDataType(RemoteInput.Builder builder, String str, boolean z) {
            return builder.setAllowDataType(str, z);
        }
    }

    @RequiresApi(29)
    public static class Api29Impl {
        public static int getEditChoicesBeforeSending(Object obj) {
            return ((RemoteInput) obj).getEditChoicesBeforeSending();
        }

        public static RemoteInput.Builder setEditChoicesBeforeSending(RemoteInput.Builder builder, int i) {
            return builder.setEditChoicesBeforeSending(i);
        }
    }
}
