/*
 * Builds its whole layout in code from one SearchFilter and keeps that filter's options as its
 * only state. The constructor fills the wheel and normalizes the selection, the wheel listener and
 * select() rewrite the selected flags, and getValue reads them back as text.
 */
package com.aldelia.taxofon.ui.views;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.aldelia.taxofon.data.model.MutableOption;
import com.aldelia.taxofon.data.model.SearchFilter;
import com.aldelia.taxofon.util.DimensionUtils;
import com.modera.takso.R;

/**
 * A "wheel" search filter: its name on the left and a wheel of its option titles on the right.
 * Turning the wheel selects that option alone, writing straight into the filter's options.
 */
public class WheelWithLabelView extends LinearLayout implements ValueProvider {

    private final SearchFilter searchFilter;
    private final NumberPicker wheel;

    public WheelWithLabelView(Context context, SearchFilter searchFilter) {
        super(context);
        this.searchFilter = searchFilter;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DimensionUtils.dpToPx(8), 0, 0);
        setLayoutParams(params);
        setPadding(DimensionUtils.dpToPx(8), 0, DimensionUtils.dpToPx(8), 0);
        setBackgroundResource(R.drawable.gray_rounded_background);

        TextView label = new TextView(context);
        label.setText(searchFilter.name);
        label.setTextColor(getResources().getColor(R.color.taxofon_yellow));
        // Unit 0 means pixels, which matches getDimension, since it already returns the size in
        // pixels.
        label.setTextSize(0, getResources().getDimension(R.dimen.text_size));
        // A width of 0 with weight 1 lets the label take all the space the wheel leaves.
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // light numbers on the dark background
        wheel = new NumberPicker(new ContextThemeWrapper(context, R.style.ThemeOverlay_AppCompat_Dark));
        // Keeps the picker's text field from taking focus, so the value changes only by turning
        // the wheel.
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        if (searchFilter.options != null && !searchFilter.options.isEmpty()) {
            String[] titles = new String[searchFilter.options.size()];
            int selected = 0;
            // If several options are selected, the last one wins; if none are, index 0 is used.
            for (int i = 0; i < titles.length; i++) {
                titles[i] = searchFilter.options.get(i).title;
                if (searchFilter.options.get(i).selected) {
                    selected = i;
                }
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(titles.length - 1);
            wheel.setDisplayedValues(titles);
            wheel.setValue(selected);
            // Applying the selection at once leaves exactly one option selected, even if the
            // filter arrived with none or several.
            select(selected);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> select(newVal));
        } else {
            // Without options the wheel is hidden, no listener is set, and select is never called.
            wheel.setVisibility(GONE);
        }
        addView(wheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void select(int index) {
        for (int i = 0; i < searchFilter.options.size(); i++) {
            searchFilter.options.get(i).selected = i == index;
        }
    }

    @Override
    public String getValue() {
        if (searchFilter.options != null) {
            for (MutableOption option : searchFilter.options) {
                if (option.selected) {
                    return searchFilter.name + ": " + option.value;
                }
            }
        }
        // With no selected option, or no options at all, the text is the name followed by an empty
        // value, for example "Seats: ".
        return searchFilter.name + ": ";
    }
}
