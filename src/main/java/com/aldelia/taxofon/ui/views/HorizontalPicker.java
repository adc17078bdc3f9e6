/*
 * A filter picker that lays out a SearchFilter's options three per page in a horizontal
 * RecyclerView, with a snapping fling and a page indicator. Checkbox listeners keep each option's
 * selected flag and the selectedStates map in step, and getValue reads the map. In single-choice
 * mode, checking a box unchecks the other boxes on its page through their checkboxes. It also
 * clears the other pages in the model and asks the adapter to rebind them.
 */
package com.aldelia.taxofon.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.model.MutableOption;
import com.aldelia.taxofon.data.model.SearchFilter;
import com.modera.takso.R;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalPicker extends LinearLayout implements ValueProvider {

    private SearchFilter pickerModel;
    /**
     * Keyed by option value, so options that share a value share one entry, and the later option's
     * flag wins when seeding. As a HashMap it has no fixed order.
     */
    Map<String, Boolean> selectedStates = new HashMap<>();

    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;

    @BindView(R.id.page_indicator_view)
    PageIndicatorView mPageIndicatorView;

    @BindView(R.id.horizontal_recycler_view)
    RecyclerView mHorizontalRecyclerView;
    private Context context;

    /**
     * The map is seeded before init because init builds the adapter and binds the views that read
     * the model.
     */
    public HorizontalPicker(Context context, SearchFilter pickerModel) {
        super(context);
        this.pickerModel = pickerModel;
        for (MutableOption option : pickerModel.options) {
            selectedStates.put(option.value, option.selected);
        }
        init(context);
    }

    /**
     * For a filter named "Size" with "a" and "c" selected, this gives "Size: [a, c]", in HashMap
     * order. With nothing selected it gives "Size: []".
     */
    public String getValue() {
        List<String> selectedOptions = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : selectedStates.entrySet()) {
            if (entry.getValue()) {
                selectedOptions.add(entry.getKey());
            }
        }

        return pickerModel.name + ": " + Arrays.toString(selectedOptions.toArray());
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as parent attaches the layout directly, and ButterKnife then
        // fills the annotated fields from it.
        View view = inflater.inflate(R.layout.view_horizontal_picker, this);
        ButterKnife.bind(this, view);


        mTextViewTitle.setText(pickerModel.name);

        // The adapter's constructor sets the indicator's page count, so it must run after the
        // views are bound.
        HorizontalAdapter mHorizontalAdapter = new HorizontalAdapter();
        mHorizontalRecyclerView.setAdapter(mHorizontalAdapter);
        mHorizontalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Snaps one page per fling and keeps the page indicator in sync
        new LinearSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // The target is always one page from the currently centred page, whatever the
                // fling speed. A negative velocity goes back a page; zero or positive goes
                // forward. When no view is centred, NO_POSITION is returned.
                View centerView = findSnapView(layoutManager);
                if (centerView == null)
                    return RecyclerView.NO_POSITION;

                int position = layoutManager.getPosition(centerView);
                // If the manager can scroll in neither direction, -1 stays and the clamp below
                // turns it into page 0.
                int targetPosition = -1;
                if (layoutManager.canScrollHorizontally()) {
                    if (velocityX < 0) {
                        targetPosition = position - 1;
                    } else {
                        targetPosition = position + 1;
                    }
                }

                if (layoutManager.canScrollVertically()) {
                    if (velocityY < 0) {
                        targetPosition = position - 1;
                    } else {
                        targetPosition = position + 1;
                    }
                }

                final int firstItem = 0;
                final int lastItem = layoutManager.getItemCount() - 1;

                // Clamps to the valid pages. For example, a forward fling on page 2 of three pages
                // gives 3, which is clamped to 2. The indicator moves here, when the target is
                // chosen, before the scroll ends.
                targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
                mPageIndicatorView.setSelection(targetPosition);
                return targetPosition;
            }
        }.attachToRecyclerView(mHorizontalRecyclerView);
    }

    class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {

        HorizontalAdapter() {
            // Page count is options divided by three, rounded up: seven options give three pages,
            // the last holding one option, and no options give none.
            mPageIndicatorView.setCount((int) Math.ceil(pickerModel.options.size() / 3.0d));
        }

        @Override
        public HorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_horizontal_picker, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return (int) Math.ceil(pickerModel.options.size() / 3d);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(final HorizontalAdapter.ViewHolder holder, final int position) {
            // Page p shows options 3p, 3p+1 and 3p+2. Removing the listener before setChecked
            // stops a recycled holder's old listener from writing the restored state into another
            // option's entry.
            final int index = position * 3;
            final MutableOption option = pickerModel.options.get(index);
            // Tapping the row toggles the checkbox, which runs the listener below.
            holder.itemOne.setOnClickListener(view -> {
                holder.checkBoxFilterSelect1.setChecked(!holder.checkBoxFilterSelect1.isChecked());
            });
            holder.checkBoxFilterSelect1.setOnCheckedChangeListener(null);
            holder.checkBoxFilterSelect1.setChecked(option.selected);
            holder.checkBoxFilterSelect1.setOnCheckedChangeListener((compoundButton, selected) -> {
                selectedStates.put(option.value, selected);
                option.selected = selected;
                // Single-choice mode unchecks the other boxes on this page, each of which fires its
                // own listener that updates selectedStates, and the options on the other pages.
                if (!pickerModel.multiple && selected) {
                    uncheckOtherPages(position);
                    if (holder.checkBoxFilterSelect2 != null)
                        holder.checkBoxFilterSelect2.setChecked(false);
                    if (holder.checkBoxFilterSelect3 != null)
                        holder.checkBoxFilterSelect3.setChecked(false);
                }
            });
            // Icon
            if (option.iconUrl == null) {
                holder.textViewTitle1.setVisibility(VISIBLE);
                holder.textViewTitle1.setText(option.title);
            } else {
                holder.imageViewFilterIcon1.setVisibility(VISIBLE);
                com.bumptech.glide.Glide.with(context)
                        .load("https://api.taxiapp.example/api/v2/" + option.iconUrl)
                        .into(holder.imageViewFilterIcon1);
            }

            // The second slot exists only if option 3p+1 exists. Otherwise the slot and its
            // divider are hidden.
            if (pickerModel.options.size() > index + 1) {
                final MutableOption option2 = pickerModel.options.get(index + 1);
                holder.itemTwo.setVisibility(VISIBLE);
                holder.divider1.setVisibility(VISIBLE);
                holder.itemTwo.setOnClickListener(view -> {
                    holder.checkBoxFilterSelect2.setChecked(!holder.checkBoxFilterSelect2.isChecked());
                });
                holder.checkBoxFilterSelect2.setOnCheckedChangeListener(null);
                holder.checkBoxFilterSelect2.setChecked(option2.selected);
                holder.checkBoxFilterSelect2.setOnCheckedChangeListener((compoundButton, selected) -> {
                    selectedStates.put(option2.value, selected);
                    option2.selected = selected;
                    if (!pickerModel.multiple && selected) {
                        uncheckOtherPages(position);
                        // This uncheck fires slot one's own listener, which stores false for that
                        // option.
                        holder.checkBoxFilterSelect1.setChecked(false);
                        if (holder.checkBoxFilterSelect3 != null)
                            holder.checkBoxFilterSelect3.setChecked(false);
                    }
                });
                if (option2.iconUrl == null) {
                    holder.textViewTitle2.setVisibility(VISIBLE);
                    holder.textViewTitle2.setText(option2.title);
                } else {
                    holder.imageViewFilterIcon2.setVisibility(VISIBLE);
                    com.bumptech.glide.Glide.with(context)
                            .load("https://api.taxiapp.example/api/v2/" + option2.iconUrl)
                            .into(holder.imageViewFilterIcon2);
                }
            } else {
                holder.itemTwo.setVisibility(GONE);
                holder.divider1.setVisibility(GONE);
            }

            // The third slot follows the same rule as the second, for option 3p+2.
            if (pickerModel.options.size() > index + 2) {
                final MutableOption option3 = pickerModel.options.get(index + 2);
                holder.itemThree.setVisibility(VISIBLE);
                holder.divider2.setVisibility(VISIBLE);
                holder.itemThree.setOnClickListener(view -> {
                    holder.checkBoxFilterSelect3.setChecked(!holder.checkBoxFilterSelect3.isChecked());
                });
                holder.checkBoxFilterSelect3.setOnCheckedChangeListener(null);
                holder.checkBoxFilterSelect3.setChecked(option3.selected);
                holder.checkBoxFilterSelect3.setOnCheckedChangeListener((compoundButton, selected) -> {
                    selectedStates.put(option3.value, selected);
                    option3.selected = selected;
                    if (!pickerModel.multiple && selected) {
                        uncheckOtherPages(position);
                        holder.checkBoxFilterSelect1.setChecked(false);
                        if (holder.checkBoxFilterSelect2 != null)
                            holder.checkBoxFilterSelect2.setChecked(false);
                    }
                });
                if (option3.iconUrl == null) {
                    holder.textViewTitle3.setVisibility(VISIBLE);
                    holder.textViewTitle3.setText(option3.title);
                } else {
                    holder.imageViewFilterIcon3.setVisibility(VISIBLE);
                    com.bumptech.glide.Glide.with(context)
                            .load("https://api.taxiapp.example/api/v2/" + option3.iconUrl)
                            .into(holder.imageViewFilterIcon3);
                }
            } else {
                holder.itemThree.setVisibility(GONE);
                holder.divider2.setVisibility(GONE);
            }
        }

        /**
         * Clears every option whose page (i / 3) differs from page, in both the model and the map.
         * It then notifies every page but this one, so they rebind from the model. For page 1 of
         * three, the calls cover ranges (0, 1) and (2, 1). For page 0, the first call has a count
         * of zero.
         */
        private void uncheckOtherPages(int page) {
            for (int i = 0; i < pickerModel.options.size(); i++) {
                if (i / 3 != page) {
                    pickerModel.options.get(i).selected = false;
                    selectedStates.put(pickerModel.options.get(i).value, false);
                }
            }
            notifyItemRangeChanged(0, page);
            notifyItemRangeChanged(page + 1, getItemCount() - page - 1);
        }

        /**
         * Holds one page's three slots; ButterKnife fills the fields in the constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.linear_layout_item_1)
            LinearLayout itemOne;
            @BindView(R.id.text_view_title_1)
            TextView textViewTitle1;
            @BindView(R.id.image_view_filter_icon_1)
            ImageView imageViewFilterIcon1;
            @BindView(R.id.check_box_filter_select_1)
            CheckBox checkBoxFilterSelect1;
            @BindView(R.id.linear_layout_item_2)
            LinearLayout itemTwo;
            @BindView(R.id.text_view_title_2)
            TextView textViewTitle2;
            @BindView(R.id.image_view_filter_icon_2)
            ImageView imageViewFilterIcon2;
            @BindView(R.id.check_box_filter_select_2)
            CheckBox checkBoxFilterSelect2;
            @BindView(R.id.linear_layout_item_3)
            LinearLayout itemThree;
            @BindView(R.id.text_view_title_3)
            TextView textViewTitle3;
            @BindView(R.id.image_view_filter_icon_3)
            ImageView imageViewFilterIcon3;
            @BindView(R.id.check_box_filter_select_3)
            CheckBox checkBoxFilterSelect3;
            @BindView(R.id.divider_1)
            FrameLayout divider1;
            @BindView(R.id.divider_2)
            FrameLayout divider2;


            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
