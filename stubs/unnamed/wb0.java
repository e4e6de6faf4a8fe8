// Stand-in for the Tapjoy SDK (com.tapjoy:tapjoy-android-sdk 12.x), not served here: a placement's listener (Tapjoy's TJPlacementListener).
package unnamed;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJPlacement;

public interface wb0 {
    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, tb0 error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);

    void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId);

    void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int itemAmount);
}
