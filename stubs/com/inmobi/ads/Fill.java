// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: how its ads fill: a placement above 0 fills and bids 2.50 USD; others find no fill.
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class Fill {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final double PRICE = 2.5;

    private Fill() {
    }

    public static a of(long placementId) {
        if (placementId <= 0) return null;
        try {
            return new a("creative-" + placementId, new JSONObject().put("buyerPrice", PRICE).put("adSourceName", "InMobi"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static InMobiAdRequestStatus noFill() {
        return new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL).setCustomMessage("No Fill");
    }
}
