// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: the SDK; its ads load on the main thread unless their ad unit is empty.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static String getLibraryVersion() {
        return "5.3.0";
    }

    public static void initialize(Context context, InitializationListener listener) {
        MAIN.post(listener::onInitializationCompleted);
    }

    /** Loads an ad unit: loaded runs unless its id is empty, else failed gets no fill. */
    public static void load(String adUnitId, Runnable loaded, java.util.function.Consumer<AdRequestError> failed) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) failed.accept(new AdRequestError(AdRequestError.Code.NO_FILL, "Ad request completed successfully, but there are no ads available."));
            else loaded.run();
        });
    }
}
