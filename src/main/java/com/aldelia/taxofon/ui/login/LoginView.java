/*
 * Callbacks that LoginPresenter drives: loading on and off, login success, SMS verification,
 * password-reset confirmation, and error display for ApiException or any Throwable.
 */
package com.aldelia.taxofon.ui.login;

import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.ui.base.MvpView;

public interface LoginView extends MvpView {
    void onLoginSuccess();
    void showApiError(ApiException e);
    void showError(Throwable throwable);
    void showLoading();
    void hideLoading();
    void showSmsVerification();
    void showPasswordResetSent();
}
