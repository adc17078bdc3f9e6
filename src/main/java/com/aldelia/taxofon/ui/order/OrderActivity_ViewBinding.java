/*
 * Binds OrderActivity's view fields and click handlers to the views found in a given root view,
 * and releases them again. The constructor looks up each view by id, casts it to the field's type,
 * and attaches debounced click listeners that forward to the activity's handler methods. unbind
 * clears the fields and listeners, and it may be called only once.
 */
package com.aldelia.taxofon.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already released.
   */
  private OrderActivity target;

  /**
   * These four clickable views are kept so unbind can remove their listeners without looking them
   * up again.
   */
  private View cancelOrderView;

  private View callDriverView;

  private View settingsView;

  private View changePaymentView;

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing or the view has the wrong type. The
    // quoted field name appears in the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewMessageForClient = Utils.findRequiredViewAsType(source, R.id.text_view_time_to_client, "field 'mTextViewMessageForClient'", AppCompatTextView.class);
    target.mTextViewTaxiArriving = Utils.findRequiredViewAsType(source, R.id.text_view_taxi_arriving, "field 'mTextViewTaxiArriving'", AppCompatTextView.class);
    // Clickable views are found as a plain View first, so the same reference can be stored for
    // unbind and also cast for the typed field.
    view = Utils.findRequiredView(source, R.id.button_cancel_order, "field 'mButtonCancelOrder' and method 'onViewClicked'");
    target.mButtonCancelOrder = Utils.castView(view, R.id.button_cancel_order, "field 'mButtonCancelOrder'", Button.class);
    cancelOrderView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // quick double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cancel and call-driver buttons share onViewClicked and pass the clicked view, so the
        // handler must tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_call_driver, "field 'mButtonCallDriver' and method 'onViewClicked'");
    target.mButtonCallDriver = Utils.castView(view, R.id.button_call_driver, "field 'mButtonCallDriver'", Button.class);
    callDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextViewCarNumber = Utils.findRequiredViewAsType(source, R.id.text_view_car_number, "field 'mTextViewCarNumber'", TextView.class);
    target.mImageViewTaxiCompanyLogo = Utils.findRequiredViewAsType(source, R.id.image_view_taxi_company_logo, "field 'mImageViewTaxiCompanyLogo'", ImageView.class);
    target.mTextViewNoInternet = Utils.findRequiredViewAsType(source, R.id.text_view_no_internet, "field 'mTextViewNoInternet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_settings, "field 'mButtonSettings' and method 'onSettingsClick'");
    target.mButtonSettings = Utils.castView(view, R.id.button_settings, "field 'mButtonSettings'", Button.class);
    settingsView = view;
    // The settings and change-payment handlers take no argument, so each button has its own
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    target.mTextViewPaymentOption = Utils.findRequiredViewAsType(source, R.id.text_view_payment_options, "field 'mTextViewPaymentOption'", TextView.class);
    target.mTextViewFixedPrice = Utils.findRequiredViewAsType(source, R.id.tv_fixed_price, "field 'mTextViewFixedPrice'", TextView.class);
    target.mImageViewPaymentIcon = Utils.findRequiredViewAsType(source, R.id.image_view_payment_icon, "field 'mImageViewPaymentIcon'", ImageView.class);
    // Kept as a plain View, with no cast.
    target.mBackgroundPaymentMethods = Utils.findRequiredView(source, R.id.background_payment_method, "field 'mBackgroundPaymentMethods'");
    view = Utils.findRequiredView(source, R.id.button_change_payment_method, "field 'mButtonChangePaymentMethod' and method 'changePaymentMethod'");
    target.mButtonChangePaymentMethod = Utils.castView(view, R.id.button_change_payment_method, "field 'mButtonChangePaymentMethod'", Button.class);
    changePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePaymentMethod();
      }
    });
    target.mTextViewPaymentOptionsTitle = Utils.findRequiredViewAsType(source, R.id.text_view_payment_options_title, "field 'mTextViewPaymentOptionsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the guard above catches any later call.
    this.target = null;

    target.mToolbar = null;
    target.mTextViewMessageForClient = null;
    target.mTextViewTaxiArriving = null;
    target.mButtonCancelOrder = null;
    target.mButtonCallDriver = null;
    target.mTextViewCarNumber = null;
    target.mImageViewTaxiCompanyLogo = null;
    target.mTextViewNoInternet = null;
    target.mButtonSettings = null;
    target.mTextViewPaymentOption = null;
    target.mTextViewFixedPrice = null;
    target.mImageViewPaymentIcon = null;
    target.mBackgroundPaymentMethods = null;
    target.mButtonChangePaymentMethod = null;
    target.mTextViewPaymentOptionsTitle = null;

    // The anonymous listeners capture the activity, so removing them from the views releases that
    // reference along with the stored views.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    callDriverView.setOnClickListener(null);
    callDriverView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    changePaymentView.setOnClickListener(null);
    changePaymentView = null;
  }
}
