// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 21), not served here: the SDK's start.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
