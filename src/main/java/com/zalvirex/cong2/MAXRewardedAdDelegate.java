/*
 * Forwards rewarded-ad listener callbacks to Unity through MAXManager.Emit, tagged with adId. The
 * shown event is sent from onRewardedVideoStarted, not onAdDisplayed, and the completed callback
 * sends nothing. A reward is reported only through onUserRewarded, with the label and amount. A
 * display failure goes through the int overload to EmitRewardedVideoFailedToPlayEvent, so Unity
 * can tell it apart from EmitRewardedVideoFailedEvent for load errors.
 */
package com.zalvirex.cong2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class MAXRewardedAdDelegate
        implements MaxRewardedAdListener
{
    public MAXManager handle;
    public String adId;

    @Override
    public void onAdLoaded(MaxAd ad) {
        handle.Emit("EmitRewardedVideoLoadedEvent", adId);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        handle.Emit("EmitRewardedVideoFailedEvent", adId, Integer.toString(error.getCode()));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        handle.Emit("EmitRewardedVideoClosedEvent", adId);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        handle.Emit("EmitRewardedVideoClickedEvent", adId);
    }

    /**
     * Sends [adId, errorCode]. The SDK calls the MaxError form below, which hands on to this one.
     */
    public void onAdDisplayFailed(MaxAd ad, int error) {
        handle.Emit("EmitRewardedVideoFailedToPlayEvent", adId, Integer.toString(error));
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        handle.Emit("EmitRewardedVideoShownEvent", adId);
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The amount is sent as a string; for example, a reward labeled "coins" worth 10 sends
        // [adId,"coins","10"].
        handle.Emit("EmitRewardedVideoReceivedRewardEvent", adId, reward.getLabel(), Integer.toString(reward.getAmount()));
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        onAdDisplayFailed(ad, error.getCode());
    }
}
