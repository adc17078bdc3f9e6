/*
 * RecyclerView adapter for transactions, with one row per transaction showing its date and amount.
 * It starts with an empty list and shows nothing until setTransactions supplies data. Each bind
 * formats the date and the sum into the row's two text views.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.model.http.response.transactions.Transaction;
import com.modera.takso.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {

    /**
     * An empty list rather than null, so getItemCount returns 0 before setTransactions is first
     * called.
     */
    private List<Transaction> transactions = new ArrayList<>();

    public TransactionsAdapter() {
        super();
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(transactions.get(position));
    }

    public void setTransactions(List<Transaction> transactions) {
        // The given list replaces the old one without being copied, and it must not be null
        // because getItemCount reads its size. notifyDataSetChanged then rebinds every row.
        this.transactions = transactions;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_date)
        TextView mTextViewDate;
        @BindView(R.id.text_view_sum)
        TextView mTextViewSum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Transaction transaction) {
            mTextViewDate.setText(formatDate(transaction.getDateTime()));
            // The sum is printed with two decimals and the currency after it, so 12.5 with EUR
            // gives "12.50 EUR". String.format uses the default locale, so the decimal mark may be
            // a comma.
            mTextViewSum.setText(String.format("%.2f %s", transaction.getSum(), transaction.getCurrency()));
        }
    }

    private String formatDate(Date date){
        // Day, month and year are written as two, two and four digits joined by hyphens.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return simpleDateFormat.format(date);
    }
}
