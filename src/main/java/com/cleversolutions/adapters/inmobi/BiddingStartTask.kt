/*
 * A Runnable that asks the unit's agent, cast to InMobiBidding.PreloadListener, to preload. Any
 * Throwable, including a failed cast, is posted to a worker as a ReportErrorTask.
 */
package com.cleversolutions.adapters.inmobi

import android.content.Context
import com.cleversolutions.basement.CallScheduler

internal class BiddingStartTask(
    private val unit: InMobiBidding,
    private val context: Context
) : Runnable {

    override fun run() {
        try {
            (unit.agent as InMobiBidding.PreloadListener).preload(context, unit)
        } catch (e: Throwable) {
            CallScheduler.postWorker(
                ReportErrorTask(unit, e)
            )
        }
    }

}
