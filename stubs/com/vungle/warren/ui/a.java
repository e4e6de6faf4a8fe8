// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: the advertisement an ad view shows.
package com.vungle.warren.ui;

public class a {
}
