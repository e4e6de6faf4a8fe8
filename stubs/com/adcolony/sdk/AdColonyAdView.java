// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: a loaded banner's view; it tells its listener when it is shown.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {
    private final String zoneId;
    private f listener;

    AdColonyAdView(Context context, String zoneId, d size, f listener) {
        super(context);
        this.zoneId = zoneId;
        this.listener = listener;
        setMinimumWidth(size.width);
        setMinimumHeight(size.height);
    }

    public String getZoneId() {
        return zoneId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onOpened(this);
        }
    }

    public void b() {
        listener = null;
    }
}
