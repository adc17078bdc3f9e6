/*
 * Lists the navigation targets the launcher presenter chooses between after its checks.
 */
package com.aldelia.taxofon.ui.launcher;

import com.aldelia.taxofon.ui.base.MvpView;

public interface LauncherView extends MvpView {

    void navigateToMain();

    void navigateToRegisterLogin();

    void navigateToIntro();

}
