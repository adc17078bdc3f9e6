/*
 * Connects SettingsActivity's view fields to the views in source, wires two click handlers, and
 * undoes both on unbind. The constructor looks up each id and fails if a required view is missing
 * or has the wrong type. The language label and the terms text get DebouncingOnClickListener
 * callbacks that call changeLanguage and openTermsAndConditions. Those two views are kept in
 * fields so unbind can remove their listeners after the activity fields are cleared.
 */
package com.aldelia.taxofon.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.taxofon.ui.views.SwitchButton;
import com.modera.takso.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Held so unbind can remove the click listener that calls changeLanguage.
   */
  private View languageLabelView;

  /**
   * Held so unbind can remove the click listener that calls openTermsAndConditions.
   */
  private View termsView;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvFlagLanguageSelected = Utils.findRequiredViewAsType(source, R.id.iv_flag_language_selected, "field 'mIvFlagLanguageSelected'", ImageView.class);
    target.mTextViewLanguage = Utils.findRequiredViewAsType(source, R.id.text_view_language, "field 'mTextViewLanguage'", AppCompatTextView.class);
    target.mSwitchFavourite = Utils.findRequiredViewAsType(source, R.id.switch_favourite, "field 'mSwitchFavourite'", SwitchButton.class);
    target.mTextViewFavouriteLabel = Utils.findRequiredViewAsType(source, R.id.text_view_favourite_desc, "field 'mTextViewFavouriteLabel'", AppCompatTextView.class);
    target.mTextViewEmailLabel = Utils.findRequiredViewAsType(source, R.id.text_view_email_label, "field 'mTextViewEmailLabel'", AppCompatTextView.class);
    target.mSwitchTripEmail = Utils.findRequiredViewAsType(source, R.id.switch_trip_email, "field 'mSwitchTripEmail'", SwitchButton.class);
    target.mTextViewTacAcceptDate = Utils.findRequiredViewAsType(source, R.id.text_view_tac_accept_date, "field 'mTextViewTacAcceptDate'", AppCompatTextView.class);
    target.mainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.mTextViewLanguageHeader = Utils.findRequiredViewAsType(source, R.id.text_view_language_header, "field 'mTextViewLanguageHeader'", AppCompatTextView.class);
    // Looked up once as a plain View because it serves both a field and a click method; castView
    // then checks that it is an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.text_view_language_label, "field 'mTextViewLanguageLabel' and method 'changeLanguage'");
    target.mTextViewLanguageLabel = Utils.castView(view, R.id.text_view_language_label, "field 'mTextViewLanguageLabel'", AppCompatTextView.class);
    languageLabelView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls changeLanguage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter captured by the listener, so clicks would still
        // reach the activity after this.target is cleared; unbind removes the listener to stop
        // that.
        target.changeLanguage();
      }
    });
    target.mTextViewTacAcceptHeader = Utils.findRequiredViewAsType(source, R.id.text_view_tac_accept_header, "field 'mTextViewTacAcceptHeader'", AppCompatTextView.class);
    target.mTextViewTacAcceptLabel = Utils.findRequiredViewAsType(source, R.id.text_view_tac_accept_label, "field 'mTextViewTacAcceptLabel'", AppCompatTextView.class);
    target.mTextViewAutoFavouriteHeader = Utils.findRequiredViewAsType(source, R.id.text_view_auto_favourite_header, "field 'mTextViewAutoFavouriteHeader'", AppCompatTextView.class);
    target.mTextViewAutoTripEmailHeader = Utils.findRequiredViewAsType(source, R.id.text_view_auto_trip_email_header, "field 'mTextViewAutoTripEmailHeader'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_tac, "field 'mTextViewTac' and method 'openTermsAndConditions'");
    target.mTextViewTac = Utils.castView(view, R.id.text_view_tac, "field 'mTextViewTac'", AppCompatTextView.class);
    termsView = view;
    // Same debouncing for the terms text, so a double tap opens the terms page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTermsAndConditions();
      }
    });
    target.mErrorTextUnpaid = Utils.findRequiredViewAsType(source, R.id.text_view_error_limited_usage, "field 'mErrorTextUnpaid'", TextView.class);
    target.mButtonInfo = Utils.findRequiredViewAsType(source, R.id.button_info, "field 'mButtonInfo'", Button.class);
    target.linearLayoutUnpaidBill = Utils.findRequiredViewAsType(source, R.id.linear_layout_unpaid_Bill, "field 'linearLayoutUnpaidBill'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled first, which marks the binding as used before the
    // fields are cleared.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so code that runs after unbind finds no views.
    target.fragmentContainer = null;
    target.mToolbar = null;
    target.mIvFlagLanguageSelected = null;
    target.mTextViewLanguage = null;
    target.mSwitchFavourite = null;
    target.mTextViewFavouriteLabel = null;
    target.mTextViewEmailLabel = null;
    target.mSwitchTripEmail = null;
    target.mTextViewTacAcceptDate = null;
    target.mainContainer = null;
    target.mTextViewLanguageHeader = null;
    target.mTextViewLanguageLabel = null;
    target.mTextViewTacAcceptHeader = null;
    target.mTextViewTacAcceptLabel = null;
    target.mTextViewAutoFavouriteHeader = null;
    target.mTextViewAutoTripEmailHeader = null;
    target.mTextViewTac = null;
    target.mErrorTextUnpaid = null;
    target.mButtonInfo = null;
    target.linearLayoutUnpaidBill = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // already cleared above.
    languageLabelView.setOnClickListener(null);
    languageLabelView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
