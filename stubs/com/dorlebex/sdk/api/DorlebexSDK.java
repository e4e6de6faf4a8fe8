// Stand-in for the Dorlebex SDK, which only this app has: the SDK. It starts with a numeric app id and a token, takes the banner's
// properties as its server would hand them (unless some are set already), and tells the bus on the
// main thread: 1 started, 3 refused.
package com.dorlebex.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dorlebex.sdk.api.general.SdkEvent;
import com.dorlebex.sdk.api.general.database.PropertiesStore;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DorlebexSDK {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean initialised;
    private static boolean loggingEnabled;

    public static String getSDKVersion() {
        return "8.9.7";
    }

    public static boolean isInitialised() {
        return initialised;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void initialize(Activity activity, String appId, String token) {
        boolean valid = token != null && !token.isEmpty() && appId != null && appId.matches("-?\\d+");
        if (valid && PropertiesStore.instance.properties == null) {
            try {
                PropertiesStore.instance.properties = new JSONObject().put("style_id", appId).put("html_url", "about:blank");
            } catch (JSONException ignored) {
            }
        }
        main.post(() -> {
            initialised = valid;
            EventBus.getDefault().post(new SdkEvent(valid ? 1 : 3));
        });
    }
}
