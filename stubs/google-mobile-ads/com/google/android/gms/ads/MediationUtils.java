// Stand-in for com.google.android.gms.ads.MediationUtils of the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class MediationUtils {

    /**
     * The largest of the potential sizes that fits inside the original (width and height each no
     * larger), or null when none fits.
     */
    @Nullable
    public static AdSize findClosestSize(@NonNull Context context, @NonNull AdSize original,
                                         @NonNull List<AdSize> potentials) {
        AdSize best = null;
        for (AdSize size : potentials) {
            if (size == null || size.getWidth() > original.getWidth()
                    || size.getHeight() > original.getHeight()) {
                continue;
            }
            if (best == null || size.getWidth() * size.getHeight()
                    > best.getWidth() * best.getHeight()) {
                best = size;
            }
        }
        return best;
    }
}
