// Stand-in for SafeDK's DexBridge (not served here): logs the call.
package com.safedk.android.internal;

import android.content.Context;
import android.util.Log;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
        Log.d("SafeDK", "DexBridge.appClassOnCreateBefore " + context.getClass().getName());
    }
}
