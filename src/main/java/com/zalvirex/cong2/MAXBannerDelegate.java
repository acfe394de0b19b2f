/*
 * Receives banner events from a MaxAdView and forwards some of them to Unity through
 * MAXManager.Emit, tagged with adId. The manager must set handle and adId before the SDK calls
 * back. A successful load also asks the manager to re-apply the banner position, and the
 * displayed, hidden and display-failed callbacks send nothing.
 */
package com.zalvirex.cong2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

class MAXBannerDelegate
    implements MaxAdViewAdListener
{
    public MAXManager handle;
    public String adId;

    @Override
    public void onAdLoaded(MaxAd ad) {
        handle.Emit("EmitAdLoadedEvent", adId, "0");
        // Applies the position last chosen in loadBannerAd, so a position change takes effect only
        // when a load succeeds.
        handle.PositionBannerForAdUnitIdentifier(ad);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Sends the stored adId rather than the adUnitId argument, followed by the error code as a
        // string.
        handle.Emit("EmitAdFailedEvent", adId, Integer.toString(error.getCode()));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        handle.Emit("EmitAdClickedEvent", adId);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        handle.Emit("EmitAdExpandedEvent", adId);
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        handle.Emit("EmitAdCollapsedEvent", adId);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
