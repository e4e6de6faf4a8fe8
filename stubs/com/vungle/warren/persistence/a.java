// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: the SDK's cache folder.
package com.vungle.warren.persistence;

public class a {
}
