/*
 * Application class that installs MultiDex when the base context is attached. In onCreate it logs,
 * calls the DexBridge hook before super.onCreate, and then starts Fabric for the Unity runtime
 * with the Android caller tag.
 */
package com.zalvirex.cong2;

import android.content.Context;
import android.support.multidex.MultiDex;

import androidx.multidex.MultiDexApplication;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import io.fabric.unity.android.FabricInitializer;

public class ADVApplication extends MultiDexApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/zalvirex/cong2/ADVApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);

        super.onCreate();
        FabricInitializer.initializeFabric(this, FabricInitializer.Caller.Android);

    }
}
