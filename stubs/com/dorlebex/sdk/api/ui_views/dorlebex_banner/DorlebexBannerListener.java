// Stand-in for the Dorlebex SDK, which only this app has: a banner's listener: ready, or failed with a message.
package com.dorlebex.sdk.api.ui_views.dorlebex_banner;

public interface DorlebexBannerListener {
    void b();

    void i(String message);
}
