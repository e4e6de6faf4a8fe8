// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: a full-screen ad of a slot; it loads on the main thread unless its slot is 0, and its engine holds the loaded banner.
package com.my.target.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public final int slotId;
    protected final Context context;
    private final AdConfig adConfig = new AdConfig();
    private final CustomParams customParams = new CustomParams();
    public final Engine c = new Engine();

    protected BaseAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void load() {
        main.post(() -> {
            if (slotId <= 0) {
                onNoAd("No ad");
            } else {
                c.banner = adConfig.bidId != null ? "bid " + adConfig.bidId : "slot " + slotId;
                onLoad();
            }
        });
    }

    public void e() {
        c.banner = null;
    }

    protected abstract void onLoad();

    protected abstract void onNoAd(String reason);

    public static class Engine {
        Object banner;

        public Object c() {
            return banner;
        }
    }
}
