/*
 * Shows one saved card passed in through the fragment arguments: its masked number, holder and
 * expiry. A list of transactions arrives later through showTransactions. The host activity must
 * implement CardActionListener, or onAttach throws. The delete menu item hands the current card to
 * that listener.
 */
package com.aldelia.taxofon.ui.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.Card;
import com.aldelia.taxofon.data.model.http.response.transactions.Transaction;
import com.modera.takso.R;

import java.util.List;

public class CardFragment extends Fragment {


    @BindView(R.id.text_view_card_number)
    TextView mTextViewCardNumber;

    @BindView(R.id.text_view_expiration_date)
    TextView mTextViewExpirationDate;

    @BindView(R.id.text_view_card_holder)
    TextView mTextViewCardHolder;

    @BindView(R.id.recycler_view_card_payments)
    RecyclerView mRecyclerViewCardPayments;

    Unbinder unbinder;

    private Card card;
    private CardActionListener listener;

    /**
     * The card goes into the arguments under "args_card", so it survives recreation of the
     * fragment, and onCreate reads it back from there.
     */
    public static CardFragment newInstance(Card connectedCard) {
        CardFragment cardFragment = new CardFragment();

        Bundle args = new Bundle();
        args.putParcelable("args_card", connectedCard);
        cardFragment.setArguments(args);

        return cardFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CardActionListener) {
            listener = (CardActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call the fragment's onCreateOptionsMenu is not invoked and the delete item
        // never appears.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            card = getArguments().getParcelable("args_card");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_card, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        unbinder = ButterKnife.bind(this, view);

        // With no card argument the views keep their layout text.
        if (card != null) {
            // Three masked groups are followed by whatever getCardNumber returns; a value of
            // "1234" becomes "**** **** **** 1234".
            mTextViewCardNumber.setText(String.format("**** **** **** %s", card.getCardNumber()));
            mTextViewCardHolder.setText(card.getHolderName());
            if (card.isExpired()) {
                // An expired card is shown as month/year followed by the expired label and turns
                // red. A valid card uses month.year instead. Neither form adds zero padding,
                // because String.valueOf is used.
                mTextViewExpirationDate.setText(String.format("%s/%s %s", String.valueOf(card.getExpMonth()), String.valueOf(card.getExpYear()), getResources().getString(R.string.label_expired)));
                mTextViewExpirationDate.setTextColor(getResources().getColor(R.color.taxofon_red));
            } else {
                mTextViewExpirationDate.setText(String.format("%s.%s", String.valueOf(card.getExpMonth()), String.valueOf(card.getExpYear())));
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, so showTransactions needs the view to exist when
        // it is called.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, which is why onOptionsItemSelected checks for null before it forwards
        // a delete.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_delete_card:
                if (listener != null) {
                    listener.onDeleteCard(card);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        // Covers a host that is not an AppCompatActivity or that has no action bar. Either
        // exception is ignored and the title is left as it was.
        try {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.getSupportActionBar().setTitle(R.string.title_credit_card);
        } catch (Exception e) {
            //ignore
        }
        super.onResume();
    }

    public void showTransactions(List<Transaction> transactions) {
        // Each call builds a new adapter and replaces the earlier list and layout manager.
        TransactionsAdapter adapter = new TransactionsAdapter();
        adapter.setTransactions(transactions);
        mRecyclerViewCardPayments.setAdapter(adapter);
        mRecyclerViewCardPayments.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public interface CardActionListener {
        void onDeleteCard(Card card);
    }

}
