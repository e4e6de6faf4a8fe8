/*
 * Wraps an AdColony banner load for the mediation base class. requestAd builds the options, stores
 * any ad markup under "adm", and passes the zone, the listener and a size picked from
 * loadedSizeIndex to a.m. The private listener filters each callback by zone id and turns it into
 * the base class's loaded, failed, shown and clicked events. A filled view becomes what getView
 * returns, and disposeAd later hands it to destroyMainThread, which reaches onDestroyMainThread.
 */
package com.cleversolutions.adapters.adcolony

import android.view.View
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.a
import com.adcolony.sdk.c
import com.adcolony.sdk.d
import com.adcolony.sdk.f
import com.adcolony.sdk.t
import com.adcolony.sdk.AppHelpers
import com.cleversolutions.ads.mediation.BannerMediationAd

class AdColonyBannerAgent(private val zone: String, private val adMarkup: String?) :
    BannerMediationAd() {

    /**
     * Set only by onRequestFilled when the view stays visible; null before a load and after
     * disposeAd.
     */
    private var adView: AdColonyAdView? = null
    private val listener = BannerListener(this)

    override fun disposeAd() {
        super.disposeAd()
        // The view goes through destroyMainThread so onDestroyMainThread receives it; clearing the
        // field afterwards stops getView from returning it.
        destroyMainThread(adView)
        adView = null
    }

    override fun getView(): View? {
        return adView
    }

    override fun requestAd() {
        val options = c()
        // A null markup adds no option; an empty one is still stored under "adm" but is not
        // logged.
        adMarkup?.let {
            if (it.isNotEmpty()) {
                log("Load ad with adm : $it")
            }
            AppHelpers.putString(options.a, "adm", it)
        }
        // Index 1 and index 2 each map to their own constant; every other index, 0 included, falls
        // through to d.b.
        val adSize = when (loadedSizeIndex) {
            1 -> d.c
            2 -> d.a
            else -> d.b
        }
        a.m(zone, listener, adSize, options)
    }

    override fun getCreativeIdentifier(): String? {
        return zone
    }

    override fun getVersionInfo(): String {
        return "4.7.1"
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is AdColonyAdView) {
            target.b()
        }
    }

    private class BannerListener(private val agent: AdColonyBannerAgent) : f() {

        override fun onLeftApplication(view: AdColonyAdView) {
            // Callbacks carry the zone id, so events for other zones are ignored.
            if (agent.zone == view.zoneId) {
                agent.onAdClicked()
            }
        }

        override fun onOpened(view: AdColonyAdView?) {
            if (agent.zone == view?.zoneId) {
                agent.onAdShown()
            }
        }

        override fun onRequestFilled(adView: AdColonyAdView) {
            if (agent.zone == adView.zoneId) {
                // Visibility is set and read back at once; if it did not take effect, the view is
                // discarded and the load is reported as failed instead of kept.
                adView.setVisibility(View.VISIBLE)
                if (adView.visibility == View.VISIBLE) {
                    agent.adView = adView
                    agent.onAdLoaded()
                } else {
                    agent.destroyMainThread(adView)
                    agent.onAdFailedToLoad("Ad blocked by OS", 360f)
                }
            }
        }

        override fun onRequestNotFilled(adZone: t) {
            if (agent.zone == adZone.d()) {
                // Only a zone with d equal to 1 passes the format check; for such a zone the e()
                // result chooses between the No Fill and invalid-zone messages.
                if (adZone.d != 1) {
                    agent.onAdFailedToLoad("Ad Zone have not Banner format")
                } else if (adZone.e()) {
                    agent.onAdFailedToLoad("No Fill")
                } else {
                    agent.onAdFailedToLoad("Ad Zone invalid")
                }
            }
        }

        override fun onClicked(view: AdColonyAdView?) {}

        override fun onClosed(view: AdColonyAdView?) {}
    }
}
