/*
 * Shows a list of payment reports, one row per PaymentReport, with each row listing that report's
 * transactions. onCreateViewHolder inflates the row layout, and the holder binds its views through
 * ButterKnife. onBindViewHolder then fills the date, the total and one inflated card per
 * transaction. The adapter keeps a reference to the caller's list, and the list's size is the item
 * count.
 */
package com.aldelia.taxofon.ui.payments_reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.model.http.response.payment_reports.PaymentReport;
import com.aldelia.taxofon.data.model.http.response.payment_reports.Transaction;
import com.aldelia.taxofon.util.DateFormatUtils;
import com.modera.takso.R;

import java.util.List;

public class PaymentReportsAdapter extends RecyclerView.Adapter<PaymentReportsAdapter.PaymentReportViewHolder> {

    /**
     * Used only to get a LayoutInflater for the per-transaction cards.
     */
    private Context context;
    /**
     * Reports are read by position and never copied, so any change to this list must be followed
     * by a notify call before the RecyclerView sees it.
     */
    private List<PaymentReport> reports;


    public PaymentReportsAdapter(Context context, List<PaymentReport> reports) {
        this.context = context;
        this.reports = reports;
    }


    /**
     * Fills a recycled or new row from the report at this position. When the report is null,
     * nothing in the row is written.
     */
    @Override
    public void onBindViewHolder(final PaymentReportViewHolder holder, int position) {

        final PaymentReport response = reports.get(position);

        if (response != null) {
            // The report date arrives in the ISO pattern and is shown in the dotted pattern, both
            // defined in DateFormatUtils.
            holder.mTextViewReportDate.setText(
                    DateFormatUtils.convert(
                            response.getDate(),
                            DateFormatUtils.DATE_ISO,
                            DateFormatUtils.DATE_DOT
                    )
            );

            // The total is shown as the amount, a space, then the currency. It is written only
            // when the total and both of its parts are present, and is cleared otherwise.
            if (response.getTotalSum() != null && response.getTotalSum().getAmount() != null &&
                    response.getTotalSum().getCurrency() != null) {
                holder.mTextViewPaymentCost.setText(
                        String.format("%s %s",
                                response.getTotalSum().getAmount(),
                                response.getTotalSum().getCurrency()));
            } else {
                holder.mTextViewPaymentCost.setText("");
            }

            // A recycled holder still holds the cards of its previous report
            holder.mLlContainerSinglePayment.removeAllViews();

            // A null or empty transaction list leaves the container empty after the
            // removeAllViews() above.
            if (response.getTransactions() != null && response.getTransactions().size() > 0) {
                for (Transaction transaction : response.getTransactions()) {
                    // The card is inflated with no parent, so it joins the row only through
                    // addView below.
                    View innerView = LayoutInflater.from(context).inflate(
                            R.layout.item_payment_single_card, null, false);

                    TextView textViewTitle = innerView.findViewById(
                            R.id.text_view_payment_title);
                    TextView textViewCost = innerView.findViewById(
                            R.id.text_view_payment_cost);

                    // Each card shows the payment name and its sum, formatted as amount, space,
                    // currency, the same way as the row total.
                    textViewTitle.setText(transaction.getPaymentName());
                    textViewCost.setText(String.format("%s %s",
                            transaction.getSum().getAmount(),
                            transaction.getSum().getCurrency()));

                    // Cards are added in list order, so the first transaction appears at the top
                    // of the vertical container.
                    holder.mLlContainerSinglePayment.addView(innerView);
                }
            }
        }


    }


    @Override
    public int getItemCount() {
        return reports.size();
    }


    @Override
    public PaymentReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView parent without attaching, so the row gets layout
        // params from the list while the RecyclerView still adds it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_payment_report, parent, false);
        return new PaymentReportViewHolder(v);
    }



    /**
     * Holds the date, total and card container of one row, so that binding does not look views up
     * again.
     */
    class PaymentReportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_report_date)
        AppCompatTextView mTextViewReportDate;
        @BindView(R.id.ll_container_single_payment)
        LinearLayout mLlContainerSinglePayment;
        @BindView(R.id.text_view_payment_cost)
        TextView mTextViewPaymentCost;


        public PaymentReportViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through the matching view binding, so they are set
            // before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }


    }
}
