/*
 * Lets the user pick a date range and passes it up to the host activity. The two date fields start
 * as the first day of the current month and today, in the dotted pattern. Tapping a field opens a
 * DatePickerDialog seeded from that field's text, and the chosen date is written back as text. The
 * text fields are the only record of the range. The report button parses both fields, rejects a
 * start that is after the end, and otherwise hands both strings to the DateSelectionListener set
 * in onAttach.
 */
package com.aldelia.taxofon.ui.payments_reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldelia.taxofon.util.DateFormatUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.modera.takso.R;

import java.util.Calendar;
import java.util.Date;

public class PaymentReportsDateSelectionFragment extends Fragment {

    @BindView(R.id.edit_text_start_date)
    TextInputEditText mEditTextStartDate;
    @BindView(R.id.edit_text_end_date)
    TextInputEditText mEditTextEndDate;
    @BindView(R.id.ll_date_selection_container)
    LinearLayout mLlDateSelectionContainer;
    @BindView(R.id.button_get_reports)
    Button mButtonuttonGetReports;
    Unbinder unbinder;
    /**
     * Set in onAttach from the host context and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private DateSelectionListener listener;
    /**
     * Holds the most recently shown picker. A new dialog replaces it on every field tap.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Used only in onCreateView to compute the default texts. Later choices update the edit texts,
     * not these calendars.
     */
    private Calendar startCalendar = null;
    private Calendar endCalendar = null;


    /**
     * Passes an empty argument bundle. The fragment reads no arguments.
     */
    public static PaymentReportsDateSelectionFragment newInstance() {
        PaymentReportsDateSelectionFragment fragment = new PaymentReportsDateSelectionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Opens the picker for the end field, seeded from its current text.
     */
    @OnClick(R.id.edit_text_end_date)
    public void changeEndDate() {
        showDatePicker("endDate", mEditTextEndDate.getText().toString());
    }


    /**
     * Opens the picker for the start field, seeded from its current text.
     */
    @OnClick(R.id.edit_text_start_date)
    public void changeStartDate() {
        showDatePicker("startDate", mEditTextStartDate.getText().toString());
    }


    /**
     * Both fields are parsed with the dotted pattern and compared. If the start falls on the 15th
     * of a month and the end on the 1st of the same month, the start is after the end, the error
     * dialog is shown and no request is made. Equal dates pass, because after() is strict. The
     * listener receives the unparsed dotted strings, not the Date values.
     */
    @OnClick(R.id.button_get_reports)
    public void getReports() {
        String startDate = mEditTextStartDate.getText().toString();
        String endDate = mEditTextEndDate.getText().toString();

        Date mStartCalendar = DateFormatUtils.parse(startDate, DateFormatUtils.DATE_DOT);
        Date mEndCalendar = DateFormatUtils.parse(endDate, DateFormatUtils.DATE_DOT);

        if (mStartCalendar.after(mEndCalendar)) {
            showStartDateError();
            return;
        }

        listener.requestReports(startDate, endDate);

    }


    /**
     * Shows a modal dialog with a title and message about the start date. Being non-cancelable, it
     * closes only through its single button.
     */
    private void showStartDateError() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(
                getActivity(), R.style.MyAlertDialogStyle);
        mBuilder.setTitle(R.string.error_title_startdate);
        mBuilder.setMessage(R.string.error_message_start_date);
        mBuilder.setCancelable(false);

        mBuilder.setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.cancel());

        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.show();
    }


    /**
     * The host context must implement DateSelectionListener. Any other host makes attaching throw
     * a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DateSelectionListener) {
            listener = (DateSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Binding must come first, because the edit texts set below are the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_reports_date_selection, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The start defaults to day 1 of the current month and the end to the current moment.
        // Opened on the 20th, the range would run from the 1st to the 20th of that month.
        startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar = Calendar.getInstance();

        mEditTextStartDate.setText(DateFormatUtils.format(startCalendar.getTime(), DateFormatUtils.DATE_DOT));
        mEditTextEndDate.setText(DateFormatUtils.format(endCalendar.getTime(), DateFormatUtils.DATE_DOT));

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * The field text is parsed with the dotted pattern to seed the picker. Calendar.MONTH is
     * zero-based, as DatePickerDialog expects, so the month needs no adjustment. A dateType of
     * "startDate" or "endDate", in any case, picks which field the result goes to. Any other value
     * leaves the listener null.
     */
    public void showDatePicker(String dateType, String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateFormatUtils.parse(date, DateFormatUtils.DATE_DOT));

        DatePickerDialog.OnDateSetListener dateSetListener = null;

        if (dateType.equalsIgnoreCase("startDate")) {
            dateSetListener = new StartDateSetListener();
        } else if (dateType.equalsIgnoreCase("endDate")) {
            dateSetListener = new EndDateSetListener();
        }

        datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }


    /**
     * Writes the picked date into the start field in the dotted pattern. The zero-based
     * monthOfYear from the picker matches Calendar.set directly.
     */
    class StartDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
        public
        @Override
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar chosenDate = Calendar.getInstance();
            chosenDate.set(year, monthOfYear, dayOfMonth);

            mEditTextStartDate.setText(DateFormatUtils.format(chosenDate.getTime(),
                    DateFormatUtils.DATE_DOT));
        }
    }

    /**
     * Writes the picked date into the end field in the dotted pattern, the same way as the start
     * listener.
     */
    class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
        public
        @Override
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar chosenDate = Calendar.getInstance();
            chosenDate.set(year, monthOfYear, dayOfMonth);

            mEditTextEndDate.setText(DateFormatUtils.format(chosenDate.getTime(),
                    DateFormatUtils.DATE_DOT));
        }
    }


    /**
     * Implemented by the host activity. Both dates are passed in the dotted pattern.
     */
    public interface DateSelectionListener {
        void requestReports(String dateFrom, String dateTo);
    }

}
