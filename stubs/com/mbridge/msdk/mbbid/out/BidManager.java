// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: asks for a bid: a unit bids 1.50 USD unless its id is empty or the floor is higher.
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class BidManager {
    static final double PRICE = 1.5;

    private final CommonBidRequestParams params;
    private BidListennning listener;

    public BidManager(CommonBidRequestParams params) {
        this.params = params;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String floor = params.getmFloorPrice();
            if (params.getmUnitId() == null || params.getmUnitId().isEmpty()) {
                listener.onFailed("No fill: empty unit id");
            } else if (floor != null && Double.parseDouble(floor) > PRICE) {
                listener.onFailed("No fill: floor " + floor);
            } else {
                String id = UUID.randomUUID().toString();
                listener.onSuccessed(new BidResponsed(String.valueOf(PRICE), "mbridge:" + params.getmUnitId() + ":" + id, id, "USD"));
            }
        });
    }
}
