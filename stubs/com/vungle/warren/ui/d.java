// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: the platform an ad view runs on.
package com.vungle.warren.ui;

public class d {
}
