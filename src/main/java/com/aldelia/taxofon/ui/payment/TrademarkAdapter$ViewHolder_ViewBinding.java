/*
 * ButterKnife binding for the trademark row holder. The constructor finds the logo image and the
 * two text views in the row and stores them in the holder. unbind clears those fields and its own
 * target reference.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class TrademarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrademarkAdapter.ViewHolder target;

  public TrademarkAdapter$ViewHolder_ViewBinding(TrademarkAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted text names the field in that error.
    target.mImageViewTrademarkLogo = Utils.findRequiredViewAsType(source, R.id.image_view_trademark_logo, "field 'mImageViewTrademarkLogo'", ImageView.class);
    target.mTextViewTrademark = Utils.findRequiredViewAsType(source, R.id.text_view_trademark, "field 'mTextViewTrademark'", TextView.class);
    target.mTextViewExpDate = Utils.findRequiredViewAsType(source, R.id.text_view_exp_date, "field 'mTextViewExpDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TrademarkAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewTrademarkLogo = null;
    target.mTextViewTrademark = null;
    target.mTextViewExpDate = null;
  }
}
