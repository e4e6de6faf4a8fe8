// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: a bid, with its token and its win and loss notices.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {
    private final String price;
    private final String bidToken;
    private final String bidId;
    private final String cur;
    private String notice;

    public BidResponsed(String price, String bidToken, String bidId, String cur) {
        this.price = price;
        this.bidToken = bidToken;
        this.bidId = bidId;
        this.cur = cur;
    }

    public String getPrice() {
        return price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getBidId() {
        return bidId;
    }

    public String getCur() {
        return cur;
    }

    /** "win" or "loss: <reason>" once sent. */
    public String getNotice() {
        return notice;
    }

    public void sendWinNotice(Context context) {
        notice = "win";
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        notice = "loss: " + code;
    }
}
