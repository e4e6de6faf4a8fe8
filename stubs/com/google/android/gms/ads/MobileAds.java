// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 21), not served here: starts the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /**
     * Loads on the main thread: an ad unit loads unless its id is empty or the price bridge stops
     * the request at the line item of its format (1 banner, 2 interstitial, 4 rewarded).
     */
    public static void load(String adUnitId, int format, Runnable loaded, AdLoadCallback<?> failed) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || !PriceLineItem.passes(format)) {
                failed.onAdFailedToLoad(new LoadAdError(3, "No fill", "com.google.android.gms.ads"));
            } else {
                loaded.run();
            }
        });
    }
}
