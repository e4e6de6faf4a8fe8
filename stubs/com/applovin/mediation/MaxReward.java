// Stand-in for the AppLovin SDK's MAX mediation (com.applovin:applovin-sdk 11.4.2), not served here: a reward.
package com.applovin.mediation;

public class MaxReward {
}
