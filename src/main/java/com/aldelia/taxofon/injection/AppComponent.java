/*
 * Hands out an activity component for the given ActivityModule, as
 * BaseActivity.getActivityComponent does.
 */
package com.aldelia.taxofon.injection;

import com.aldelia.taxofon.injection.module.ActivityModule;

public interface AppComponent {

    ActivityComponent newActivityComponent(ActivityModule activityModule);
}
