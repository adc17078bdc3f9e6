/*
 * Fills the fields of a summary-row holder from its inflated view by id and clears them on unbind.
 * Every lookup is required, so a missing id or a view of another type fails in the constructor
 * with an exception naming the field. A second unbind throws because the holder reference is
 * cleared first.
 */
package com.aldelia.taxofon.ui.taxies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class ExpandableTaxiAdapter$TaxiParentViewHolder_ViewBinding implements Unbinder {
  private ExpandableTaxiAdapter.TaxiParentViewHolder target;

  public ExpandableTaxiAdapter$TaxiParentViewHolder_ViewBinding(ExpandableTaxiAdapter.TaxiParentViewHolder target,
      View source) {
    this.target = target;

    target.mImageViewTaxiCompanyLogo = Utils.findRequiredViewAsType(source, R.id.image_view_taxi_company_logo, "field 'mImageViewTaxiCompanyLogo'", ImageView.class);
    // onExpansionToggled turns this arrow between 0 and 180 degrees, and each bind resets it to 0.
    target.mImageViewArrow = Utils.findRequiredViewAsType(source, R.id.image_view_expanse_arrow, "field 'mImageViewArrow'", ImageView.class);
    // There are three tariff label and value pairs. onBindParentViewHolder fills them from main
    // tariffs in order and hides the unused ones, or hides all of them when a fixed price is
    // shown.
    target.mTextViewTariff1Label = Utils.findRequiredViewAsType(source, R.id.text_view_main_tariff1_label, "field 'mTextViewTariff1Label'", TextView.class);
    target.mTextViewTariff2Label = Utils.findRequiredViewAsType(source, R.id.text_view_main_tariff2_label, "field 'mTextViewTariff2Label'", TextView.class);
    target.mTextViewTariff3Label = Utils.findRequiredViewAsType(source, R.id.text_view_main_tariff3_label, "field 'mTextViewTariff3Label'", TextView.class);
    target.mTextViewTariff1 = Utils.findRequiredViewAsType(source, R.id.text_view_main_tariff1, "field 'mTextViewTariff1'", TextView.class);
    target.mTextViewTariff2 = Utils.findRequiredViewAsType(source, R.id.text_view_main_tariff2, "field 'mTextViewTariff2'", TextView.class);
    target.mTextViewTariff3 = Utils.findRequiredViewAsType(source, R.id.text_view_main_tariff3, "field 'mTextViewTariff3'", TextView.class);
    // The time text gets one of two backgrounds, depending on the expansion state.
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'mTextViewTime'", TextView.class);
    // Looked up as a plain View with no type check, since only its visibility is changed.
    target.mDividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'mDividerView'");
    // Shown in place of the tariffs when the taxi's price has a fixed price available.
    target.mTextViewFixedPriceLabel = Utils.findRequiredViewAsType(source, R.id.text_view_fixed_price_label, "field 'mTextViewFixedPriceLabel'", TextView.class);
    target.mTextViewFixedPriceValue = Utils.findRequiredViewAsType(source, R.id.text_view_fixed_price_value, "field 'mTextViewFixedPriceValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableTaxiAdapter.TaxiParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewTaxiCompanyLogo = null;
    target.mImageViewArrow = null;
    target.mTextViewTariff1Label = null;
    target.mTextViewTariff2Label = null;
    target.mTextViewTariff3Label = null;
    target.mTextViewTariff1 = null;
    target.mTextViewTariff2 = null;
    target.mTextViewTariff3 = null;
    target.mTextViewTime = null;
    target.mDividerView = null;
    target.mTextViewFixedPriceLabel = null;
    target.mTextViewFixedPriceValue = null;
  }
}
