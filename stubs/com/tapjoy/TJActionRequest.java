// Stand-in for the Tapjoy SDK (com.tapjoy:tapjoy-android-sdk 12.x), not served here: a request of an action in content.
package com.tapjoy;

public class TJActionRequest {
}
