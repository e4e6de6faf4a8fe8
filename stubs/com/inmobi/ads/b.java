// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: an interstitial (the SDK's InMobiInterstitial): it fetches a bid, loads, and shows to the end.
package com.inmobi.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.t20;

public class b {
    private final long placementId;
    private final t20 listener;
    private a info;
    private Map<String, String> extras = new HashMap<>();

    /** Its state: n() tells whether it is ready to show. */
    public final State b_3 = new State();
    /** Its preload manager: a() fetches a bid, load() loads the fetched ad. */
    public final PreloadManager i = new PreloadManager();

    public b(Context context, long placementId, t20 listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public final class State {
        boolean ready;

        public boolean n() {
            return ready;
        }
    }

    public final class PreloadManager {
        public void a() {
            Fill.MAIN.post(() -> {
                info = Fill.of(placementId);
                if (info == null) listener.onAdFetchFailed(b.this, Fill.noFill());
                else listener.onAdFetchSuccessful(b.this, info);
            });
        }

        public void load() {
            Fill.MAIN.post(() -> {
                if (info == null) {
                    listener.onAdLoadFailed(b.this, Fill.noFill());
                } else {
                    b_3.ready = true;
                    listener.onAdLoadSucceeded(b.this, info);
                }
            });
        }
    }

    /** Loads without a bid. */
    public void a() {
        info = Fill.of(placementId);
        i.load();
    }

    public void c(Map<String, String> extras) {
        this.extras = extras;
    }

    /** Shows the ad. */
    public void d() {
        b_3.ready = false;
        listener.onAdDisplayed(this, info);
        listener.onRewardsUnlocked(this, new HashMap<>());
        listener.onAdDismissed(this);
    }
}
