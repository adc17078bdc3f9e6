/*
 * A presenter for the payment-method view that only holds the DataManager it is built with and
 * never calls the view.
 */
package com.aldelia.taxofon.ui.payment_method;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.ui.base.BasePresenter;

public class PaymentMethodPresenter extends BasePresenter<PaymentMethodView> {

    private DataManager dataManager;

    public PaymentMethodPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
