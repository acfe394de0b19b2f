/*
 * Acts as a Unity host that asserts nothing. It sets up the activity, calls the plug-in methods as
 * game scripts would, and prints the results to standard output. The static block sends every log
 * line there too, so the Unity messages from MAXManager's synchronous ad calls appear in the order
 * they were made.
 */
package com.zalvirex.cong2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.zalvirex.advplugin.ADVAndroidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: starts the activity from the manifest, calls the plug-in as Unity's scripts
 * would, and prints what comes back. Run with: mvn test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    static {
        // Runs once, before any test, so the Unity messages logged by the activity and MAXManager
        // print alongside the println output.
        ShadowLog.stream = System.out;
    }

    @Test
    public void run() {
        ADVAndroidActivity activity = Robolectric.buildActivity(ADVAndroidActivity.class).setup().get();

        // _init must run first, or the version getters print their fallbacks "" and -1.
        activity._init();
        System.out.println("versionName: " + activity._getBundleVersionName());
        System.out.println("versionCode: " + activity._getBundleVersionCode());
        System.out.println("internet: " + activity._isInternetAvailable());
        activity._showAlert("Hello", "From Unity");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("alert title: " + shadowOf(dialog).getTitle());

        // Load calls come before show calls. Without a load each show would end in a not-ready
        // failure message.
        MAXManager max = new MAXManager(activity);
        max.loadBannerAd(0);
        max.loadInterstitialAd();
        max.showInterstitialAd();
        max.loadRewardedAd();
        max.showRewardedAd();
    }
}
