/*
 * Runnable that stores a mediation agent under an id in one of the owner's two maps. It holds its
 * four inputs in final fields from construction. When run, it null-checks owner, id and agent and
 * then puts the agent into the map chosen by storeMode.
 */
package com.cleversolutions.adapters.ironsource;

import com.cleversolutions.ads.mediation.MediationAdBase;

import kotlin.jvm.internal.Intrinsics;

public final class AgentStoreTask implements Runnable {
    /**
     * 2 selects the interstitial map; every other value, such as 4, selects the rewarded map.
     */
    public final int storeMode;
    public final DemandOnlyListener storeOwner;
    public final String storeId;
    public final MediationAdBase storeAgent;

    public AgentStoreTask(int storeMode, DemandOnlyListener storeOwner, String storeId, MediationAdBase storeAgent) {
        this.storeMode = storeMode;
        this.storeOwner = storeOwner;
        this.storeId = storeId;
        this.storeAgent = storeAgent;
    }

    @Override
    public final void run() {
        int mode = this.storeMode;
        DemandOnlyListener owner = this.storeOwner;
        String id = this.storeId;
        MediationAdBase agent = this.storeAgent;
        // A null owner, id or agent throws here, before either map is touched.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(agent, "$agent");
        (mode == 2 ? owner.getInterstitialAds() : owner.getRewardedAds()).put(id, agent);
    }
}
