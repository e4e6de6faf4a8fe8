// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: the SDK's repository.
package com.vungle.warren.persistence;

public class g {
}
