/*
 * Exercises ADVAndroidActivity under Robolectric and checks its effects through log lines.
 * Messages to Unity appear under the tag "Unity" as "object.method payload". SafeDK and Fabric
 * calls appear under their own tags. Tests change the network on the shadow ConnectivityManager,
 * send connectivity broadcasts, pause the activity or call from another thread, then run queued
 * main-looper work and read the logs in the order they were written.
 */
package com.zalvirex.advplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.zalvirex.cong2.ADVApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ADVAndroidActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own activity.
     * setup() has already taken it to the resumed state.
     */
    private final ActivityController<ADVAndroidActivity> controller = Robolectric.buildActivity(ADVAndroidActivity.class).setup();
    private final ADVAndroidActivity activity = controller.get();

    /**
     * Keeps the messages in the order they were logged and drops every tag not asked for. The
     * SafeDK and Fabric lines can then be compared as one ordered list.
     */
    private static List<String> logs(String... tags) {
        List<String> wanted = Arrays.asList(tags);
        return ShadowLog.getLogs().stream().filter(log -> wanted.contains(log.tag))
                .map(log -> log.msg).collect(Collectors.toList());
    }

    private void broadcastConnectivity() {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The main looper is not run automatically here, so the receiver only runs after this idle
        // call; asserting earlier would see no message.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setActiveNetwork(NetworkInfo network) {
        // Passing null leaves the activity with no active network.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    @Test
    public void applicationRunsSafeDKThenFabric() {
        assertTrue(activity.getApplication() instanceof ADVApplication);
        // The expected order is the SafeDK logger line, then DexBridge before the application's
        // onCreate, then the Fabric initialisation.
        assertEquals(Arrays.asList("SafeDK|SafeDK: App> Lcom/zalvirex/cong2/ADVApplication;->onCreate()V",
                "DexBridge.appClassOnCreateBefore com.zalvirex.cong2.ADVApplication", "initializeFabric Android"),
                logs("SafeDK", "Fabric"));
    }

    @Test
    public void connectivityBroadcastSendsOneWhileConnected() {
        broadcastConnectivity();
        // With the default active network connected, one broadcast produces exactly one message
        // with payload 1.
        assertEquals(Arrays.asList("Main.OnInternetAvailabilityChanged 1"), logs("Unity"));
    }

    @Test
    public void noNetworkSendsZeroAndIsNotAvailable() {
        setActiveNetwork(null);
        broadcastConnectivity();
        assertEquals(Arrays.asList("Main.OnInternetAvailabilityChanged 0"), logs("Unity"));
        assertFalse(activity._isInternetAvailable());
    }

    @Test
    public void noMessageAfterPause() {
        // After pause the broadcast reaches no handler that messages Unity, so the "Unity" log
        // stays empty.
        controller.pause();
        broadcastConnectivity();
        assertTrue(logs("Unity").isEmpty());
    }

    @Test
    public void versionComesFromManifestAfterInit() {
        // _init is what loads the version: before it the getters give "" and -1, and after it they
        // give the manifest's "1.0" and 1.
        activity._init();
        assertEquals("1.0", activity._getBundleVersionName());
        assertEquals(1, activity._getBundleVersionCode());
    }

    @Test
    public void versionGettersFallBackBeforeInit() {
        assertEquals("", activity._getBundleVersionName());
        assertEquals(-1, activity._getBundleVersionCode());
    }

    @Test
    public void connectingNetworkCountsAsAvailable() {
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        // The network is only CONNECTING, yet the activity still reports it as available.
        assertTrue(activity._isInternetAvailable());
    }

    @Test
    public void showAlertBuildsDialogOnUiThread() throws InterruptedException {
        // Calls _showAlert from a separate thread, as Unity scripts would. join() makes sure the
        // call has returned before the check below.
        Thread unityThread = new Thread(() -> activity._showAlert("Title", "Message"));
        unityThread.start();
        unityThread.join();
        // No dialog exists yet, so the alert must have been posted to the main thread and not
        // built on the calling thread.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Message", shadowOf(dialog).getMessage());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }
}
