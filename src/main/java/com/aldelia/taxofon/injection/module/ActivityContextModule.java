/*
 * Static helper that returns the Activity held by an ActivityModule; the private constructor keeps
 * the class from being instantiated.
 */
package com.aldelia.taxofon.injection.module;

import android.app.Activity;

public final class ActivityContextModule {

    private ActivityContextModule() {
    }

    public static Activity provideContext(ActivityModule module) {
        return module.provideActivity();
    }
}
