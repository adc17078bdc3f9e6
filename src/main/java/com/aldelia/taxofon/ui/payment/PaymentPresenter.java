/*
 * Presenter for the payment screen that turns DataManager results into calls on PaymentView.
 * attachView subscribes to the validation-required flag. loadPaymentMethods, deleteCard and
 * loadTransactions each start one request and send success, API failure or a thrown error to the
 * view. Every subscription goes through addSubscription in BasePresenter, and every callback calls
 * getView(), so these methods expect attachView to have run and the view to be attached when
 * results arrive.
 */
package com.aldelia.taxofon.ui.payment;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Card;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.aldelia.taxofon.data.model.http.response.delete_card.DeleteCardResponse;
import com.aldelia.taxofon.data.model.http.response.payment_methods.ResponseDataPaymentMethods;
import com.aldelia.taxofon.data.model.http.response.transactions.TransactionsResponse;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.aldelia.taxofon.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PaymentPresenter extends BasePresenter<PaymentView> {

    /**
     * The single data source for every request, set once in the constructor.
     */
    private DataManager dataSource;

    public PaymentPresenter(DataManager dataSource) {
        this.dataSource = dataSource;
    }

    public void attachView(PaymentView view) {
        super.attachView(view);

        // The validation-required flag from the data manager goes straight to
        // showEmailValidationOrMethods. The subscription is held with the others through
        // addSubscription.
        addSubscription(dataSource.observeValidationRequired()
                .subscribe(getView()::showEmailValidationOrMethods));
    }

    public void loadPaymentMethods() {

        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, so the view calls in the callbacks happen on the UI thread.
        addSubscription(dataSource.fetchPaymentMethods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseDataPaymentMethods>() {

                    @Override
                    public void onCompleted() {
                        Timber.d("loadPaymentMethods onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "loadPaymentMethods onError");
                        getView().showError(e);
                    }

                    @Override
                    public void onNext(ResponseDataPaymentMethods responseDataPaymentMethods) {
                        Timber.d("loadPaymentMethods onNext %s", responseDataPaymentMethods);

                        // A false status means the server answered with an error. Its error code
                        // and message become an ApiError, which is wrapped in ApiException and
                        // passed to showError, and no method lists are shown.
                        if (responseDataPaymentMethods.getStatus()) {
                            List<PaymentMethod> paymentMethods = responseDataPaymentMethods.getPaymentMethods();

                            // A successful status with a null list is treated as an error. An
                            // empty list instead falls through to both "no methods" calls.
                            if (paymentMethods != null) {
                                List<PaymentMethod> creditCards = new ArrayList<>();
                                List<PaymentMethod> mpsMethods = new ArrayList<>();

                                // Split the methods into MPS methods and credit cards; other types are ignored
                                for (int i = 0; paymentMethods.size() > 0 && i < paymentMethods.size(); i++) {
                                    PaymentMethod paymentMethod = paymentMethods.get(i);

                                    // Types are matched exactly and case-sensitively. For example,
                                    // with types mps, credit_card and cash, the first goes to
                                    // mpsMethods, the second to creditCards, and cash is dropped.
                                    if (paymentMethod.getType().equals("mps"))
                                        mpsMethods.add(paymentMethod);
                                    else if (paymentMethod.getType().equals("credit_card"))
                                        creditCards.add(paymentMethod);
                                }

                                // The MPS outcome and the credit-card outcome are decided
                                // separately, so the view gets one call from each pair. A response
                                // with only credit cards still triggers showNoPaymentMethods.
                                if (mpsMethods.size() > 0) {
                                    getView().showMpsMethods(mpsMethods);
                                } else {
                                    getView().showNoPaymentMethods();
                                }

                                if (creditCards.size() > 0) {
                                    // Each credit card is converted with toPaymentCard, and the
                                    // server's order is kept.
                                    List<Card> cards = new ArrayList<>();

                                    for (PaymentMethod creditCard : creditCards) {
                                        cards.add(creditCard.toPaymentCard());
                                    }

                                    getView().showCreditCards(cards);
                                } else {
                                    getView().showNoCreditCards();
                                }
                            } else {
                                getView().showError(new Exception("Something went wrong"));
                            }
                        } else {
                            ApiError error = ApiError.create(responseDataPaymentMethods.getErrorCode(), responseDataPaymentMethods.getMessage());
                            getView().showError(new ApiException(error));
                        }
                    }
                }));
    }

    /**
     * This override only delegates to BasePresenter.detachView.
     */
    @Override
    public void detachView() {
        super.detachView();
    }

    public void deleteCard(Card card) {
        // No subscribeOn or observeOn is applied here, unlike the other two requests, so these
        // callbacks run on whatever thread the deleteCard observable emits on.
        addSubscription(dataSource.deleteCard(card)
                .subscribe(new Subscriber<DeleteCardResponse>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("deleteCard onComplete");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "deleteCard onError");

                        getView().showError(e);
                    }

                    @Override
                    public void onNext(DeleteCardResponse deleteCardResponse) {
                        Timber.d("deleteCard onNext: %s", deleteCardResponse);
                        // onCardDeleted is the only success signal, and nothing in this method
                        // reloads the payment method list.
                        if (deleteCardResponse.getStatus()) {
                            getView().onCardDeleted();
                        } else {
                            // The error is built the same way as for payment methods, except that
                            // the code comes from getCode rather than getErrorCode.
                            ApiError error = ApiError.create(deleteCardResponse.getCode(), deleteCardResponse.getMessage());
                            getView().showError(new ApiException(error));
                        }
                    }
                }));
    }

    /**
     * paymentMethodId is handed to fetchTransactions unchanged.
     */
    public void loadTransactions(long paymentMethodId) {
        Timber.d("loadTransactions");
        addSubscription(dataSource.fetchTransactions(paymentMethodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransactionsResponse>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("loadTransactions onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "loadTransactions onError");
                        getView().showError(e);
                    }

                    @Override
                    public void onNext(TransactionsResponse transactionsResponse) {
                        Timber.d("loadTransactions onNext: %s", transactionsResponse);
                        // On success the transaction list is passed to the view exactly as
                        // returned, with no filtering or sorting.
                        if (transactionsResponse.getStatus()) {
                            getView().showTransactions(transactionsResponse.getTransactions());
                        } else {
                            ApiError error = ApiError.create(transactionsResponse.getCode(), transactionsResponse.getMessage());
                            getView().showError(new ApiException(error));
                        }
                    }
                }));
    }

}
