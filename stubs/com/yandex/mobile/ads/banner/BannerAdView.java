// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: a banner's view: it shows its ad once loaded.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;

public class BannerAdView extends TextView {
    private String adUnitId;
    private AdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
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

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and fetches nothing, unlike the SDK; the view just shows its ad unit id
     * as text.
     */
    public void loadAd(AdRequest request) {
        MobileAds.load(adUnitId, () -> {
            setText("Yandex " + adUnitId);
            if (listener != null) listener.onAdLoaded();
        }, error -> {
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }

    public void destroy() {
        listener = null;
    }
}
