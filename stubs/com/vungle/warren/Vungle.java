// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: the SDK: a placement loads on the main thread unless its id is empty, and plays to the end.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

import unnamed.VungleAdEventListener;
import unnamed.VungleCallback;

/**
 * Unlike the SDK, init just keeps the application context without calling its callback, and
 * loading needs no init.
 */
public final class Vungle {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Set<String> loaded = new HashSet<>();
    static Context context;

    public static void init(String appId, Context context, VungleCallback callback) {
        Vungle.context = context.getApplicationContext();
    }

    /** The context the SDK was started with. */
    public static Context getContext() {
        return context;
    }

    public static boolean canPlayAd(String placementId, String markup) {
        return loaded.contains(placementId);
    }

    public static void loadAd(String placementId, String markup, AdConfig config, VungleCallback callback) {
        MAIN.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            } else {
                loaded.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    /**
     * Plays synchronously, with no screen, always rewarding.
     */
    public static void playAd(String placementId, String markup, AdConfig config, VungleAdEventListener listener) {
        if (!loaded.remove(placementId)) {
            listener.onError(placementId, new VungleException(VungleException.NO_SERVE));
            return;
        }
        listener.onAdStart(placementId);
        listener.onAdViewed(placementId);
        listener.onAdRewarded(placementId);
        listener.onAdEnd(placementId, true, false);
        listener.onAdEnd(placementId);
    }
}
