/*
 * Adds a payment card through a hosted web page in two steps. onCreate calls CardApi's
 * initializeAddCard. On a complete response it stores the payment reference in AppPreferences,
 * loads the payment link in the WebView and watches for the customer return URL. When a page under
 * that URL starts loading, verifyPayment blanks the WebView, shows the loader and sends the stored
 * reference to finalizeAddCard. The reference is passed between the two steps through preferences,
 * not a field. Every failure shows an error toast and closes the screen, and a finished
 * verification also closes it.
 */
package com.aldelia.taxofon.ui.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.model.http.request.PaymentReference;
import com.aldelia.taxofon.data.model.http.response.payment.PaymentResponse;
import com.aldelia.taxofon.data.model.http.response.result.ResultResponse;
import com.aldelia.taxofon.data.network.CardApi;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DialogFactory;
import com.google.android.material.snackbar.Snackbar;
import com.modera.takso.R;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCardWebViewActivity extends BaseActivity {

    private WebView webView;
    private LoadingDialog progressDialog;
    /**
     * Kept so that onDestroy can cancel the first request. A cancelled call reports through
     * onFailure, which then returns early.
     */
    private Call<PaymentResponse> initCall;

    @Inject
    CardApi cardService;

    @Inject
    AppPreferences preferences;

    /**
     * Matching is done by prefix, so the return URL with any query or path added after it also
     * triggers the callback. On a match, the callback runs in place of the default onPageStarted
     * handling.
     */
    static class RedirectWebViewClient extends WebViewClient {
        private final String returnUrl;
        private final Runnable onReturnUrlReached;

        public RedirectWebViewClient(String returnUrl, Runnable onReturnUrlReached) {
            this.returnUrl = returnUrl;
            this.onReturnUrlReached = onReturnUrlReached;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (url.startsWith(returnUrl)) {
                onReturnUrlReached.run();
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript is turned on for the hosted payment page.
        settings.setJavaScriptEnabled(true);

        showProgressDialog();
        initCall = cardService.initializeAddCard();
        initCall.enqueue(createInitCallback());
    }

    private Callback<PaymentResponse> createInitCallback() {
        return new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                PaymentResponse paymentResponse = response.body();
                // A null body, which Retrofit gives for a non-2xx response, is treated the same as
                // an incomplete response: the user gets a toast and the screen closes.
                if (paymentResponse != null && paymentResponse.isComplete()) {
                    // verifyPayment reads this same key later, so the two strings must match.
                    preferences.putPreference("PREF_EVERY_PAY_ADD_CARD_PAYMENT_REFERENCE", paymentResponse.paymentReference);
                    String redirectUrl = paymentResponse.customerReturnUrl;

                    // The client is set before loadUrl so that a redirect to the return URL is
                    // caught even on the first navigation.
                    webView.setWebViewClient(new RedirectWebViewClient(redirectUrl, () -> {
                        verifyPayment();
                    }));

                    webView.loadUrl(paymentResponse.paymentLink);
                    dismissProgressDialog();
                } else {
                    showErrorToast();
                    closeScreen();
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // Cancellation comes only from onDestroy. The activity is already going away, so
                // it needs neither a toast nor finish.
                if (call.isCanceled()) {
                    return;
                }
                showErrorToast();
                closeScreen();
            }
        };
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the WebView's pages and history after the activity is recreated.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        if (initCall != null) {
            initCall.cancel();
        }
        super.onDestroy();
    }

    private void showProgressDialog() {
        progressDialog = DialogFactory.createLoadingDialog("", false);
        progressDialog.show(getSupportFragmentManager(), null);
    }

    private void dismissProgressDialog() {
        // The null check lets this run more than once, for example from closeScreen after the
        // loader has already been dismissed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void closeScreen() {
        // The finalize call is not cancelled, as it saves the card; after destroy only its toast
        // remains.
        if (isDestroyed()) {
            return;
        }
        dismissProgressDialog();
        finish();
    }

    private void verifyPayment() {
        // The return page is replaced with blank content so that it does not show while the
        // finalize call runs.
        clearWebView();
        showProgressDialog();
        String paymentReference = preferences.getRequiredPreference("PREF_EVERY_PAY_ADD_CARD_PAYMENT_REFERENCE");
        cardService.finalizeAddCard(new PaymentReference(paymentReference)).enqueue(createVerifyCallback());
    }

    private Callback<ResultResponse> createVerifyCallback() {
        return new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                // The screen closes before the toast. The toast uses the application context, so
                // it still shows after finish.
                closeScreen();
                ResultResponse result = response.body();
                // Success requires all three: an HTTP 2xx status, a body, and a result of exactly
                // "OK". Calling equals on the literal makes a null result count as failure.
                if (!response.isSuccessful() || result == null || !"OK".equals(result.result)) {
                    showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                closeScreen();
                showErrorToast();
            }
        };
    }

    private void clearWebView() {
        webView.loadData("", "text/plain", "");
    }

    private void showErrorToast() {
        // The application context keeps the toast valid after this activity has finished.
        Toast.makeText(getApplicationContext(), getString(R.string.error_message_empty_array), Toast.LENGTH_LONG).show();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AddCardWebViewActivity.class);
    }

    @Override
    public Snackbar showUnpaidSnackbar() {
        return null;
    }
}
