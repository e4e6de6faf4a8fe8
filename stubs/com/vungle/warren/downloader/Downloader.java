// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: the SDK's downloader of ad assets.
package com.vungle.warren.downloader;

public interface Downloader {
}
