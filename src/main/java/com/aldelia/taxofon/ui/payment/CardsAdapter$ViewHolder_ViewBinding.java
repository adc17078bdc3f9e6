/*
 * ButterKnife binding for one card row. It finds the logo, the masked number and the expiry views
 * by id and assigns them to the holder. unbind sets them back to null, and a second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class CardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardsAdapter.ViewHolder target;

  public CardsAdapter$ViewHolder_ViewBinding(CardsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageViewCardLogo = Utils.findRequiredViewAsType(source, R.id.image_view_card_logo, "field 'mImageViewCardLogo'", ImageView.class);
    target.mTextViewRedactedCardNumber = Utils.findRequiredViewAsType(source, R.id.text_view_redacted_card_number, "field 'mTextViewRedactedCardNumber'", TextView.class);
    target.mTextViewExpDate = Utils.findRequiredViewAsType(source, R.id.text_view_exp_date, "field 'mTextViewExpDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CardsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewCardLogo = null;
    target.mTextViewRedactedCardNumber = null;
    target.mTextViewExpDate = null;
  }
}
