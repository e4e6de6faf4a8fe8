// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: the SDK's Open Measurement injector.
package com.vungle.warren.omsdk;

public class b {
}
