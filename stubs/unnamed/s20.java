// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: a banner's listener (the SDK's BannerAdEventListener).
package unnamed;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.a;

import java.util.Map;

public abstract class s20 {
    public void onAdLoadSucceeded(Object banner, a info) {
    }

    public void onAdLoadFailed(Object banner, InMobiAdRequestStatus status) {
    }

    public void onAdClicked(Object banner, Map map) {
    }

    public void onAdFetchFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
    }

    public void onAdFetchSuccessful(Object banner, a info) {
    }
}
