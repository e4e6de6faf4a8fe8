// Stand-in for the Tapjoy SDK (com.tapjoy:tapjoy-android-sdk 12.x), not served here: an error (Tapjoy's TJError).
package unnamed;

public class tb0 {
    public final int a;
    /** The error's message. */
    public final String b;

    public tb0(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
