package com.cleversolutions.adapters.admob

import java.lang.ref.WeakReference

/**
 * Makes a bidding unit the one AdMob's price bridge answers for its type (1, 2 or 4).
 */
internal class BridgeUnitTask(private val unit: AdMobBiddingUnit) : Runnable {
    override fun run() {
        val ref = WeakReference(unit)
        when (unit.format) {
            1 -> AdMobBridge.bannerRef = ref
            2 -> AdMobBridge.rectRef = ref
            4 -> AdMobBridge.leaderRef = ref
        }
    }
}
