// Stand-in for the AppLovin SDK's MAX mediation (com.applovin:applovin-sdk 11.4.2), not served here: loads an ad on the main thread; an empty ad unit finds no fill (204).
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

final class MaxLoader {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    interface Loaded {
        void set(MaxAd ad);
    }

    static void load(String adUnitId, MaxAdFormat format, MaxAdListener listener, Loaded loaded) {
        MAIN.post(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
            } else {
                MaxAd ad = new MaxAd(adUnitId, format);
                loaded.set(ad);
                listener.onAdLoaded(ad);
            }
        });
    }
}
