/*
 * Once registered as a shadow, calls to resolveAndroidApiVersion of the named class come here, and
 * the answer is the SDK level Robolectric is simulating.
 */
package com.aldelia.taxofon;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test support: RxJava 1's PlatformDependent reads android.os.Build through the system class
 * loader, which has no Android classes under Robolectric; this answers the SDK level directly.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
