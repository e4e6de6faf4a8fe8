// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk 7.x), not served here: an ad unit's event sender, with an event's codes.
package com.ironsource.mediationsdk.adunit.b;

import android.util.Log;

import java.util.Map;

public class d {
    public class a {
        public final int code;
        public final int subCode;

        public a(int code, int subCode) {
            this.code = code;
            this.subCode = subCode;
        }
    }

    public void b(b event, Map<String, Object> params, long time) {
        Log.d("ironSource", event + " " + params + " at " + time);
    }
}
