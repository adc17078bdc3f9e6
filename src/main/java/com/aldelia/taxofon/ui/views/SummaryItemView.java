/*
 * Shows a labelled key/value line whose title, value and fallback value can come from XML
 * attributes or from setters. All three constructors lead to readAttributes, which inflates the
 * layout into this frame and binds the key and value text views before reading attributes. The
 * setters depend on that binding. Titles get a trailing colon unless they already end with one,
 * and an empty value is replaced by the stored default, with the view hidden when neither exists.
 */
package com.aldelia.taxofon.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.Styleables;
import com.modera.takso.R;

public class SummaryItemView extends FrameLayout {
    private String title;

    @BindView(R.id.text_view_key)
    AppCompatTextView textViewKey;

    @BindView(R.id.text_view_value)
    AppCompatTextView textViewValue;

    private String value;

    /**
     * Fallback text used whenever a value is empty. It is set only from attributes, so it stays
     * null for views built in code.
     */
    private String defaultValue;

    public SummaryItemView(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        LayoutInflater inflater;
        View content;
        inflater = LayoutInflater.from(context);
        content = inflater.inflate(R.layout.taxofon_block_item_view, this);

        ButterKnife.bind(this, content);

        if (attrs != null) {
            // Attributes are read by position: index 0 fills defaultValue, index 1 the title and
            // index 3 the value, while index 2 matters only for whether it is present.
            TypedArray array = context.obtainStyledAttributes(attrs, Styleables.SummaryItemView);
            title = array.getString(1);
            value = array.getString(3);
            String titleWithSuffix = array.getString(2);

            defaultValue = array.getString(0);

            if (!TextUtils.isEmpty(title)) {
                // a colon is appended unless the third attribute is set or the title already ends with one
                if (titleWithSuffix != null || title.endsWith(":")) {
                    textViewKey.setText(String.format("%s", title));
                } else {
                    textViewKey.setText(String.format("%s:", title));
                }
            }

            // Unlike setValue, an empty value with no default leaves the visibility unchanged here
            // rather than hiding the view.
            if (!TextUtils.isEmpty(value)) {
                textViewValue.setText(value);
                setVisibility(VISIBLE);
            } else if (!TextUtils.isEmpty(defaultValue)){
                textViewValue.setText(defaultValue);
                setVisibility(VISIBLE);
            }

            array.recycle();
        }
    }

    public void setTitle(String title) {
        this.title = title;

        // For example, "Total" is shown as "Total:", while "Total:" is shown unchanged.
        if (!this.title.endsWith(":")) {
            textViewKey.setText(String.format("%s:", this.title));
        } else {
            textViewKey.setText(String.format("%s", this.title));
        }
    }

    public void setValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            textViewValue.setText(value);
            setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(defaultValue)) {
            // Recursing with the non-empty default always takes the first branch, so this goes
            // only one level deep.
            setValue(defaultValue);
        } else {
            setVisibility(GONE);
        }
    }

    public SummaryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummaryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
}
