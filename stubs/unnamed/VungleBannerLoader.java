// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: loads banners (Vungle's Banners).
package unnamed;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;

public final class VungleBannerLoader {
    public static void loadBanner(String placementId, String markup, VungleBannerConfig config, VungleCallback callback) {
        Vungle.loadAd(placementId, markup, new AdConfig(), callback);
    }

    /** The loaded banner of the placement, or null. */
    public static VungleBanner getBanner(String placementId, String markup, VungleBannerConfig config, VungleAdEventListener listener) {
        if (!Vungle.canPlayAd(placementId, markup)) return null;
        return new VungleBanner(Vungle.getContext(), placementId, listener);
    }
}
