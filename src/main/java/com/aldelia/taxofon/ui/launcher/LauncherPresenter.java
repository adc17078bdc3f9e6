package com.aldelia.taxofon.ui.launcher;

import android.util.Log;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.http.response.user_info.UserInfoResponse;
import com.aldelia.taxofon.ui.base.BasePresenter;

import l.f_2;
import l.k_2;
import l.l_2;

import rx.schedulers.Schedulers;

/**
 * Chooses the first screen. A user info status of true goes to main. Otherwise the Boolean from
 * isTermsAccepted decides: true shows the intro, false shows register/login.
 */
public class LauncherPresenter extends BasePresenter<LauncherView> {


    private static final String TAG = "c";
    private final DataManager dataManager;

    l_2 subscription;

    public LauncherPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(LauncherView mvpView) {
        super.attachView(mvpView);
    }

    public void checkIntroScreen() {
        // Kept in its own field instead of going through addSubscription. detachView unsubscribes
        // it separately.
        subscription =
                dataManager.isTermsAccepted()
                .a(l.m.b.a_2.b())
                .b(Schedulers.io())
                .a(new k_2<Boolean>() {
                    @Override
                    public void a() {
                        m.a.a_2.a("Check needs intro screen onCompleted");
                    }

                    @Override
                    public void a(Throwable e) {
                        m.a.a_2.a(e, "Check needs intro screen onError");
                    }

                    @Override
                    public void a(Boolean showIntro) {
                        m.a.a_2.a("Checking needs intro screen, show intro: %s", showIntro);
                        Log.e(TAG, "ShowIntro "+ showIntro);
                        if (showIntro) {
                            getView().navigateToIntro();
                        } else {
                            getView().navigateToRegisterLogin();
                        }
                    }
                });
    }

    public void checkLoginStatus() {
        addSubscription(
                dataManager.fetchUserInfo()
                .b(Schedulers.io())
                .a(l.m.b.a_2.b())
                .a(new f_2<UserInfoResponse>() {

                    @Override
                    public void a() { }

                    @Override
                    public void a(Throwable e) {
                        // Any error while fetching user info falls through to the intro check,
                        // never to main.
                        Log.e(TAG, e.getMessage());
                        checkIntroScreen();
                    }

                    @Override
                    public void a(UserInfoResponse userInfoResponse) {
                        Log.e(TAG, userInfoResponse.getStatus() + "");
                        // A false status is treated the same as a failed fetch.
                        if(!userInfoResponse.getStatus()){
                            checkIntroScreen();
                        }
                        else
                            getView().navigateToMain();
                    }
                })
        );
    }

    @Override
    public void detachView() {
        super.detachView();
        // Only the intro-check subscription is held here. The login-status one was registered
        // through addSubscription.
        if(subscription != null) {
            subscription.unsubscribe();
        }
    }
}
