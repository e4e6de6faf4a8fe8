// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: why a bid lost.
package com.mbridge.msdk.mbbid.out;

public final class BidLossCode {
    private final String reason;

    private BidLossCode(String reason) {
        this.reason = reason;
    }

    public static BidLossCode bidPriceNotHighest() {
        return new BidLossCode("price not highest");
    }

    public static BidLossCode bidTimeOut() {
        return new BidLossCode("time out");
    }

    @Override
    public String toString() {
        return reason;
    }
}
