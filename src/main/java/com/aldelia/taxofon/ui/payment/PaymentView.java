/*
 * Callbacks that PaymentPresenter makes on the payment screen. There is one for each outcome of
 * the validation flag, loading methods, deleting a card and loading transactions, plus a shared
 * showError for both thrown errors and API errors.
 */
package com.aldelia.taxofon.ui.payment;

import com.aldelia.taxofon.data.model.Card;
import com.aldelia.taxofon.data.model.http.response.transactions.Transaction;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.aldelia.taxofon.ui.base.MvpView;

import java.util.List;

public interface PaymentView extends MvpView {

    void showEmailValidationOrMethods(boolean validationRequired);

    void onCardDeleted();

    void showMpsMethods(List<PaymentMethod> paymentMethods);

    /**
     * Called whenever the response contains no MPS method, even when credit cards are present.
     */
    void showNoPaymentMethods();

    void showCreditCards(List<Card> paymentMethods);

    void showNoCreditCards();

    void showError(Throwable t);

    void showTransactions(List<Transaction> transactionList);
}
