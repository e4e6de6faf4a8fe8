// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: a banner's view; it loads on the main thread unless its slot is 0, shows the slot's text and tells its listener when it is shown.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.my.target.common.AdConfig;
import com.my.target.common.CustomParams;

/**
 * Unlike the SDK's view, this stub sends no request: a positive slot loads a text child at once,
 * and its listener never gets a click.
 */
public class MyTargetView extends FrameLayout {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public final AdConfig b = new AdConfig();
    private final CustomParams customParams = new CustomParams();
    private int slotId;
    private a adSize = a.a;
    private b listener;

    public MyTargetView(Context context) {
        super(context);
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setAdSize(a adSize) {
        this.adSize = adSize;
    }

    public void setRefreshAd(boolean refreshAd) {
        b.setRefreshAd(refreshAd);
    }

    public void setMediationEnabled(boolean mediationEnabled) {
        b.setMediationEnabled(mediationEnabled);
    }

    public void setListener(b listener) {
        this.listener = listener;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    /**
     * Fill depends on the slot alone; the refresh, mediation and custom-param settings are never
     * read.
     */
    public void c() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (slotId <= 0) {
                listener.onNoAd("No ad", this);
            } else {
                TextView text = new TextView(getContext());
                text.setText("myTarget " + slotId + " " + adSize.width + "x" + adSize.height);
                addView(text);
                listener.onLoad(this);
            }
        });
    }

    public void a() {
        listener = null;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && getChildCount() > 0) {
            listener.onShow(this);
        }
    }

    public static class a {
        public static final a a = new a(320, 50);
        public static final a b = new a(300, 250);
        public static final a c = new a(728, 90);

        public final int width;
        public final int height;

        a(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface b {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onClick(MyTargetView view);

        void onShow(MyTargetView view);
    }
}
