package com.aldelia.taxofon.ui.payment_method;

import com.aldelia.taxofon.ui.base.MvpView;

/**
 * The payment-method chooser shows the options it was started with, so the presenter drives
 * nothing on it.
 */
public interface PaymentMethodView extends MvpView {
}
