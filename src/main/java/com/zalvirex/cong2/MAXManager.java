/*
 * Creates and owns one banner, one interstitial and one rewarded ad, each with a delegate that
 * points back to this manager. Every public load or show method posts its SDK call to the UI
 * thread, and results come back only through the delegates, which call Emit. Emit packs its string
 * arguments into a JSON array and sends it to the Unity object "MAXManager". The banner position
 * is shared state: loadBannerAd writes adViewPosition, and the banner delegate's load callback
 * reads it in PositionBannerForAdUnitIdentifier.
 */
package com.zalvirex.cong2;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;

class MAXManager {

    final String MAX_DEBUG_TAG = "MAXAndroid";
    Activity unityActivity;

    MAXBannerDelegate maxBannerDelegate;
    MAXInterstitialDelegate maxInterstitialDelegate;
    MAXRewardedAdDelegate maxRewardedAdDelegate;

    RelativeLayout bannerLayout;
    /**
     * Holds a position name matched in PositionBannerForAdUnitIdentifier. It is "BottomCenter"
     * from construction until loadBannerAd replaces it.
     */
    String adViewPosition;

    MaxAdView adViewAd;

    MaxInterstitialAd interstitialAd;
    MaxRewardedAd rewardedAd;

    MAXManager(Activity activity) {
        unityActivity = activity;

        maxBannerDelegate = new MAXBannerDelegate();
        maxBannerDelegate.handle = this;
        maxBannerDelegate.adId = "YOUR_BANNER_AD_UNIT_ID";

        maxInterstitialDelegate = new MAXInterstitialDelegate();
        maxInterstitialDelegate.handle = this;
        maxInterstitialDelegate.adId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

        maxRewardedAdDelegate = new MAXRewardedAdDelegate();
        maxRewardedAdDelegate.handle = this;
        maxRewardedAdDelegate.adId = "YOUR_REWARDED_AD_UNIT_ID";

        // Must exist before createBanner runs, because the posted runnable adds this view to
        // bannerLayout.
        adViewAd = new MaxAdView(maxBannerDelegate.adId, unityActivity);
        adViewAd.setListener(maxBannerDelegate);

        bannerLayout = new RelativeLayout(unityActivity);
        createBanner();

        adViewPosition = "BottomCenter";

        interstitialAd = new MaxInterstitialAd(maxInterstitialDelegate.adId, unityActivity);
        interstitialAd.setListener(maxInterstitialDelegate);

        rewardedAd = MaxRewardedAd.getInstance(maxRewardedAdDelegate.adId, unityActivity);
        rewardedAd.setListener(maxRewardedAdDelegate);
    }

    void createBanner() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The layout fills the whole content area, so the gravity set on it decides where
                // the banner sits on screen.
                unityActivity.addContentView(bannerLayout,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                bannerLayout.addView(adViewAd);
            }
        });
    }

    public void showBanner(final boolean isVisible) {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding uses GONE and stops auto-refresh, so a hidden banner takes no space and
                // does not reload. Showing it restarts auto-refresh.
                if(isVisible){
                    adViewAd.setVisibility(View.VISIBLE);
                    adViewAd.startAutoRefresh();
                } else {
                    adViewAd.setVisibility(View.GONE);
                    adViewAd.stopAutoRefresh();
                }
            }
        });
    }

    public void loadBannerAd(int index) {
        //0 ~ TOP; 1 ~ BOTTOM;
        adViewPosition = (index == 0) ? "TopCenter" : "BottomCenter";
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adViewAd.loadAd();
            }
        });
    }

    public void loadInterstitialAd() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        });
    }
    public void showInterstitialAd() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               interstitialAd.showAd();
            }
        });
    }


    public void loadRewardedAd() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        });
    }

    public void showRewardedAd() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd.showAd();
            }
        });
    }

    /**
     * Builds the payload by putting each argument into a JSONArray. For example,
     * Emit("EmitAdFailedEvent", "id", "204") sends ["id","204"], and a call with no extra
     * arguments sends [].
     */
    public void Emit(String callbackFunction, String ...args) {
        JSONArray jsonArray = new JSONArray();
        for (String arg : args) {
            jsonArray.put(arg);
        }
        String payload = jsonArray.toString();
        Log.d(MAX_DEBUG_TAG, "Sending message to Unity: MoPubManager#" + callbackFunction + payload);
        UnityPlayer.UnitySendMessage("MAXManager", callbackFunction, payload);
    }

    /**
     * Only the LEADER format gives 728x90. Every other format, including null, gives 320x50.
     */
    BannerSize getBannerSize(MaxAdFormat format) {
        if (MaxAdFormat.LEADER.equals(format)) {
            return new BannerSize(728, 90);
        } else {
            return new BannerSize(320, 50);
        }
    }

    /**
     * Names not matched below leave gravity at Gravity.NO_GRAVITY. The maxAd argument
     * is not read.
     */
    void PositionBannerForAdUnitIdentifier(MaxAd maxAd) {
        int gravity = Gravity.NO_GRAVITY;

        // loadBannerAd only ever sets "TopCenter" or "BottomCenter", so the other branches are
        // reached only if adViewPosition is set somewhere else. For example, "TopCenter" gives
        // CENTER_HORIZONTAL|TOP.
        if ("TopLeft".equals(adViewPosition))
            gravity = Gravity.LEFT|Gravity.TOP;
        else if ("TopCenter".equals(adViewPosition))
            gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        else if ("TopRight".equals(adViewPosition))
            gravity = Gravity.RIGHT|Gravity.TOP;
        else if ("Centered".equals(adViewPosition))
            gravity = Gravity.CENTER;
        else if ("BottomLeft".equals(adViewPosition))
            gravity = Gravity.LEFT|Gravity.BOTTOM;
        else if ("BottomCenter".equals(adViewPosition))
            gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        else if ("BottomRight".equals(adViewPosition))
            gravity = Gravity.RIGHT|Gravity.BOTTOM;

        bannerLayout.setGravity(gravity);
    }
}
