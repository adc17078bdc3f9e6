/*
 * Fills the fields of a details-row holder from its inflated view by id and clears them again on
 * unbind. The constructor looks up every view at once, so the layout must contain each id with the
 * expected type. If one is missing, the exception names the field through the description string.
 * unbind works only once: it forgets the holder first and fails on a second call.
 */
package com.aldelia.taxofon.ui.taxies;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class ExpandableTaxiAdapter$TaxiChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ExpandableTaxiAdapter.TaxiChildViewHolder target;

  public ExpandableTaxiAdapter$TaxiChildViewHolder_ViewBinding(ExpandableTaxiAdapter.TaxiChildViewHolder target,
      View source) {
    this.target = target;

    // The two tariff pairs hold non-main tariffs and are shown or hidden on each bind. The second
    // pair shows only when a taxi has at least two such tariffs.
    target.mTextViewTariff1Label = Utils.findRequiredViewAsType(source, R.id.text_view_main_tariff1_label, "field 'mTextViewTariff1Label'", TextView.class);
    target.mTextViewTariff1 = Utils.findRequiredViewAsType(source, R.id.text_view_main_tariff1, "field 'mTextViewTariff1'", TextView.class);
    target.mTextViewTariff2Label = Utils.findRequiredViewAsType(source, R.id.text_view_main_tariff2_label, "field 'mTextViewTariff2Label'", TextView.class);
    target.mTextViewTariff2 = Utils.findRequiredViewAsType(source, R.id.text_view_main_tariff2, "field 'mTextViewTariff2'", TextView.class);
    // The company label and name are hidden together when the taxi's company is not visible.
    target.mTextViewTaxiCompanyLabel = Utils.findRequiredViewAsType(source, R.id.label_taxi_company, "field 'mTextViewTaxiCompanyLabel'", TextView.class);
    target.mTextViewTaxiCompany = Utils.findRequiredViewAsType(source, R.id.text_view_taxi_company, "field 'mTextViewTaxiCompany'", TextView.class);
    // Car brand, plate number, year and seats get their text on every bind, with no change to
    // their visibility.
    target.mTextViewCar = Utils.findRequiredViewAsType(source, R.id.text_view_car, "field 'mTextViewCar'", TextView.class);
    target.mTextViewPlateNumber = Utils.findRequiredViewAsType(source, R.id.text_view_plate_number, "field 'mTextViewPlateNumber'", TextView.class);
    target.mTextViewYear = Utils.findRequiredViewAsType(source, R.id.text_view_year, "field 'mTextViewYear'", TextView.class);
    target.mTextViewSeats = Utils.findRequiredViewAsType(source, R.id.text_view_seats, "field 'mTextViewSeats'", TextView.class);
    // The order button gets a new click listener on each bind, and that listener sends the bound
    // taxi to the adapter's selection stream.
    target.mButtonOrderTaxi = Utils.findRequiredViewAsType(source, R.id.button_order_taxi, "field 'mButtonOrderTaxi'", Button.class);
    // The payment list gets a new adapter and a horizontal layout manager on each bind that has
    // payments. The list and its label are hidden when there are none.
    target.mRecyclerViewPaymentOptions = Utils.findRequiredViewAsType(source, R.id.recycler_view_payment_options, "field 'mRecyclerViewPaymentOptions'", RecyclerView.class);
    target.mTextViewPaymentOptions = Utils.findRequiredViewAsType(source, R.id.label_payment_options, "field 'mTextViewPaymentOptions'", TextView.class);
    // The association pair shows only for a non-null association whose visible flag is set.
    target.mTextViewTaxiAssociationLabel = Utils.findRequiredViewAsType(source, R.id.label_taxi_association, "field 'mTextViewTaxiAssociationLabel'", TextView.class);
    target.mTextViewTaxiAssociation = Utils.findRequiredViewAsType(source, R.id.text_view_taxi_association, "field 'mTextViewTaxiAssociation'", TextView.class);
    target.mTextViewFixedPriceLabel = Utils.findRequiredViewAsType(source, R.id.text_view_fixed_price_label, "field 'mTextViewFixedPriceLabel'", TextView.class);
    target.mTextViewFixedPriceValue = Utils.findRequiredViewAsType(source, R.id.text_view_fixed_price_value, "field 'mTextViewFixedPriceValue'", TextView.class);
    // The three arrival-fee views follow one rule: all are visible when the fee is above zero, and
    // all are gone otherwise.
    target.mTextViewPaidArrivalFeeLabel = Utils.findRequiredViewAsType(source, R.id.label_paid_arrival_fee, "field 'mTextViewPaidArrivalFeeLabel'", TextView.class);
    target.mTextViewPaidArrivalFee = Utils.findRequiredViewAsType(source, R.id.text_view_paid_arrival_fee, "field 'mTextViewPaidArrivalFee'", TextView.class);
    target.mTextViewPaidArrivalFeeSuffix = Utils.findRequiredViewAsType(source, R.id.text_view_paid_arrival_fee_suffix, "field 'mTextViewPaidArrivalFeeSuffix'", TextView.class);
    // The warning text shows only when the price does not allow card payment.
    target.mTextViewWarning = Utils.findRequiredViewAsType(source, R.id.text_view_warning, "field 'mTextViewWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableTaxiAdapter.TaxiChildViewHolder target = this.target;
    // A second unbind on the same binding throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every field below is null, so the holder can no longer reach its views through
    // them.
    target.mTextViewTariff1Label = null;
    target.mTextViewTariff1 = null;
    target.mTextViewTariff2Label = null;
    target.mTextViewTariff2 = null;
    target.mTextViewTaxiCompanyLabel = null;
    target.mTextViewTaxiCompany = null;
    target.mTextViewCar = null;
    target.mTextViewPlateNumber = null;
    target.mTextViewYear = null;
    target.mTextViewSeats = null;
    target.mButtonOrderTaxi = null;
    target.mRecyclerViewPaymentOptions = null;
    target.mTextViewPaymentOptions = null;
    target.mTextViewTaxiAssociationLabel = null;
    target.mTextViewTaxiAssociation = null;
    target.mTextViewFixedPriceLabel = null;
    target.mTextViewFixedPriceValue = null;
    target.mTextViewPaidArrivalFeeLabel = null;
    target.mTextViewPaidArrivalFee = null;
    target.mTextViewPaidArrivalFeeSuffix = null;
    target.mTextViewWarning = null;
  }
}
