// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 21), not served here: a listener of the SDK's start.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
