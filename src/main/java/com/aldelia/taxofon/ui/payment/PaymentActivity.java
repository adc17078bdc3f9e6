/*
 * Hosts the payment methods screen: one fragment container in which the methods list, an email
 * validation step, and card or contract detail screens replace one another. Presenter results
 * arrive through the PaymentView methods and are forwarded to the current fragment. User actions
 * arrive from the fragments through their listener interfaces, are logged to analytics, and are
 * passed to the presenter. Detail screens go on the back stack under the same string as their
 * fragment tag, which is how showTransactions later finds the screen to fill.
 */
package com.aldelia.taxofon.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.model.Card;
import com.aldelia.taxofon.data.model.http.response.transactions.Transaction;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.aldelia.taxofon.data.network.CardApi;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.util.FragmentHelper;
import com.modera.takso.R;

import java.util.List;

public class PaymentActivity
        extends BaseActivity
        implements PaymentView,
        PaymentMethodsFragment.PaymentMethodsListener,
        CardFragment.CardActionListener,
        ContractFragment.ContractFragmentListener {

    PaymentPresenter presenter;
    CardApi navigator;
    DataManager dataStore;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    AnalyticsTracker eventTracker;

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
        // The toolbar arrow goes through onBackPressed, so it follows the same back stack rules as
        // the system back button.
        mToolbar.setNavigationOnClickListener((view) -> onBackPressed());
        // If the support action bar call throws, the title is set directly on the toolbar instead.
        try {
            getSupportActionBar().setTitle(R.string.action_payment_methods);
        } catch (Exception ignored) {
            mToolbar.setTitle(R.string.action_payment_methods);
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PaymentActivity.class);
    }

    /**
     * Null until showEmailValidationOrMethods(false) runs. The card and contract show and hide
     * methods dereference it.
     */
    private PaymentMethodsFragment methodsFragment;

    @Override
    public void onScreenResumed() {
        // PaymentMethodsFragment calls this from its onResume, so the lists reload each time that
        // screen comes back into view, including after a detail screen is popped.
        presenter.loadPaymentMethods();
    }

    @Override
    public void showNoPaymentMethods() {
        // Only the contracts section is hidden here; the cards section is hidden separately
        // through showNoCreditCards.
        methodsFragment.hideContracts();
    }

    @Override
    public void onCardSelected(Card card) {
        eventTracker.logEvent("Card click");
        showCardDetails(card);
        // Transactions for a card are requested by its server id, while onContractSelected uses
        // the contract's id.
        presenter.loadTransactions(card.getServerId());
    }

    @Override
    public void showCreditCards(List<Card> cards) {
        methodsFragment.showCards(cards);
    }

    @Override
    public void onAddCardRequested() {
        eventTracker.logEventWithParameter("Add card", "from", "payment methods");
        startActivity(AddCardWebViewActivity.createIntent(getApplicationContext()));
    }

    @Override
    public void onCardDeleted() {
        // Pops only when the card detail screen exists and is visible, so nothing is popped if
        // that screen is already gone.
        Fragment frag = getSupportFragmentManager().findFragmentByTag("card");
        if (frag != null) {
            if (frag.isVisible()) {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void showNoCreditCards() {
        methodsFragment.hideCards();
    }

    @Override
    public void onBackPressed() {
        // With exactly one back-stack entry the activity finishes. With more it pops the back
        // stack. With none the default handling applies.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Views must be bound before setupToolbar uses mToolbar, and attachView runs last, once
        // the presenter field is in place after inject.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        setupToolbar();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void showContractDetails(PaymentMethod contract) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        // The fragment tag and the back stack name are both "contract"; showTransactions relies on
        // the two being equal.
        transaction.replace(R.id.fragment_container, ContractFragment.newInstance(contract), "contract");
        transaction.addToBackStack("contract");
        transaction.commit();
    }

    public void showCardDetails(Card card) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        transaction.replace(R.id.fragment_container, CardFragment.newInstance(card), "card");
        transaction.addToBackStack("card");
        transaction.commit();
    }

    // Hands the transactions to the fragment on top of the back stack.
    @Override
    public void showTransactions(List<Transaction> transactions) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            // The top entry's name is used as a fragment tag, which works because both detail
            // methods give the entry the same name as the fragment's tag; if any other fragment is
            // on top, the list is dropped.
            FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(count - 1);
            String str = backEntry.getName();
            Fragment fragment = fragmentManager.findFragmentByTag(str);
            if (fragment instanceof CardFragment) {
                ((CardFragment) fragment).showTransactions(transactions);
            } else if (fragment instanceof ContractFragment) {
                ((ContractFragment) fragment).showTransactions(transactions);
            }
        }
    }


    @Override
    public void onContractSelected(PaymentMethod contract) {
        eventTracker.logEvent("Contract click");
        showContractDetails(contract);
        presenter.loadTransactions(contract.getId());
    }

    @Override
    public void showError(Throwable e) {
        // Shows the throwable's message in a short toast built from the application context.
        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteCard(Card card) {
        eventTracker.logEvent("Delete card");
        presenter.deleteCard(card);
    }

    @Override
    public void showMpsMethods(List<PaymentMethod> contracts) {
        methodsFragment.showContracts(contracts);
    }

    @Override
    public void showEmailValidationOrMethods(boolean showEmailValidation) {
        if (showEmailValidation) {
            FragmentHelper.addFragmentIfAbsent(
                    getSupportFragmentManager(),
                    ValidateEmailFragment.newInstance(),
                    R.id.fragment_container);
        } else {
            // A new instance is stored on each call, and the show and hide methods above act on
            // whichever instance was stored last.
            methodsFragment = PaymentMethodsFragment.newInstance();
            presenter.loadPaymentMethods();
            FragmentHelper.addFragmentIfAbsent(
                    getSupportFragmentManager(),
                    methodsFragment,
                    R.id.fragment_container);
        }
    }
}
