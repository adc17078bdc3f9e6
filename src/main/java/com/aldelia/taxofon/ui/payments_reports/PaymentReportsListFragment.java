/*
 * Shows the results for a chosen date range: the range, the grand total and a list of reports.
 * newInstance packs the response and both ISO date strings into the arguments, and onCreate reads
 * them back. onCreateView shows them, converting the dates to the dotted pattern and handing the
 * report list to a PaymentReportsAdapter. The date views here only display the range.
 */
package com.aldelia.taxofon.ui.payments_reports;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.http.response.payment_reports.ResponsePaymentReports;
import com.aldelia.taxofon.ui.views.SpacingItemDecoration;
import com.aldelia.taxofon.util.DateFormatUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.modera.takso.R;

public class PaymentReportsListFragment extends Fragment {

    @BindView(R.id.edit_text_start_date)
    TextInputEditText editTextStartDate;
    @BindView(R.id.edit_text_end_date)
    TextInputEditText editTextEndDate;
    @BindView(R.id.ll_date_selection_container)
    LinearLayout llDateSelectionContainer;
    @BindView(R.id.text_View_total_sum)
    AppCompatTextView textViewTotalSum;
    @BindView(R.id.fl_container_bottom)
    FrameLayout flContainerBottom;
    @BindView(R.id.list_reports)
    RecyclerView listReports;
    Unbinder unbinder;
    /**
     * Filled from the arguments in onCreate and read in onCreateView, so it is null if the
     * fragment was created without newInstance.
     */
    private ResponsePaymentReports reportsResponse;
    private String dateFrom;
    private String dateTo;


    /**
     * The response is stored as a Parcelable, so it survives fragment recreation along with the
     * two date strings. The dates are expected in the ISO pattern, which is the one onCreateView
     * converts from.
     */
    public static PaymentReportsListFragment newInstance(String dateFrom, String dateTo,
                                                         ResponsePaymentReports reportsResponse) {
        PaymentReportsListFragment fragment = new PaymentReportsListFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_reports_response", reportsResponse);
        args.putString("arg_reports_date_from", dateFrom);
        args.putString("arg_reports_date_to", dateTo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Reading the arguments here, not in onCreateView, means the fields are set once per fragment
     * instance, before any view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reportsResponse = getArguments().getParcelable("arg_reports_response");
            dateFrom = getArguments().getString("arg_reports_date_from");
            dateTo = getArguments().getString("arg_reports_date_to");
        }
    }


    /**
     * The view must be bound before any of the fields below are used. The grand total is shown as
     * amount, space, currency, like the totals in the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_reports_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        editTextStartDate.setText(DateFormatUtils.convert(dateFrom, DateFormatUtils.DATE_ISO, DateFormatUtils.DATE_DOT));
        editTextEndDate.setText(DateFormatUtils.convert(dateTo, DateFormatUtils.DATE_ISO, DateFormatUtils.DATE_DOT));
        textViewTotalSum.setText(String.format("%s %s",
                reportsResponse.getGrandTotalSum().getAmount(), reportsResponse.getGrandTotalSum().getCurrency()));


        // The item decoration and a vertical linear layout manager are set before the adapter, so
        // the first layout pass already uses them.
        listReports.addItemDecoration(new SpacingItemDecoration(16, 0));
        listReports.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listReports.setAdapter(new PaymentReportsAdapter(getContext(), reportsResponse.getPaymentReports()));

        return view;
    }


    /**
     * Releases the bound view fields once the view is gone. The unbinder comes from onCreateView,
     * so this assumes a view was created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }
}
