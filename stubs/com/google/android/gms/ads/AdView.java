// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 21), not served here: a banner's view: it shows its ad once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Unlike the library's AdView, which renders a served creative, this is a TextView whose text is
 * set on load.
 */
public class AdView extends TextView {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.load(adUnitId, 1, () -> {
            setText("AdMob " + adUnitId);
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        }, new AdLoadCallback<Object>() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (listener != null) listener.onAdFailedToLoad(error);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
