/*
 * Extends the Unity player activity to give Unity a few device services: network state, native
 * alerts and the app's version. onCreate stores the activity in the static context and fetches the
 * ConnectivityManager, and checkInternet needs that manager, so it must not run before onCreate.
 * While the activity is resumed, a connectivity broadcast receiver pushes "1" or "0" to the Unity
 * object "Main". The version getters return real values only after _init has loaded the
 * PackageInfo; before that they return "" and -1.
 */
package com.zalvirex.advplugin;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class ADVAndroidActivity extends com.unity3d.player.UnityPlayerActivity {

    final String DEBUG_TAG = "ADVAndroidActivity";

    /**
     * Set in onCreate and used by _showAlert as the dialog's context, so an alert requested before
     * onCreate would have no context.
     */
    public static Context context;
    /**
     * Stays null until _init succeeds, and stays null if the package lookup fails.
     */
    PackageInfo packageInfo = null;
    ConnectivityManager connectivityManager = null;

    /**
     * Re-checks the live network state on each connectivity broadcast instead of reading the
     * intent's extras. It then sends "1" (connected or connecting) or "0" to
     * Main.OnInternetAvailabilityChanged.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {
            Log.d(DEBUG_TAG, "onreceive broadcast");
            if (checkInternet()) {
                UnityPlayer.UnitySendMessage("Main", "OnInternetAvailabilityChanged", "1");
            } else {
                UnityPlayer.UnitySendMessage("Main", "OnInternetAvailabilityChanged", "0");
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        Log.d(DEBUG_TAG, "onCreate");
        super.onCreate(savedInstanceState);
        context = this;
        connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void onResume() {
        Log.d(DEBUG_TAG, "onResume");
        super.onResume();
        // Registered on every resume and paired with the unregister in onPause, so changes that
        // happen while paused are not reported. The first broadcast after registering reports the
        // current state.
        registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void onStart(){
        Log.d(DEBUG_TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onPause() {
        Log.d(DEBUG_TAG, "onPause");
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Flags 0 asks for no extra package data. If the lookup throws NameNotFoundException, only the
     * stack trace is printed and packageInfo stays null.
     */
    public void _init() {
        Log.d(DEBUG_TAG, "Called from unity:: Init");

        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void _showAlert(final String titleFinal, final String messageFinal) {
        Log.d(DEBUG_TAG, "show alert");
        // Dialogs must be built on the UI thread, and this method may be called from another
        // thread. The OK button has no listener and just dismisses the dialog.
        runOnUiThread(new Runnable(){
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(titleFinal);
                builder.setMessage(messageFinal);
                builder.setPositiveButton("OK", null);
                builder.create().show();
            }
        });
    }

    public boolean _isInternetAvailable() {
        Log.d(DEBUG_TAG, "Called from unity:: isInternetAvailable");

        return checkInternet();
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null. It returns true while a network is still connecting, not only once it is connected.
     */
    boolean checkInternet(){
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    public String _getBundleVersionName () {
        Log.d(DEBUG_TAG, "Called from unity:: getBundleVersionName");
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    public int _getBundleVersionCode () {
        Log.d(DEBUG_TAG, "Called from unity:: getBundleVersionCode");
        return packageInfo == null ? -1 : packageInfo.versionCode;
    }

}
