// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk 7.x), not served here: demand-only instances: an instance loads on the main thread unless its id is empty, and shows to the end.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps ready instance ids in static sets: a load, posted to the main thread, marks a non-empty id
 * ready and reports success, else error 509; a show removes the id and fires opened then closed,
 * with rewarded in between for videos, or reports show failure if it was not ready. The listener
 * for a kind must be set before any load or show of that kind.
 */
public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewarded = new HashSet<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    private static String appKey;
    private static Activity activity;

    public static void initISDemandOnly(Context context, String key, AD_UNIT... units) {
        appKey = key;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    private static IronSourceError noFill() {
        return new IronSourceError(509, "No ads to show");
    }

    public static boolean isISDemandOnlyInterstitialReady(String id) {
        return readyInterstitials.contains(id);
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String id) {
        MAIN.post(() -> {
            if (id == null || id.isEmpty()) {
                interstitialListener.onInterstitialAdLoadFailed(id, noFill());
            } else {
                readyInterstitials.add(id);
                interstitialListener.onInterstitialAdReady(id);
            }
        });
    }

    public static void showISDemandOnlyInterstitial(String id) {
        if (!readyInterstitials.remove(id)) {
            interstitialListener.onInterstitialAdShowFailed(id, noFill());
            return;
        }
        interstitialListener.onInterstitialAdOpened(id);
        interstitialListener.onInterstitialAdClosed(id);
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String id) {
        return readyRewarded.contains(id);
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String id) {
        MAIN.post(() -> {
            if (id == null || id.isEmpty()) {
                rewardedListener.onRewardedVideoAdLoadFailed(id, noFill());
            } else {
                readyRewarded.add(id);
                rewardedListener.onRewardedVideoAdLoadSuccess(id);
            }
        });
    }

    public static void showISDemandOnlyRewardedVideo(String id) {
        if (!readyRewarded.remove(id)) {
            rewardedListener.onRewardedVideoAdShowFailed(id, noFill());
            return;
        }
        rewardedListener.onRewardedVideoAdOpened(id);
        rewardedListener.onRewardedVideoAdRewarded(id);
        rewardedListener.onRewardedVideoAdClosed(id);
    }

    public static void onResume(Activity resumed) {
        activity = resumed;
    }

    public static void onPause(Activity paused) {
        if (activity == paused) activity = null;
    }

    /** The activity on screen, as the lifecycle tells. */
    public static Activity getActivity() {
        return activity;
    }
}
