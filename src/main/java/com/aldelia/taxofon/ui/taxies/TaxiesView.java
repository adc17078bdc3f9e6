/*
 * The calls the presenter uses to drive the taxi screen: progress dialogs, list results, error
 * dialogs, the offer countdown and the cancel animation, and moving to other screens.
 * TaxiesActivity implements it.
 */
package com.aldelia.taxofon.ui.taxies;

import com.aldelia.taxofon.data.model.http.response.create_order.OrderPrice;
import com.aldelia.taxofon.data.model.http.response.create_order.ResponseDataCreateOrder;
import com.aldelia.taxofon.data.model.http.response.find_taxi.Taxi;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.aldelia.taxofon.ui.base.MvpView;

import java.util.List;

public interface TaxiesView extends MvpView {

  void showSearchingProgress();

  void showOrderingProgress();

  void showTaxies(List<Taxi> taxies);

  void cancelCountdown();

  void showError(Throwable throwable);

  void showLoadingError(Throwable exception);

  /**
   * In TaxiesActivity this also ends the animation that startCancelingAnimation begins.
   */
  void showCancelButton();

  void showConnectionError();

  void showConnectionErrorRetry();

  void showOrderError(Throwable t);

  void showCancelResult(boolean result);

  void openOrderScreen(SocketData data, OrderPrice orderPrice);

  void showNotAccepted();

  void hideRefreshing();

  void hideWaitingDialog();

  void openUnpaidScreen();

  void showNoTaxies();

  void showNotAcceptedError();

  void dismissProgress();

  void startCancelingAnimation();

  /**
   * The stored id is passed back to the presenter when a taxi is ordered.
   */
  void setSearchId(int searchId);

  void showDistance(double distance);

  /**
   * TaxiesActivity stores both values only to pass them to the order screen.
   */
  void setPaymentMethods(List<PaymentMethod> paymentMethods, PaymentMethod selectedPaymentMethod);

  /**
   * TaxiesActivity stores the offer id and starts the acceptance countdown.
   */
  void onOrderCreated(ResponseDataCreateOrder data);
}
