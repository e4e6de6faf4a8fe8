// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: a bid's listener.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onFailed(String message);

    void onSuccessed(BidResponsed response);
}
