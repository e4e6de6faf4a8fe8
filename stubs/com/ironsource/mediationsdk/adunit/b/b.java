// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk 7.x), not served here: an ad unit's event.
package com.ironsource.mediationsdk.adunit.b;

public enum b {
    LOAD_AD,
    SHOW_AD
}
