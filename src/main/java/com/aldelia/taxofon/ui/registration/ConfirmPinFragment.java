/*
 * Screen for entering a four-character confirmation PIN, which it reports to the host through
 * ConfirmPinListener. The PIN is submitted on a button click or automatically once the text
 * reaches four characters; both paths go through submitPin and the length check in isPinValid.
 * onAttach throws unless the host implements the listener, and the listener is cleared on detach.
 */
package com.aldelia.taxofon.ui.registration;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.aldelia.taxofon.ui.base.BaseFragment;
import com.modera.takso.R;

public class ConfirmPinFragment extends BaseFragment {

    @BindView(R.id.edit_text_pin) EditText mEditTextPin;
    @BindView(R.id.circular_progress_button_confirm_pin) Button mButtonConfirmPin;
    private ConfirmPinListener listener;

    public static ConfirmPinFragment newInstance() {
        ConfirmPinFragment fragment = new ConfirmPinFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.title_confirm_pin);
    }

    /**
     * RegistrationActivity calls this when the code is rejected; it puts a fixed error on the PIN
     * field.
     */
    public void showInvalidCodeError() {
        mEditTextPin.setError("Invalid code");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ConfirmPinListener) {
            listener = (ConfirmPinListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.circular_progress_button_confirm_pin)
   public void onConfirmPinClick(){
        submitPin();
    }

    /**
     * When the length is not four, isPinValid puts an error on the field and nothing is sent to
     * the listener.
     */
    private void submitPin() {
        String pin = mEditTextPin.getText().toString();
        if (isPinValid()) {
            listener.onPinSubmitted(pin);
        }
    }

   public interface ConfirmPinListener {
        void onPinSubmitted(String pin);

       void onResendCodeRequested();
   }

    @OnClick(R.id.text_view_resend_code)
    public void onNoCodeClick(){
        listener.onResendCodeRequested();
    }

    Unbinder unbinder;
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_pin, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs after every edit. Reaching exactly four characters submits at once, so typing the
     * fourth digit calls onPinSubmitted with no click. The error is cleared afterwards on every
     * edit, so an earlier error disappears as soon as the user types.
     */
    @OnTextChanged(value = R.id.edit_text_pin, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPinChange(Editable editable) {
       if (editable.length() == 4){
           submitPin();
       }
        mEditTextPin.setError(null);

    }

    private boolean isPinValid() {
        if (mEditTextPin.getText().length() != 4) {
            mEditTextPin.setError("Error");
            return false;
        } else {
            return true;
        }

    }
}
