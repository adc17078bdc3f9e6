/*
 * Connects AccountActivity's view fields to views found under a source view, and attaches click
 * listeners on five of those views that call the activity's click methods. The constructor does
 * all the lookups in one pass, and each required lookup throws an IllegalStateException if the id
 * is missing from the layout. unbind reverses the work: it clears every bound field on the
 * activity and detaches the five listeners. It may run only once per instance.
 */
package com.aldelia.taxofon.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

/**
 * Created when ButterKnife.bind(this) runs in AccountActivity.onCreate, which is the only source
 * of the activity's view fields.
 */
public class AccountActivity_ViewBinding implements Unbinder {
   /**
    * Held until unbind; a null value marks the bindings as already cleared.
    */
   private AccountActivity target;

   /**
    * The clickable views are kept so unbind can detach their listeners.
    */
   private View phoneNumberView;

   private View firstNameContainerView;

   private View lastNameContainerView;

   private View passwordContainerView;

   private View tosView;

   /**
    * Views that are both a field and a click target are found once with findRequiredView and then
    * cast, so the same instance backs the field and the listener. Plain fields use
    * findRequiredViewAsType, which also fails on a type mismatch.
    */
   public AccountActivity_ViewBinding(final AccountActivity target, View source) {
      this.target = target;

      View view;
      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", AppCompatTextView.class);
      target.mTextViewLastName = Utils.findRequiredViewAsType(source, R.id.text_view_last_name, "field 'mTextViewLastName'", AppCompatTextView.class);
      target.clFieldsContainer = Utils.findRequiredViewAsType(source, R.id.cl_fields_container, "field 'clFieldsContainer'", LinearLayout.class);
      target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
      target.mTextViewCountyCode = Utils.findRequiredViewAsType(source, R.id.text_view_county_code, "field 'mTextViewCountyCode'", AppCompatTextView.class);
      target.mTextViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number, "field 'mTextViewPhoneNumber'", AppCompatTextView.class);
      // The description names both the field and the method, and it appears in the exception
      // message if the view is missing.
      view = Utils.findRequiredView(source, R.id.relative_layout_phone_number, "field 'mRelativeLayoutPhoneNumber' and method 'phoneNumberclickAction'");
      target.mRelativeLayoutPhoneNumber = Utils.castView(view, R.id.relative_layout_phone_number, "field 'mRelativeLayoutPhoneNumber'", RelativeLayout.class);
      phoneNumberView = view;
      // Clicks go through a DebouncingOnClickListener, which ignores a click that arrives before
      // the previous click's re-enable has run on the main thread.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.phoneNumberclickAction();
         }
      });
      target.titleEmail = Utils.findRequiredViewAsType(source, R.id.title_email, "field 'titleEmail'", AppCompatTextView.class);
      target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.text_view_email, "field 'textViewEmail'", AppCompatTextView.class);
      target.textViewErrorEmail = Utils.findRequiredViewAsType(source, R.id.text_view_error_email, "field 'textViewErrorEmail'", AppCompatTextView.class);
      target.imageViewValidatedEmail = Utils.findRequiredViewAsType(source, R.id.image_view_validated_email, "field 'imageViewValidatedEmail'", ImageView.class);
      target.textViewTitlePhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_view_title_phone_number, "field 'textViewTitlePhoneNumber'", AppCompatTextView.class);
      target.textViewPassword = Utils.findRequiredViewAsType(source, R.id.text_view_password, "field 'textViewPassword'", AppCompatTextView.class);
      target.frameLayoutEmailContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_email_container, "field 'frameLayoutEmailContainer'", FrameLayout.class);
      target.textViewErrorLimitedUsage = Utils.findRequiredViewAsType(source, R.id.text_view_error_limited_usage, "field 'textViewErrorLimitedUsage'", TextView.class);
      target.buttonInfo = Utils.findRequiredViewAsType(source, R.id.button_info, "field 'buttonInfo'", Button.class);
      target.linearLayoutUnpaidBill = Utils.findRequiredViewAsType(source, R.id.linear_layout_unpaid_Bill, "field 'linearLayoutUnpaidBill'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.ll_container_first_name, "field 'llContainerFirstName' and method 'nameClickAction'");
      target.llContainerFirstName = Utils.castView(view, R.id.ll_container_first_name, "field 'llContainerFirstName'", LinearLayout.class);
      firstNameContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.nameClickAction();
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_container_last_name, "field 'llContainerLastName' and method 'surnameClickAction'");
      target.llContainerLastName = Utils.castView(view, R.id.ll_container_last_name, "field 'llContainerLastName'", LinearLayout.class);
      lastNameContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.surnameClickAction();
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_container_password, "field 'llContainerPassword' and method 'passwordClickAction'");
      target.llContainerPassword = Utils.castView(view, R.id.ll_container_password, "field 'llContainerPassword'", LinearLayout.class);
      passwordContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.passwordClickAction();
         }
      });
      view = Utils.findRequiredView(source, R.id.text_view_tos, "field 'textViewTos' and method 'onTosClick'");
      target.textViewTos = Utils.castView(view, R.id.text_view_tos, "field 'textViewTos'", AppCompatTextView.class);
      tosView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onTosClick();
         }
      });
   }

   @Override
   public void unbind() {
      AccountActivity target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target reference is cleared before its fields are nulled, so later calls see the
      // bindings as released.
      this.target = null;

      target.mToolbar = null;
      target.mTextViewName = null;
      target.mTextViewLastName = null;
      target.clFieldsContainer = null;
      target.fragmentContainer = null;
      target.mTextViewCountyCode = null;
      target.mTextViewPhoneNumber = null;
      target.mRelativeLayoutPhoneNumber = null;
      target.titleEmail = null;
      target.textViewEmail = null;
      target.textViewErrorEmail = null;
      target.imageViewValidatedEmail = null;
      target.textViewTitlePhoneNumber = null;
      target.textViewPassword = null;
      target.frameLayoutEmailContainer = null;
      target.textViewErrorLimitedUsage = null;
      target.buttonInfo = null;
      target.linearLayoutUnpaidBill = null;
      target.llContainerFirstName = null;
      target.llContainerLastName = null;
      target.llContainerPassword = null;
      target.textViewTos = null;

      // Listeners are removed so the views no longer hold the activity through the anonymous click
      // handlers.
      phoneNumberView.setOnClickListener(null);
      phoneNumberView = null;
      firstNameContainerView.setOnClickListener(null);
      firstNameContainerView = null;
      lastNameContainerView.setOnClickListener(null);
      lastNameContainerView = null;
      passwordContainerView.setOnClickListener(null);
      passwordContainerView = null;
      tosView.setOnClickListener(null);
      tosView = null;
   }
}
