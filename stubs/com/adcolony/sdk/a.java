// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: the SDK: it is configured with an app id, and its ads load on the main thread unless their zone is empty.
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

public class a {
    private static final Handler main = new Handler(Looper.getMainLooper());
    static Context context;
    static String appId = "";
    static r rewardListener;

    public static boolean configure(Context context, String appId) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        a.context = context.getApplicationContext();
        a.appId = appId;
        h0.c = true;
        return true;
    }

    public static String collectSignals() {
        return Base64.encodeToString((appId + ":" + h0.e().w.size()).getBytes(), Base64.NO_WRAP);
    }

    public static String l() {
        return "4.7.1";
    }

    public static void m(String zoneId, f listener, d size, c options) {
        // In this stub, once configure has succeeded, a non-empty zone is filled at once with no
        // network request; the AdColony SDK requests its ads from its servers.
        main.post(() -> {
            if (!h0.c || zoneId.isEmpty()) {
                t zone = new t(zoneId);
                zone.d = 1;
                listener.onRequestNotFilled(zone);
            } else {
                listener.onRequestFilled(new AdColonyAdView(context, zoneId, size, listener));
            }
        });
    }

    public static void n(String zoneId, p listener, c options) {
        main.post(() -> {
            if (!h0.c || zoneId.isEmpty()) {
                listener.onRequestNotFilled(new t(zoneId));
            } else {
                listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            }
        });
    }

    public static void p(r listener) {
        rewardListener = listener;
    }
}
