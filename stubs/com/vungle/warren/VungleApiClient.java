// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: the SDK's API client.
package com.vungle.warren;

public class VungleApiClient {
}
