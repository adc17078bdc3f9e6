/*
 * Shows the user's payment cards and contracts in two lists and passes their taps and the add-card
 * button to the host activity. The adapters and their click subscriptions are created once in
 * onCreate, and every new view from onCreateView gets those same adapters attached. The host, held
 * as listener between onAttach and onDetach, fills the lists through showCards, showContracts and
 * the hide methods. It is asked to reload from onResume.
 */
package com.aldelia.taxofon.ui.payment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.aldelia.taxofon.data.model.Card;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.modera.takso.R;

import java.util.List;

public class PaymentMethodsFragment extends Fragment {


    /**
     * Set in onAttach and cleared in onDetach; every use checks for null, so taps that arrive
     * while detached are dropped.
     */
    private PaymentMethodsListener listener;

    @BindView(R.id.recycler_view_cards)
    RecyclerView mRecyclerViewCards;
    @BindView(R.id.text_view_no_cards)
    TextView mTextViewNoCards;
    @BindView(R.id.recycler_view_contracts)
    RecyclerView mRecyclerViewContracts;
    @BindView(R.id.text_view_cards_title)
    TextView mTextViewCardsTitle;
    @BindView(R.id.cards_title_bg)
    View mCardsTitleBg;
    @BindView(R.id.contracts_divider)
    View mContractsDivider;
    @BindView(R.id.text_view_contracts_title)
    TextView mTextViewContractsTitle;
    @BindView(R.id.text_view_expiration_title)
    TextView mTextViewExpirationTitle;
    @BindView(R.id.cards_divider)
    View mCardsDivider;

    Unbinder unbinder;

    private CardsAdapter cardsAdapter;
    private ContractsAdapter contractsAdapter;

    /**
     * The bundle is empty, but setting it means getArguments is never null for this fragment.
     */
    public static PaymentMethodsFragment newInstance() {
        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike setCardsVisible, this and hideContracts do not check for bound views, so they must
     * only be called while the view exists.
     */
    public void showContracts(List<PaymentMethod> contracts) {
        mRecyclerViewContracts.setVisibility(View.VISIBLE);
        mTextViewContractsTitle.setVisibility(View.VISIBLE);
        mContractsDivider.setVisibility(View.VISIBLE);
        contractsAdapter.setContracts(contracts);
    }

    @OnClick(R.id.button_add_card)
    public void onAddCardClicked() {
        if (listener != null) {
            listener.onAddCardRequested();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PaymentMethodsListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof PaymentMethodsListener) {
            listener = (PaymentMethodsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters are created here rather than in onCreateView, so their data survives when
        // only the view is destroyed and rebuilt, as happens when a detail screen replaces this
        // fragment on the back stack.
        cardsAdapter = new CardsAdapter(Glide.with(this));
        cardsAdapter.getClickObservable().subscribe(card -> {
            if (listener != null) {
                listener.onCardSelected(card);
            }
        });

        contractsAdapter = new ContractsAdapter();
        contractsAdapter.contractClicks().subscribe(contract -> {
            if (listener != null) {
                listener.onContractSelected(contract);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("PaymentMethodsFragment", "onCreateView");

        View view = inflater.inflate(R.layout.fragment_payment_methods, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Each new view gets its own layout managers and one divider decoration per list, while
        // the adapters are the ones kept from onCreate.
        mRecyclerViewCards.setAdapter(cardsAdapter);
        mRecyclerViewCards.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        mRecyclerViewCards.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mRecyclerViewContracts.setAdapter(contractsAdapter);
        mRecyclerViewContracts.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        mRecyclerViewContracts.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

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

    @Override
    public void onResume() {
        super.onResume();
        Log.e("PaymentMethodsFragment", "onResume");
        // Asks the host to load payment methods again every time this fragment resumes.
        if (listener != null) {
            listener.onScreenResumed();
        }
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.action_payment_methods);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("PaymentMethodsFragment", "onStart");
    }

    public void showCards(List<Card> cards) {
        setCardsVisible(true);
        cardsAdapter.setCards(cards);
        cardsAdapter.notifyDataSetChanged();
    }

    public void hideContracts() {
        mRecyclerViewContracts.setVisibility(View.GONE);
        mTextViewContractsTitle.setVisibility(View.GONE);
        mContractsDivider.setVisibility(View.GONE);
    }

    public void hideCards() {
        setCardsVisible(false);
    }

    /**
     * Any view that is not bound is skipped. The check on the cards title also covers the
     * expiration title, the divider and the background, because the binding sets and clears all of
     * them together.
     */
    private void setCardsVisible(boolean visible) {
        if (mRecyclerViewCards != null) {
            mRecyclerViewCards.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (mTextViewCardsTitle != null) {
            mTextViewCardsTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
            mTextViewExpirationTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
            mCardsDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
            mCardsTitleBg.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Implemented by the host activity: onScreenResumed is called from onResume, and the other
     * three from taps in this fragment.
     */
    public interface PaymentMethodsListener {

        void onScreenResumed();

        void onCardSelected(Card card);

        void onContractSelected(PaymentMethod contract);

        void onAddCardRequested();
    }


}
