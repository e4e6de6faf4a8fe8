package com.cleversolutions.internal;

import android.content.Context;
import android.widget.RelativeLayout;

import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdManagerPrivate;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.internal.content.BannerContent;

/**
 * The view a banner is shown in. The manager queues it until a banner of its size loads.
 */
public class AdContainer extends RelativeLayout {

    private final AdManagerPrivate manager;
    private final AdSize size;
    /** The banner on screen, or null. */
    public BannerContent content;
    /** The last load error, or null. */
    public AdError error;

    public AdContainer(Context context, AdManagerPrivate manager, AdSize size) {
        super(context);
        this.manager = manager;
        this.size = size;
    }

    public AdSize getSize() {
        return size;
    }

    public AdManagerPrivate getManager() {
        return manager;
    }

    /** A container waits for one load: a failure ends its wait. */
    public boolean isLoadPending() {
        return false;
    }

    public boolean isAdLoaded() {
        return content != null;
    }

    /** The manager dropped it from the banners it waits for: its banner stays. */
    public void onRemovedFromQueue() {
    }

    public void onAdFailedToLoad(AdError error) {
        this.error = error;
    }
}
