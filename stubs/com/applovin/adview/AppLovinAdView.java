// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: a banner's view; it shows the ad it renders.
package com.applovin.adview;

import android.content.Context;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends TextView {
    private AppLovinAdClickListener adClickListener;
    private AppLovinAd ad;
    private boolean paused;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        setOnClickListener(v -> {
            if (adClickListener != null && ad != null) adClickListener.adClicked(ad);
        });
    }

    public AppLovinAdClickListener getAdClickListener() {
        return adClickListener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        adClickListener = listener;
    }

    /**
     * This stub only sets the zone id as text; AppLovin's view renders the ad's creative.
     */
    public void renderAd(AppLovinAd ad) {
        this.ad = ad;
        setText("AppLovin " + ad.getZoneId());
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        ad = null;
    }
}
