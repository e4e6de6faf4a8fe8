// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: an interstitial's listener (the SDK's InterstitialAdEventListener).
package unnamed;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.a;
import com.inmobi.ads.b;

import java.util.Map;

public abstract class t20 {
    public void onAdLoadSucceeded(Object ad, a info) {
    }

    public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
    }

    public void onAdDisplayed(b ad, a info) {
    }

    public void onAdDisplayFailed(b ad) {
    }

    public void onAdDismissed(b ad) {
    }

    public void onRewardsUnlocked(b ad, Map<Object, Object> rewards) {
    }

    public void onAdClicked(Object ad, Map map) {
    }

    public void onAdFetchFailed(b ad, InMobiAdRequestStatus status) {
    }

    public void onAdFetchSuccessful(Object ad, a info) {
    }
}
