// Stand-in for the Dorlebex SDK, which only this app has: the SDK's debug flag.
package com.dorlebex.sdk.api.general.utils;

public class a {
    public static boolean b;
}
