package com.zalvirex.cong2;

import android.content.Context;
import android.support.multidex.MultiDex;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On the JVM the support library's MultiDex.install throws, as the VM is not ART; on ART it does
 * nothing. This shadow lets Robolectric start the real ADVApplication.
 */
@Implements(MultiDex.class)
public class ShadowMultiDex {
    @Implementation
    protected static void install(Context context) {
    }
}
