/*
 * Shows the amount of an unpaid bill and forwards its two buttons to the host activity. The bill
 * travels in the fragment arguments from newInstance to onCreate, and onCreateView reads it to
 * fill the sum. The listener is taken from the context in onAttach and dropped in onDetach, so
 * clicks only reach an attached host.
 */
package com.aldelia.taxofon.ui.unpaid;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.UnpaidBill;
import com.modera.takso.R;

/**
 * Shown for a bill whose invoice or bank transfer is already requested: the user can request the
 * invoice again or go back to paying with a payment method. The host activity must implement
 * OnFailedPaymentActionListener.
 */
public class FailedPaymentFragment extends Fragment {

    private UnpaidBill unpaidBill;
    private OnFailedPaymentActionListener listener;

    public static FailedPaymentFragment newInstance(UnpaidBill unpaidBill) {
        FailedPaymentFragment fragment = new FailedPaymentFragment();
        Bundle args = new Bundle();
        // Passing the bill through arguments rather than a field lets it survive the system
        // recreating the fragment.
        args.putParcelable("arg_unpaid_bill", unpaidBill);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFailedPaymentActionListener) {
            listener = (OnFailedPaymentActionListener) context;
        } else {
            // Attaching to a host that lacks the interface fails at once, not at the first click.
            throw new RuntimeException(context.toString() + " must implement OnFailedPaymentActionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            unpaidBill = getArguments().getParcelable("arg_unpaid_bill");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_failed_payment, container, false);
        TextView textViewSum = view.findViewById(R.id.text_view_failed_payment_sum);
        // If the bill, its data or its amount is missing, the sum text stays as the layout defines
        // it.
        if (unpaidBill != null && unpaidBill.getBillData() != null && unpaidBill.getBillData().getAmount() != null) {
            // Two decimals, then the currency, in the default locale: an amount of 12.5 with
            // currency EUR shows as 12.50 EUR, or 12,50 EUR where the locale uses a decimal comma.
            textViewSum.setText(String.format("%.2f %s", unpaidBill.getBillData().getAmount(), unpaidBill.getBillData().getCurrency()));
        }
        view.findViewById(R.id.button_request_invoice).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRequestInvoice();
            }
        });
        view.findViewById(R.id.button_change_payment_method).setOnClickListener(v -> {
            if (listener != null) {
                listener.onChangePaymentMethod();
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnFailedPaymentActionListener {
        void onRequestInvoice();

        void onChangePaymentMethod();
    }
}
