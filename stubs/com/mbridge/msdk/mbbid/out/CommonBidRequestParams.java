// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: what a bid asks for.
package com.mbridge.msdk.mbbid.out;

public class CommonBidRequestParams {
    private final String placementId;
    private final String unitId;
    private String floorPrice;

    public CommonBidRequestParams(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public String getmPlacementId() {
        return placementId;
    }

    public String getmUnitId() {
        return unitId;
    }

    public String getmFloorPrice() {
        return floorPrice;
    }

    public void setmFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }
}
