/*
 * Picks the start screen in two asynchronous RxJava 1 steps. checkLoginStatus fetches user info on
 * the io scheduler; when that fails or reports a false status, it chains into checkIntroScreen,
 * which reads the intro flag and navigates. Results are delivered on the Android main thread, so
 * the view can start activities directly. The login subscription goes through addSubscription,
 * while the intro subscription is kept in a field and cancelled in detachView.
 */
package com.aldelia.taxofon.ui.launcher;

import android.util.Log;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.http.response.user_info.UserInfoResponse;
import com.aldelia.taxofon.ui.base.BasePresenter;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Chooses the first screen. A user info status of true goes to main. Otherwise the Boolean from
 * isShowIntro decides: true shows the intro, false shows register/login.
 */
public class LauncherPresenter extends BasePresenter<LauncherView> {


    private static final String TAG = "c";
    private final DataManager dataManager;

    /**
     * Holds only the latest intro-check subscription; each checkIntroScreen call overwrites it.
     */
    Subscription subscription;

    public LauncherPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(LauncherView mvpView) {
        super.attachView(mvpView);
    }

    public void checkIntroScreen() {
        // Putting observeOn before subscribeOn still works in RxJava 1: subscribeOn moves the
        // source to io wherever it appears, and observeOn switches delivery to the main thread.
        subscription =
                dataManager.isShowIntro()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("Check needs intro screen onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error here is only logged, so no navigation happens and the launcher
                        // stays on screen.
                        Timber.d(e, "Check needs intro screen onError");
                    }

                    @Override
                    public void onNext(Boolean showIntro) {
                        Timber.d("Checking needs intro screen, show intro: %s", showIntro);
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoResponse>() {

                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure to fetch user info, whatever its cause, is handled like a
                        // logged-out user and goes on to the intro check.
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        checkIntroScreen();
                    }

                    @Override
                    public void onNext(UserInfoResponse userInfoResponse) {
                        Log.e(TAG, userInfoResponse.getStatus() + "");
                        // A false status takes the same path as a fetch error, so both end in the
                        // intro check.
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
        if(subscription != null) {
            subscription.unsubscribe();
        }
    }
}
