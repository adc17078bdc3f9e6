/*
 * The options arrive as a Parcelable list under "extra_options" and are shown by the inner
 * OptionsAdapter, which reads the activity's options field directly. Tapping an enabled row goes
 * to selectOption, which marks that option and finishes. The add-card button depends only on the
 * "extra_add_card" boolean; adding a card starts another screen and leaves this one open.
 */
package com.aldelia.taxofon.ui.payment_method;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.model.MutableOption;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.payment.AddCardWebViewActivity;
import com.bumptech.glide.Glide;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick one of the payment options it was started with. The chosen option comes back
 * with RESULT_OK as the Parcelable extra "extra_selected_option", marked selected. Started with
 * add-card, it also offers adding a card through AddCardWebViewActivity.
 */
public class PaymentMethodActivity extends BaseActivity implements PaymentMethodView {

    @Inject
    PaymentMethodPresenter presenter;
    @Inject
    DataManager dataManager;
    @Inject
    AnalyticsTracker analytics;

    private List<MutableOption> options;

    public static Intent createIntent(Context context, List<MutableOption> options) {
        // Same as createIntentWithAddCard with addCard false, so the add-card button stays hidden.
        return createIntentWithAddCard(context, options, false);
    }

    public static Intent createIntentWithAddCard(Context context, List<MutableOption> options, boolean addCard) {
        Intent intent = new Intent(context, PaymentMethodActivity.class);
        // Copied into an ArrayList because this Intent extra takes one; the options travel as
        // Parcelables.
        intent.putParcelableArrayListExtra("extra_options", new ArrayList<>(options));
        intent.putExtra("extra_add_card", addCard);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        // Injection comes before presenter and analytics are used below.
        getActivityComponent().inject(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        getSupportActionBar().setTitle(R.string.title_payment_method);

        options = getIntent().getParcelableArrayListExtra("extra_options");
        // Without the extra, the screen shows an empty list instead of failing in the adapter.
        if (options == null) {
            options = new ArrayList<>();
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view_payment_options);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new OptionsAdapter());

        Button buttonAddCard = findViewById(R.id.button_add_card);
        if (getIntent().getBooleanExtra("extra_add_card", false)) {
            buttonAddCard.setVisibility(View.VISIBLE);
            buttonAddCard.setOnClickListener(v -> {
                // analytics records where adding a card started; this screen stays open underneath
                // it.
                analytics.logEventWithParameter("Add card", "from", "payment method");
                startActivity(AddCardWebViewActivity.createIntent(getApplicationContext()));
            });
        } else {
            buttonAddCard.setVisibility(View.GONE);
        }

        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void selectOption(MutableOption option) {
        analytics.logEvent("Payment method selected");
        // Marks the chosen option itself before putting it in the result. Other options are not
        // touched, and only this one goes back, marked selected.
        option.selected = true;
        Intent result = new Intent();
        result.putExtra("extra_selected_option", option);
        setResult(RESULT_OK, result);
        // Finishing right away delivers this result to the screen that started this one.
        finish();
    }

    class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_payment_method_option, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MutableOption option = options.get(position);
            holder.title.setText(option.title);
            // A disabled option shows why instead of its subtitle and cannot be chosen.
            String subtitle = option.disabled ? option.disabled_reason : option.subtitle;
            holder.subtitle.setText(subtitle);
            // Hidden when the chosen text is null or empty; for example, a disabled option with no
            // reason shows only its title.
            holder.subtitle.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
            // INVISIBLE keeps the check mark's space in the layout, so the row doesn't shift when
            // it appears.
            holder.check.setVisibility(option.selected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setEnabled(!option.disabled);
            holder.title.setEnabled(!option.disabled);
            // Glide ties the load to this activity's lifecycle, and into replaces any earlier
            // request on a recycled row's icon.
            Glide.with(PaymentMethodActivity.this).load(option.iconUrl).into(holder.icon);
            // A recycled row may still hold the listener of an enabled option bound earlier, so
            // disabled options set it to null explicitly.
            holder.itemView.setOnClickListener(option.disabled ? null : v -> selectOption(option));
        }

        @Override
        public int getItemCount() {
            // Reads the field set in onCreate, so it must not be null once the adapter is
            // attached; the fallback to an empty list ensures that.
            return options.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView title;
            TextView subtitle;
            ImageView check;

            ViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.image_view_option_icon);
                title = itemView.findViewById(R.id.text_view_option_title);
                subtitle = itemView.findViewById(R.id.text_view_option_subtitle);
                check = itemView.findViewById(R.id.image_view_option_selected);
            }
        }
    }
}
