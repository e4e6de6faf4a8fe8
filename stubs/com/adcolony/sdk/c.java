// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: an ad request's options.
package com.adcolony.sdk;

import org.json.JSONObject;

public class c {
    public final JSONObject a = new JSONObject();
}
