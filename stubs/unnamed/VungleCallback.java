// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: a load's listener (Vungle's LoadAdCallback).
package unnamed;

import com.vungle.warren.error.VungleException;

public interface VungleCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
