// Stand-in for the Dorlebex SDK, which only this app has: an event of the SDK on the bus; action 1 means started.
package com.dorlebex.sdk.api.general;

public class SdkEvent {
    public final int action;

    public SdkEvent(int action) {
        this.action = action;
    }
}
