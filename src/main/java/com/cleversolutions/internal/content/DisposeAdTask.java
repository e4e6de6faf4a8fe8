package com.cleversolutions.internal.content;

import unnamed.Checks;

/**
 * Runnable that disposes the owner's agent ad, so the disposal can be posted and run later.
 */
public final class DisposeAdTask implements Runnable {

    public final BannerContent owner;

    public DisposeAdTask(BannerContent owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BannerContent content = owner;
        Checks.checkParameterNotNull(content, "this$0");
        content.agent.safeDisposeAd$com_cleversolutions_ads_code();
    }
}
