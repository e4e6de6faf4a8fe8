// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk 4.x), not served here: loads ads on the main thread; an empty code id finds no fill (20001).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Any non-empty code id fills, with no network request, and onFullScreenVideoCached and
 * onRewardVideoCached never fire, unlike Pangle, which reports caching after a load.
 */
public class TTAdNative {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private static boolean filled(AdSlot slot, ErrorListener listener) {
        if (slot.getCodeId() != null && !slot.getCodeId().isEmpty()) return true;
        listener.onError(20001, "No fill");
        return false;
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            if (filled(slot, listener)) listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        MAIN.post(() -> {
            if (filled(slot, listener)) listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        MAIN.post(() -> {
            if (filled(slot, listener)) listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot.getCodeId())));
        });
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(java.util.List<TTNativeExpressAd> ads);
    }
}
