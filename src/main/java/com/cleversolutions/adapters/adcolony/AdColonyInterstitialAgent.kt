/*
 * Loads and shows an AdColony fullscreen ad for the mediation base class. The inner listener
 * serves as the SDK callback and also holds the zone, the reward flag and the loaded interstitial.
 * requestAd passes the listener to a.n, and onRequestFilled stores the interstitial that
 * isAdCached, showAd and disposeAd depend on. When rewardRequired is true, a fill is accepted only
 * if the zone record allows it, and showAd passes the listener to a.p before showing. Events for
 * other zones or other interstitial objects are filtered out.
 */
package com.cleversolutions.adapters.adcolony

import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.a
import com.adcolony.sdk.c
import com.adcolony.sdk.h0
import com.adcolony.sdk.p
import com.adcolony.sdk.q
import com.adcolony.sdk.r
import com.adcolony.sdk.t
import com.adcolony.sdk.AppHelpers
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.ads.mediation.FullscreenAdListener
import unnamed.StringBuilders

class AdColonyInterstitialAgent(
    zone: String,
    rewardRequired: Boolean,
    private val adMarkup: String?
) : MediationAdBase() {

    /**
     * The listener owns the zone and the loaded interstitial, so the agent's methods read that
     * state through it.
     */
    private val listener = InterstitialListener(zone, rewardRequired)

    override fun disposeAd() {
        super.disposeAd()
        // b() runs before the reference is cleared; once it is cleared, isAdCached returns false.
        listener.interstitial?.b()
        listener.interstitial = null
    }

    override fun getCreativeIdentifier(): String? {
        return listener.zone
    }

    override fun isAdCached(): Boolean {
        // Both the base class state and a stored interstitial are needed, and the listener stores
        // one only on an accepted fill.
        return super.isAdCached() && listener.interstitial != null
    }

    override fun requestAd() {
        val options = c()
        // A null markup adds no option; an empty one is stored under "adm" but not logged.
        adMarkup?.let {
            if (it.isNotEmpty()) {
                log("Load ad with adm : $it")
            }
            AppHelpers.putString(options.a, "adm", it)
        }
        a.n(listener.zone, listener, options)
    }

    override fun showAd() {
        // For rewarded use, the listener is handed to a.p before the show call.
        if (listener.rewardRequired) {
            a.p(listener)
        }
        // A false result from h() is raised as an exception to the caller of showAd.
        if (!listener.interstitial!!.h()) {
            throw Exception("Show failed. Look at AdColony console for details.")
        }
    }

    override fun getVersionInfo(): String {
        return "4.7.1"
    }

    override fun isShowWithoutNetwork(): Boolean {
        return false
    }

    private inner class InterstitialListener(
        val zone: String,
        val rewardRequired: Boolean,
    ) : p(), FullscreenAdListener, r {

        var interstitial: AdColonyInterstitial? = null

        override fun onRequestFilled(adInterstitial: AdColonyInterstitial?) {
            // A fill for another zone, or a null interstitial, fails this comparison and is
            // ignored.
            if (zone == adInterstitial?.i) {
                if (rewardRequired) {
                    // Look up the zone settings to check the reward option
                    var zoneObject: t? = null
                    // When h0.c is false, an event is reported and zoneObject stays null, which
                    // counts as acceptance below.
                    if (!h0.c) {
                        StringBuilders.reportAdColonyEvent(
                            0,
                            1,
                            "Ignoring call to AdColony.getZone() as AdColony has not yet been configured.",
                            false
                        )
                    } else {
                        val zones = h0.e().w
                        // A zone missing from the map gets a new t record, which is cached in the
                        // same map so later lookups reuse it.
                        if (zones.containsKey(zone)) {
                            zoneObject = zones[zone]
                        } else {
                            zoneObject = t(zone)
                            h0.e().w[zone] = zoneObject
                        }
                    }
                    // A null record or a true i flag accepts the fill; otherwise the load fails
                    // and no interstitial is stored.
                    if (zoneObject == null || zoneObject.i) {
                        interstitial = adInterstitial
                        this@AdColonyInterstitialAgent.onAdLoaded()
                    } else {
                        this@AdColonyInterstitialAgent.onAdFailedToLoad(
                            "Zone used for rewarded video have no reward option",
                            600f
                        )
                    }
                } else {
                    interstitial = adInterstitial
                    this@AdColonyInterstitialAgent.onAdLoaded()
                }
            }
        }

        override fun onRequestNotFilled(adZone: t) {
            if (zone == adZone.d()) {
                // This check is the reverse of the banner agent's: here a zone with d equal to 1
                // is rejected.
                if (adZone.d == 1) {
                    this@AdColonyInterstitialAgent.onAdFailedToLoad("Ad Zone have invalid format")
                } else if (adZone.e()) {
                    this@AdColonyInterstitialAgent.onAdFailedToLoad("No Fill")
                } else {
                    this@AdColonyInterstitialAgent.onAdFailedToLoad("Ad Zone invalid")
                }
            }
        }

        override fun onOpened(interstitial: AdColonyInterstitial) {
            // Events are matched against the stored interstitial, so they are dropped once
            // disposeAd has cleared it.
            if (this.interstitial == interstitial) {
                this@AdColonyInterstitialAgent.onAdShown()
            }
        }

        override fun onClosed(interstitial: AdColonyInterstitial) {
            if (this.interstitial == interstitial) {
                this@AdColonyInterstitialAgent.onAdClosed()
            }
        }

        /**
         * Rewards are not filtered by zone or interstitial; every call completes this agent.
         */
        override fun onReward(reward: q) {
            this@AdColonyInterstitialAgent.onAdCompleted()
        }

        override fun onLeftApplication(interstitial: AdColonyInterstitial) {
            if (this.interstitial == interstitial) {
                this@AdColonyInterstitialAgent.onAdClicked()
            }
        }

        override fun onClicked(interstitial: AdColonyInterstitial) {}

        /**
         * Expiry of the stored interstitial is reported through onAdFailedToLoad rather than as a
         * separate event.
         */
        override fun onExpiring(interstitial: AdColonyInterstitial) {
            if (this.interstitial == interstitial) {
                this@AdColonyInterstitialAgent.onAdFailedToLoad("Content expiring", 1f)
            }
        }
    }
}
