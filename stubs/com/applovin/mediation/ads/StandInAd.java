// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): loads and shows an ad on the
// calling thread, with no ad server behind it. Shared by the three ad classes.
package com.applovin.mediation.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class StandInAd implements MaxAd {
    static final int NO_NETWORK_CODE = -1009;
    static final int NOT_READY_CODE = -24;

    final String adUnitId;
    final Context context;
    MaxAdListener listener;
    boolean ready;

    StandInAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    /** Ready with an active network connection; otherwise the load fails. */
    void load() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        ready = network != null && network.isConnected();
        if (ready) {
            listener.onAdLoaded(this);
        } else {
            listener.onAdLoadFailed(adUnitId, () -> NO_NETWORK_CODE);
        }
    }

    /** Plays a ready ad through to its end; an ad that is not ready fails to display. */
    void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this, () -> NOT_READY_CODE);
            return;
        }
        listener.onAdDisplayed(this);
        if (listener instanceof MaxRewardedAdListener) {
            MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
            rewarded.onRewardedVideoStarted(this);
            rewarded.onRewardedVideoCompleted(this);
            rewarded.onUserRewarded(this, new MaxReward() {
                public String getLabel() {
                    return "";
                }

                public int getAmount() {
                    return 0;
                }
            });
        }
        ready = false;
        listener.onAdHidden(this);
    }
}
