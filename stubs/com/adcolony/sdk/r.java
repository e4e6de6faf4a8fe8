// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: a reward's listener.
package com.adcolony.sdk;

public interface r {
    void onReward(q reward);
}
