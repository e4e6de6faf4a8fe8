// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: an ad's meta info (the SDK's AdMetaInfo): its creative and bid.
package com.inmobi.ads;

import org.json.JSONObject;

public class a {
    /** The creative's id. */
    public final String a;
    /** The bid: "buyerPrice" and "adSourceName". */
    public final JSONObject b;

    public a(String creativeId, JSONObject bid) {
        this.a = creativeId;
        this.b = bid;
    }
}
