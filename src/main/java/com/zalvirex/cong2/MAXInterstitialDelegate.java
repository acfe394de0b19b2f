/*
 * Maps interstitial listener callbacks to named Unity events through MAXManager.Emit. Each payload
 * is [adId], or [adId, code] for failures. A load failure and a display failure both emit
 * EmitInterstitialFailedEvent, so Unity cannot tell them apart by event name, only by context. The
 * manager sets handle and adId right after construction, before any ad is loaded.
 */
package com.zalvirex.cong2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class MAXInterstitialDelegate
    implements MaxAdListener
{
    public MAXManager handle;
    public String adId;

    @Override
    public void onAdLoaded(MaxAd ad) {
        handle.Emit("EmitInterstitialLoadedEvent", adId);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Uses the stored adId, not the adUnitId passed in.
        handle.Emit("EmitInterstitialFailedEvent", adId, Integer.toString(error.getCode()));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        handle.Emit("EmitInterstitialShownEvent", adId);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        handle.Emit("EmitInterstitialDismissedEvent", adId);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        handle.Emit("EmitInterstitialClickedEvent", adId);
    }


    /**
     * Sends [adId, errorCode]. The SDK calls the MaxError form below, which hands on to this one.
     */
    public void onAdDisplayFailed(MaxAd ad, int error) {
        handle.Emit("EmitInterstitialFailedEvent", adId, Integer.toString(error));
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        onAdDisplayFailed(ad, error.getCode());
    }
}
