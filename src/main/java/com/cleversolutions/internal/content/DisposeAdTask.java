/*
 * Runnable that disposes the ad of a banner content's agent through safeDisposeAd when run, for
 * example after being posted to a thread.
 */
package com.cleversolutions.internal.content;

import kotlin.jvm.internal.Intrinsics;

public final class DisposeAdTask implements Runnable {

    public final BannerContent owner;

    public DisposeAdTask(BannerContent owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BannerContent content = owner;
        Intrinsics.checkNotNullParameter(content, "this$0");
        content.getAgent().safeDisposeAd();
    }
}
