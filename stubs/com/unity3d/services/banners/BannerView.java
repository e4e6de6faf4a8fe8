// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads 4.x), not served here: a banner of a placement: it loads unless the placement is empty.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Unlike the SDK's banner, any non-empty placement loads with no ad request; size is ignored and
 * leaving the app is never reported.
 */
public class BannerView extends TextView {
    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        setOnClickListener(v -> {
            if (listener != null) listener.onBannerClick(this);
        });
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill", BannerErrorCode.NO_FILL));
            } else {
                setText("Unity " + placementId);
                listener.onBannerLoaded(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface IListener {
        void onBannerLoaded(BannerView banner);

        void onBannerClick(BannerView banner);

        void onBannerFailedToLoad(BannerView banner, BannerErrorInfo error);

        void onBannerLeftApplication(BannerView banner);
    }
}
