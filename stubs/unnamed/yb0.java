// Stand-in for the Tapjoy SDK (com.tapjoy:tapjoy-android-sdk 12.x), not served here: a placement's video listener (Tapjoy's TJPlacementVideoListener).
package unnamed;

import com.tapjoy.TJPlacement;

public interface yb0 {
    void onVideoError(TJPlacement placement, String message);
}
