/*
 * Runnable that fails a bidding request, passing the Throwable's toString() text, which includes
 * its class name and any message, as the failure reason.
 */
package com.cleversolutions.adapters.inmobi;

import kotlin.jvm.internal.Intrinsics;

public final class ReportErrorTask implements Runnable {

    public final InMobiBidding bidding;
    public final Throwable e;

    public ReportErrorTask(InMobiBidding bidding, Throwable e) {
        this.bidding = bidding;
        this.e = e;
    }

    @Override
    public final void run() {
        InMobiBidding bidding = this.bidding;
        Throwable e = this.e;
        Intrinsics.checkNotNullParameter(bidding, "this$0");
        Intrinsics.checkNotNullParameter(e, "$e");
        bidding.onBidRequestFailed(e.toString());
    }
}
