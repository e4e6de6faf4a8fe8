// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: a shown video's reward.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }
}
