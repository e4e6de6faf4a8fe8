// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: a banner's options (Vungle's BannerAdConfig).
package unnamed;

import com.vungle.warren.AdConfig;

public class VungleBannerConfig {
    private final AdConfig.AdSize size;

    public VungleBannerConfig(AdConfig.AdSize size) {
        this.size = size;
    }

    public AdConfig.AdSize getAdSize() {
        return size;
    }
}
