/*
 * Holds the activity it was built with and returns that same instance from provideActivity.
 */
package com.aldelia.taxofon.injection.module;

import android.app.Activity;

public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity provideActivity() {
        return activity;
    }
}
