// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: a banner's view: it loads from a bid's token unless the token is empty.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Unlike the SDK's banner, this stub makes no network request: any non-empty token loads at once
 * and also logs an impression.
 */
public class MBBannerView extends TextView {
    private MBridgeIds ids = new MBridgeIds("", "");
    private BannerAdListener listener;
    private String requestId;

    public MBBannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null) listener.onClick(ids);
        });
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (token == null || token.isEmpty()) {
                listener.onLoadFailed(ids, "Empty bid token");
            } else {
                requestId = token;
                setText("Mintegral " + ids.getUnitId());
                listener.onLoadSuccessed(ids);
                listener.onLogImpression(ids);
            }
        });
    }

    public String getRequestId() {
        return requestId;
    }

    public void release() {
        listener = null;
    }
}
