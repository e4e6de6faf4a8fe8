// Stand-in for the Dorlebex SDK, which only this app has: a listener of the SDK's start.
package com.dorlebex.sdk.api.interfaces;

public interface a {
    void onInitSuccess();

    void onInitError(String error);
}
