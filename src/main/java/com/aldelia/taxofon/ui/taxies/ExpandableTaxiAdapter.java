/*
 * Shows found taxis as an expandable list in which each group is a Taxi with a summary row and a
 * details row. The summary row shows the company logo, the time in minutes, and either a fixed
 * total or up to three main tariffs. The details row reads the first Taxi of the group's child
 * list and shows its other tariffs, company, association, car, payment options, card warning and
 * arrival fee. Both bind methods look up taxis by group position in the list stored by setTaxis.
 * Pressing the order button on a details row sends that taxi to subscribers of observeSelection.
 */
package com.aldelia.taxofon.ui.taxies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bumptech.glide.Glide;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.model.http.response.find_taxi.Tariff;
import com.aldelia.taxofon.data.model.http.response.find_taxi.Taxi;
import com.modera.takso.R;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ExpandableTaxiAdapter extends ExpandableRecyclerAdapter<Taxi, Taxi, ExpandableTaxiAdapter.TaxiParentViewHolder, ExpandableTaxiAdapter.TaxiChildViewHolder> {

    /**
     * PublishSubject delivers each order click only to the subscribers present at that moment;
     * earlier clicks are not replayed.
     */
    private final PublishSubject<Taxi> selectionSubject = PublishSubject.create();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Both bind methods index this list by group position, so it must hold the same list the base
     * adapter was given.
     */
    private List<Taxi> taxis;

    /**
     * Only the base adapter receives this list. The taxis field read by the bind methods is
     * assigned in setTaxis, so setTaxis must run before any rows are bound.
     */
    public ExpandableTaxiAdapter(Context context, List<Taxi> taxis, AnalyticsTracker tracker) {
        super(taxis);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TaxiParentViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_taxi, parent, false);
        return new TaxiParentViewHolder(view);
    }

    /**
     * asObservable hides the subject, so callers can subscribe but cannot emit.
     */
    Observable<Taxi> observeSelection() {
        return selectionSubject.asObservable();
    }

    public void setTaxis(List<Taxi> taxis) {
        // With false, the base adapter takes the new list without keeping which groups were
        // expanded.
        super.setParentList(taxis, false);
        this.taxis = taxis;
    }

    public class TaxiParentViewHolder extends ParentViewHolder {

        @BindView(R.id.image_view_taxi_company_logo)
        ImageView mImageViewTaxiCompanyLogo;
        @BindView(R.id.text_view_main_tariff1_label)
        TextView mTextViewTariff1Label;
        @BindView(R.id.text_view_main_tariff2_label)
        TextView mTextViewTariff2Label;
        @BindView(R.id.text_view_main_tariff3_label)
        TextView mTextViewTariff3Label;
        @BindView(R.id.text_view_main_tariff1)
        TextView mTextViewTariff1;
        @BindView(R.id.text_view_main_tariff2)
        TextView mTextViewTariff2;
        @BindView(R.id.text_view_main_tariff3)
        TextView mTextViewTariff3;
        @BindView(R.id.text_view_fixed_price_value)
        TextView mTextViewFixedPriceValue;
        @BindView(R.id.text_view_fixed_price_label)
        TextView mTextViewFixedPriceLabel;
        @BindView(R.id.image_view_expanse_arrow)
        ImageView mImageViewArrow;
        @BindView(R.id.text_view_time)
        TextView mTextViewTime;
        @BindView(R.id.divider_view)
        View mDividerView;

        public TaxiParentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            // When expanded is true, the row is deactivated, the arrow turns back to 0, the time
            // gets the framed background and the divider shows. When it is false, the row is
            // activated, the arrow turns to 180, the rounded background is used and the divider is
            // hidden. The true case matches the activation, arrow and background that
            // onBindParentViewHolder sets.
            itemView.setActivated(!expanded);
            if (expanded) {
                mImageViewArrow.animate().rotation(0).start();
                mTextViewTime.setBackground(context.getResources().getDrawable(R.drawable.button_yellow_frame));
                mDividerView.setVisibility(View.VISIBLE);
            } else {
                mImageViewArrow.animate().rotation(180).start();
                mTextViewTime.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow_rounded));
                mDividerView.setVisibility(View.GONE);
            }
            super.onExpansionToggled(expanded);
        }

    }

    public class TaxiChildViewHolder extends ChildViewHolder {

        @BindView(R.id.text_view_main_tariff1_label)
        TextView mTextViewTariff1Label;
        @BindView(R.id.text_view_main_tariff1)
        TextView mTextViewTariff1;
        @BindView(R.id.text_view_main_tariff2_label)
        TextView mTextViewTariff2Label;
        @BindView(R.id.text_view_main_tariff2)
        TextView mTextViewTariff2;
        @BindView(R.id.label_taxi_company)
        TextView mTextViewTaxiCompanyLabel;
        @BindView(R.id.text_view_taxi_company)
        TextView mTextViewTaxiCompany;
        @BindView(R.id.text_view_car)
        TextView mTextViewCar;
        @BindView(R.id.text_view_plate_number)
        TextView mTextViewPlateNumber;
        @BindView(R.id.text_view_year)
        TextView mTextViewYear;
        @BindView(R.id.text_view_seats)
        TextView mTextViewSeats;
        @BindView(R.id.button_order_taxi)
        Button mButtonOrderTaxi;
        @BindView(R.id.recycler_view_payment_options)
        RecyclerView mRecyclerViewPaymentOptions;
        @BindView(R.id.label_payment_options)
        TextView mTextViewPaymentOptions;
        @BindView(R.id.label_taxi_association)
        TextView mTextViewTaxiAssociationLabel;
        @BindView(R.id.text_view_taxi_association)
        TextView mTextViewTaxiAssociation;
        @BindView(R.id.text_view_fixed_price_label)
        TextView mTextViewFixedPriceLabel;
        @BindView(R.id.text_view_fixed_price_value)
        TextView mTextViewFixedPriceValue;
        @BindView(R.id.label_paid_arrival_fee)
        TextView mTextViewPaidArrivalFeeLabel;
        @BindView(R.id.text_view_paid_arrival_fee)
        TextView mTextViewPaidArrivalFee;
        @BindView(R.id.text_view_paid_arrival_fee_suffix)
        TextView mTextViewPaidArrivalFeeSuffix;
        @BindView(R.id.text_view_warning)
        TextView mTextViewWarning;

        public TaxiChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Activated from creation, and onBindChildViewHolder never changes it, so every
            // details row keeps the activated look.
            itemView.setActivated(true);
        }

    }

    @Override
    public TaxiChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Details rows use their own layout. Some ids repeat the summary layout's ids, but each
        // holder binds only within its own inflated view.
        View view = inflater.inflate(R.layout.item_taxi_expansion, parent, false);
        return new TaxiChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(TaxiParentViewHolder holder, int groupPosition, Taxi item) {
        // The row reads its taxi by groupPosition from the taxis field; the item argument is not
        // used.
        Taxi taxi = taxis.get(groupPosition);

        // A null price counts as no fixed price, so such a taxi shows tariffs instead.
        boolean fixedPrice = taxi.getPrice() != null && taxi.getPrice().getFixedPriceIsAvailable();
        // All eight views get a visibility on every bind, so a recycled holder never keeps the
        // layout of another taxi's price mode.
        holder.mTextViewFixedPriceLabel.setVisibility(fixedPrice ? View.VISIBLE : View.GONE);
        holder.mTextViewFixedPriceValue.setVisibility(fixedPrice ? View.VISIBLE : View.GONE);
        holder.mTextViewTariff1Label.setVisibility(fixedPrice ? View.GONE : View.VISIBLE);
        holder.mTextViewTariff1.setVisibility(fixedPrice ? View.GONE : View.VISIBLE);
        holder.mTextViewTariff2Label.setVisibility(fixedPrice ? View.GONE : View.VISIBLE);
        holder.mTextViewTariff2.setVisibility(fixedPrice ? View.GONE : View.VISIBLE);
        holder.mTextViewTariff3Label.setVisibility(fixedPrice ? View.GONE : View.VISIBLE);
        holder.mTextViewTariff3.setVisibility(!fixedPrice ? View.VISIBLE : View.GONE);
        if (fixedPrice) {
            // A total of 12.5 with currency EUR shows as 12.50 EUR, using the decimal separator of
            // the default locale.
            holder.mTextViewFixedPriceValue.setText(String.format(Locale.getDefault(), "%.2f %s", taxi.getPrice().getTotal(),
                    taxi.getPrice().getCurrencyName()));
        } else {

            // Only main tariffs fill the three slots, in list order. A fourth or later main tariff
            // falls back to slot 1 and replaces its text. Slots that get no tariff are hidden, so
            // no text from an earlier bind shows.
            int count = 0;
            for (Tariff tariff : taxi.getTariffs()) {
                if (tariff.getMain()) {
                    TextView tvLabel;
                    TextView tvValue;
                    switch (count) {
                        case 0:
                            tvLabel = holder.mTextViewTariff1Label;
                            tvValue = holder.mTextViewTariff1;
                            break;
                        case 1:
                            tvLabel = holder.mTextViewTariff2Label;
                            tvValue = holder.mTextViewTariff2;
                            break;
                        case 2:
                            tvLabel = holder.mTextViewTariff3Label;
                            tvValue = holder.mTextViewTariff3;
                            break;
                        default:
                            tvLabel = holder.mTextViewTariff1Label;
                            tvValue = holder.mTextViewTariff1;
                    }
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(tariff.getTitle());
                    tvValue.setVisibility(View.VISIBLE);
                    tvValue.setText(String.format("%.2f %s", tariff.getAmount(), tariff.getUnit()));
                    count++;
                }
            }
            TextView[] slots = {holder.mTextViewTariff1Label, holder.mTextViewTariff1, holder.mTextViewTariff2Label,
                    holder.mTextViewTariff2, holder.mTextViewTariff3Label, holder.mTextViewTariff3};
            // Hiding starts after the filled pairs. One main tariff gives i = 2, which hides the
            // second and third pairs. None gives i = 0 and hides all six views. Four or more give
            // i = 6 and hide nothing.
            for (int i = Math.min(count, 3) * 2; i < slots.length; i++) {
                slots[i].setVisibility(View.GONE);
            }

        }

        // The time is divided by 60 and rounded, so a value of 300 shows as 5 min.
        holder.mTextViewTime.setText(String.format("%d min", Math.round(taxi.getPosition().getTime() / 60)));
        // Background, activation and arrow are reset on each bind, so a recycled holder does not
        // keep the look of a row that was toggled.
        holder.mTextViewTime.setBackground(context.getResources().getDrawable(R.drawable.button_yellow_frame));
        holder.itemView.setActivated(false);
        holder.mImageViewArrow.setRotation(0);
        // Glide loads the logo into the image view without blocking, and it is called on every
        // bind with the current taxi's URL.
        Glide.with(context).load(taxi.getCompany().getLogoUrl())
                .into(holder.mImageViewTaxiCompanyLogo);
    }

    @Override
    public void onBindChildViewHolder(TaxiChildViewHolder holder, int groupPosition, int childPosition, Taxi item) {
        // Details come from element 0 of the group's child list, not from the group Taxi.
        // childPosition and item are not used, so every child of a group shows the same taxi.
        final Taxi taxi = taxis.get(groupPosition).getChildList().get(0);

        // All tariff views start hidden, so a pair stays hidden when the taxi has no non-main
        // tariff for it.
        holder.mTextViewTariff1Label.setVisibility(View.GONE);
        holder.mTextViewTariff1.setVisibility(View.GONE);
        holder.mTextViewTariff2Label.setVisibility(View.GONE);
        holder.mTextViewTariff2.setVisibility(View.GONE);
        int count = 0;
        // Non-main tariffs fill the two pairs in order, and a third or later one goes back to pair
        // 1 and replaces its text. With A, B and C, pair 1 ends up showing C and pair 2 shows B.
        for (Tariff tariff : taxi.getTariffs()) {
            if (!tariff.getMain()) {
                TextView tvLabel;
                TextView tvValue;
                switch (count) {
                    case 0:
                        tvLabel = holder.mTextViewTariff1Label;
                        tvValue = holder.mTextViewTariff1;
                        break;
                    case 1:
                        tvLabel = holder.mTextViewTariff2Label;
                        tvValue = holder.mTextViewTariff2;
                        break;
                    default:
                        tvLabel = holder.mTextViewTariff1Label;
                        tvValue = holder.mTextViewTariff1;
                }
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(tariff.getTitle());
                tvValue.setVisibility(View.VISIBLE);
                tvValue.setText(String.format("%.2f %s", tariff.getAmount(), tariff.getUnit()));
                count++;
            }
        }

        // Both branches set visibility, so a recycled holder does not keep another taxi's company
        // state.
        if (!taxi.getCompany().isVisible()) {
            holder.mTextViewTaxiCompanyLabel.setVisibility(View.GONE);
            holder.mTextViewTaxiCompany.setVisibility(View.GONE);
        } else {
            holder.mTextViewTaxiCompanyLabel.setVisibility(View.VISIBLE);
            holder.mTextViewTaxiCompany.setVisibility(View.VISIBLE);
            holder.mTextViewTaxiCompany.setText(taxi.getCompany().getName());
        }

        // A null association is treated like a hidden one.
        if (taxi.getAssociation() != null && taxi.getAssociation().getVisible()) {
            holder.mTextViewTaxiAssociationLabel.setVisibility(View.VISIBLE);
            holder.mTextViewTaxiAssociation.setVisibility(View.VISIBLE);
            holder.mTextViewTaxiAssociation.setText(taxi.getAssociation().getName());
        } else {
            holder.mTextViewTaxiAssociationLabel.setVisibility(View.GONE);
            holder.mTextViewTaxiAssociation.setVisibility(View.GONE);
        }

        holder.mTextViewCar.setText(taxi.getCar().getBrand());
        holder.mTextViewPlateNumber.setText(taxi.getCar().getNumber());
        // String.valueOf is used because setText with an int would be read as a string resource
        // id.
        holder.mTextViewYear.setText(String.valueOf(taxi.getCar().getYear()));
        holder.mTextViewSeats.setText(String.valueOf(taxi.getCar().getSeats()));

        if (taxi.getPayments() != null) {
            holder.mTextViewPaymentOptions.setVisibility(View.VISIBLE);
            holder.mRecyclerViewPaymentOptions.setVisibility(View.VISIBLE);
            // A new PaymentOptionsAdapter is made on every bind that has payments, replacing any
            // adapter a recycled holder had.
            PaymentOptionsAdapter paymentOptionsAdapter = new PaymentOptionsAdapter(taxi.getPayments(),
                    Glide.with(context), context);
            holder.mRecyclerViewPaymentOptions.setAdapter(paymentOptionsAdapter);
            holder.mRecyclerViewPaymentOptions.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        } else {
            holder.mTextViewPaymentOptions.setVisibility(View.GONE);
            holder.mRecyclerViewPaymentOptions.setVisibility(View.GONE);
        }

        // The no-card-terminal warning is visible only when the price reports no card payment.
        holder.mTextViewWarning.setVisibility(taxi.getPrice().getCardPayment() ? View.GONE : View.VISIBLE);
        holder.mTextViewWarning.setText(R.string.msg_no_card_terminal_warning);

        // A fee of 2.5 with currency EUR shows as 2.50 EUR plus the suffix view. A fee of zero or
        // below hides all three fee views.
        if (taxi.getPrice().getPaidArrivalFee() > 0) {
            holder.mTextViewPaidArrivalFeeLabel.setVisibility(View.VISIBLE);
            holder.mTextViewPaidArrivalFee.setVisibility(View.VISIBLE);
            holder.mTextViewPaidArrivalFee.setText(String.format("%.2f %s", taxi.getPrice().getPaidArrivalFee(), taxi.getPrice().getCurrencyName()));
            holder.mTextViewPaidArrivalFeeSuffix.setVisibility(View.VISIBLE);
        } else {
            holder.mTextViewPaidArrivalFeeLabel.setVisibility(View.GONE);
            holder.mTextViewPaidArrivalFee.setVisibility(View.GONE);
            holder.mTextViewPaidArrivalFeeSuffix.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and captures this bind's taxi, so a recycled
        // button sends the taxi it now shows.
        holder.mButtonOrderTaxi.setOnClickListener(v -> selectionSubject.onNext(taxi));
    }
}
