// Stand-in for the Tapjoy SDK (com.tapjoy:tapjoy-android-sdk 12.x), not served here: the SDK's facade (Tapjoy).
package unnamed;

import android.app.Activity;

public final class gc0 {
    private static Activity activity;

    /** The SDK's version. */
    public static String b() {
        return "12.10.0";
    }

    /** Sets the activity content shows in. */
    public static void d(Activity activity) {
        gc0.activity = activity;
    }
}
