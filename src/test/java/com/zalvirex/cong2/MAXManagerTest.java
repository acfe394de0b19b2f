/*
 * Drives MAXManager against ad classes that load and show synchronously on the calling thread. A
 * load succeeds only when the activity's active network is connected. Because of this, every Unity
 * message caused by a call can be collected as soon as the call returns. Each message has the form
 * "MAXManager.<event> [payload]", where the payload is a list of quoted strings that starts with
 * the ad unit id. Callbacks that the ads never fire themselves, such as clicks, are driven by
 * calling MAXManager's delegates directly.
 */
package com.zalvirex.cong2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;

import com.applovin.mediation.MaxReward;
import com.zalvirex.advplugin.ADVAndroidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MAXManagerTest {
    /**
     * The ids include their quotes because every payload element is quoted. For example, loading
     * the banner yields [ "YOUR_BANNER_AD_UNIT_ID","0" ].
     */
    private static final String BANNER = "\"YOUR_BANNER_AD_UNIT_ID\"";
    private static final String INTERSTITIAL = "\"YOUR_INTERSTITIAL_AD_UNIT_ID\"";
    private static final String REWARDED = "\"YOUR_REWARDED_AD_UNIT_ID\"";

    private final ADVAndroidActivity activity = Robolectric.buildActivity(ADVAndroidActivity.class).setup().get();
    /**
     * Each test gets a new activity and manager. The constructor has already placed the banner
     * views, as the first test checks.
     */
    private final MAXManager max = new MAXManager(activity);

    /** The messages that reach Unity while calls run. */
    private static List<String> unity(Runnable calls) {
        // Clearing first keeps earlier output, such as start-up logs, out of the returned list.
        ShadowLog.clear();
        calls.run();
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerLoadsAtTopOrBottom() {
        // The banner layout sits directly in the content view, and the ad view sits inside that
        // layout.
        assertSame(activity.findViewById(android.R.id.content), max.bannerLayout.getParent());
        assertSame(max.bannerLayout, max.adViewAd.getParent());

        assertEquals(Arrays.asList("MAXManager.EmitAdLoadedEvent [" + BANNER + ",\"0\"]"), unity(() -> max.loadBannerAd(0)));
        // Position 0 places the banner at the top and 1 at the bottom, both centred horizontally.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, max.bannerLayout.getGravity());
        max.loadBannerAd(1);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, max.bannerLayout.getGravity());
    }

    @Test
    public void showBannerShowsAndRefreshesOrHidesAndStops() {
        max.showBanner(true);
        assertEquals(View.VISIBLE, max.adViewAd.getVisibility());
        // The ad view only records auto-refresh as a flag, so the test can read it directly.
        assertTrue(max.adViewAd.autoRefresh);
        max.showBanner(false);
        assertEquals(View.GONE, max.adViewAd.getVisibility());
        assertFalse(max.adViewAd.autoRefresh);
    }

    @Test
    public void interstitialLoadsAndShows() {
        // show() fires displayed and then hidden right after the load, which gives loaded, shown,
        // dismissed in that order with no click event.
        assertEquals(Arrays.asList("MAXManager.EmitInterstitialLoadedEvent [" + INTERSTITIAL + "]",
                "MAXManager.EmitInterstitialShownEvent [" + INTERSTITIAL + "]",
                "MAXManager.EmitInterstitialDismissedEvent [" + INTERSTITIAL + "]"),
                unity(() -> { max.loadInterstitialAd(); max.showInterstitialAd(); }));
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        // The rewarded ad also fires started and completed, but Unity receives only loaded, shown,
        // reward and closed. The default reward has an empty label and amount 0.
        assertEquals(Arrays.asList("MAXManager.EmitRewardedVideoLoadedEvent [" + REWARDED + "]",
                "MAXManager.EmitRewardedVideoShownEvent [" + REWARDED + "]",
                "MAXManager.EmitRewardedVideoReceivedRewardEvent [" + REWARDED + ",\"\",\"0\"]",
                "MAXManager.EmitRewardedVideoClosedEvent [" + REWARDED + "]"),
                unity(() -> { max.loadRewardedAd(); max.showRewardedAd(); }));
    }

    @Test
    public void loadsWithoutNetworkFailWithCode() {
        // With no active network each load fails with NO_NETWORK_CODE, and each ad type reports it
        // as "-1009" under its own failure event.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList("MAXManager.EmitAdFailedEvent [" + BANNER + ",\"-1009\"]",
                "MAXManager.EmitInterstitialFailedEvent [" + INTERSTITIAL + ",\"-1009\"]",
                "MAXManager.EmitRewardedVideoFailedEvent [" + REWARDED + ",\"-1009\"]"),
                unity(() -> { max.loadBannerAd(0); max.loadInterstitialAd(); max.loadRewardedAd(); }));
    }

    @Test
    public void showsBeforeLoadFailWithCode() {
        // Showing before any load fails with NOT_READY_CODE ("-24"). Interstitials report this as
        // a plain failure, while rewarded ads report it as failed-to-play.
        assertEquals(Arrays.asList("MAXManager.EmitInterstitialFailedEvent [" + INTERSTITIAL + ",\"-24\"]",
                "MAXManager.EmitRewardedVideoFailedToPlayEvent [" + REWARDED + ",\"-24\"]"),
                unity(() -> { max.showInterstitialAd(); max.showRewardedAd(); }));
    }

    @Test
    public void rewardPayloadCarriesLabelAndAmount() {
        MaxReward reward = new MaxReward() {
            public String getLabel() {
                return "coins";
            }

            public int getAmount() {
                return 10;
            }
        };
        assertEquals(Arrays.asList("MAXManager.EmitRewardedVideoReceivedRewardEvent [" + REWARDED + ",\"coins\",\"10\"]"),
                unity(() -> max.maxRewardedAdDelegate.onUserRewarded(null, reward)));
    }

    @Test
    public void clicksExpandAndCollapseReachUnity() {
        assertEquals(Arrays.asList("MAXManager.EmitAdClickedEvent [" + BANNER + "]",
                "MAXManager.EmitAdExpandedEvent [" + BANNER + "]",
                "MAXManager.EmitAdCollapsedEvent [" + BANNER + "]",
                "MAXManager.EmitInterstitialClickedEvent [" + INTERSTITIAL + "]",
                "MAXManager.EmitRewardedVideoClickedEvent [" + REWARDED + "]"),
                unity(() -> {
                    // The ad classes never fire click, expand or collapse callbacks, so the
                    // delegates are called directly with a null ad, one per ad type.
                    max.maxBannerDelegate.onAdClicked(null);
                    max.maxBannerDelegate.onAdExpanded(null);
                    max.maxBannerDelegate.onAdCollapsed(null);
                    max.maxInterstitialDelegate.onAdClicked(null);
                    max.maxRewardedAdDelegate.onAdClicked(null);
                }));
    }
}
