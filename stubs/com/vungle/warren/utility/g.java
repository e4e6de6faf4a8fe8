// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: the SDK's executors.
package com.vungle.warren.utility;

public class g {
}
