/*
 * Shows one contract-type payment method: its contractor and taxi company names, a list of its
 * trademarks and, once the host delivers them, its transactions. The contract goes into the
 * fragment arguments in newInstance, is read back in onCreate, and fills the views in
 * onCreateView. showTransactions is called by the host after it finds this fragment by its tag,
 * and works only while the view is bound, between onCreateView and onDestroyView.
 */
package com.aldelia.taxofon.ui.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.aldelia.taxofon.data.model.http.response.transactions.Transaction;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.modera.takso.R;

import java.util.List;

public class ContractFragment extends Fragment {

    @BindView(R.id.text_view_my_company)
    TextView mTextViewMyCompany;
    @BindView(R.id.text_view_taxi_company)
    TextView mTextViewTaxiCompany;
    @BindView(R.id.recycler_view_trademarks)
    RecyclerView mRecyclerViewTrademarks;
    @BindView(R.id.recycler_view_contract_transactions)
    RecyclerView mRecyclerViewContractPayments;

    Unbinder unbinder;
    private TrademarkAdapter trademarkAdapter;


    /**
     * Read once in onCreate from the "args_contract" argument; it stays null if the fragment has
     * no arguments, and onCreateView then fails on its first dereference.
     */
    private PaymentMethod contract;

    /**
     * The key written here must match the one read in onCreate; the framework keeps the argument
     * bundle and hands it back when it recreates the fragment.
     */
    public static ContractFragment newInstance(PaymentMethod contract) {
        ContractFragment fragment = new ContractFragment();
        Bundle args = new Bundle();
        args.putParcelable("args_contract", contract);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ContractFragmentListener; any other host fails at attach time
        // with a RuntimeException.
        if (context instanceof ContractFragmentListener) {
            ContractFragmentListener listener = (ContractFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contract = getArguments().getParcelable("args_contract");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contract, container, false);
        // Binding must come before the setText calls below, because it is what assigns the view
        // fields.
        unbinder = ButterKnife.bind(this, view);

        mTextViewMyCompany.setText(contract.getData().getContractor());
        mTextViewTaxiCompany.setText(contract.getData().getTaxiCompany());

        // The trademark rows come from the contract, with a Glide request manager tied to this
        // fragment and the current configuration locale.
        trademarkAdapter = new TrademarkAdapter(Glide.with(this), contract.getData().getTrademarks(), getResources().getConfiguration().locale);
        mRecyclerViewTrademarks.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        mRecyclerViewTrademarks.setAdapter(trademarkAdapter);
        mRecyclerViewTrademarks.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so showTransactions must not run again until
        // a new view is created.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // The title is reset on every resume because the payment methods screen sets its own title
        // when it resumes; a missing support action bar or any other failure is swallowed.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.title_contract);
        } catch (Exception ignored) {
        }
        super.onResume();
    }

    /**
     * Each call builds a fresh adapter, which replaces any list shown earlier.
     */
    public void showTransactions(List<Transaction> transactions) {
        TransactionsAdapter adapter = new TransactionsAdapter();
        adapter.setTransactions(transactions);
        mRecyclerViewContractPayments.setAdapter(adapter);
        mRecyclerViewContractPayments.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public interface ContractFragmentListener {

    }


}
