// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: a rewarded video loaded from a bid's token (unless it is empty); showing plays it to the end.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the SDK, nothing is fetched or displayed: a non-empty token loads at once, and showing
 * fires all callbacks synchronously, always rewarded.
 */
public class MBBidRewardVideoHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private String requestId;
    private boolean ready;

    public MBBidRewardVideoHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (token == null || token.isEmpty()) {
                listener.onVideoLoadFail(ids, "Empty bid token");
            } else {
                requestId = token;
                ready = true;
                listener.onLoadSuccess(ids);
                listener.onVideoLoadSuccess(ids);
            }
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    public String getRequestId() {
        return requestId;
    }

    public void showFromBid() {
        ready = false;
        listener.onAdShow(ids);
        listener.onVideoComplete(ids);
        listener.onEndcardShow(ids);
        listener.onAdClose(ids, new RewardInfo(true));
    }
}
