// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: a play's listener (Vungle's PlayAdCallback).
package unnamed;

import com.vungle.warren.error.VungleException;

public interface VungleAdEventListener {
    void creativeId(String creativeId);

    void onAdStart(String placementId);

    void onAdEnd(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onAdClick(String placementId);

    void onAdRewarded(String placementId);

    void onAdLeftApplication(String placementId);

    void onError(String placementId, VungleException exception);

    void onAdViewed(String placementId);
}
