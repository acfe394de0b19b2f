// Stand-in for Fabric's Unity initializer (not served here): logs the call.
package io.fabric.unity.android;

import android.content.Context;
import android.util.Log;

public class FabricInitializer {
    public enum Caller { Android }

    public static void initializeFabric(Context context, Caller caller) {
        Log.d("Fabric", "initializeFabric " + caller);
    }
}
