// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: a message's JSON payload.
package com.adcolony.sdk;

import org.json.JSONObject;

public class n1 {
    public final JSONObject a = new JSONObject();
}
