// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): a reward for a rewarded ad.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
