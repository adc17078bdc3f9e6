/*
 * Builds a row view that shows a search filter's name and the chosen option's title, with the
 * option's icon loaded from a URL or a default wallet icon. The constructor inflates the layout
 * and binds the two text views before setting anything. It then passes every selected, enabled
 * option to setSelectedOption, which callers can also use later to change the shown choice.
 */
package com.aldelia.taxofon.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.aldelia.taxofon.data.model.MutableOption;
import com.aldelia.taxofon.data.model.SearchFilter;
import com.modera.takso.R;

public class PickerView extends LinearLayout {
    @BindView(R.id.text_view_title)
    AppCompatTextView mTextViewTitle;
    @BindView(R.id.text_view_value)
    AppCompatTextView mTextViewValue;

    public PickerView(Context context, SearchFilter searchFilter) {
        super(context);
        // This must come first: the text views are null until the layout is inflated and bound, so
        // the setText calls below would fail without it.
        initView(context);

        mTextViewTitle.setText(searchFilter.name);

        // A filter without options shows only its title, and the value text stays as the layout
        // defines it.
        if (searchFilter.options == null) {
            return;
        }
        // Options are applied in order, so if several are selected and enabled, the last one is
        // what stays shown.
        for (MutableOption option : searchFilter.options) {
            if (option.selected && !option.disabled) {
                setSelectedOption(option);
            }
        }

    }

    private void initView(Context context) {
        LayoutInflater inflater;
        View content;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views to this LinearLayout, which is what
        // gets bound.
        content = inflater.inflate(R.layout.view_picker, this);

        ButterKnife.bind(this, content);
    }


    public void setSelectedOption(MutableOption selectedOption) {
        mTextViewValue.setText(selectedOption.title);
        if (!TextUtils.isEmpty(selectedOption.iconUrl)) {
            // The dimensions are truncated to whole pixels and set the size at which Glide
            // delivers the icon.
            int width = (int) getResources().getDimension(R.dimen.payment_option_icon_width);
            int height = (int) getResources().getDimension(R.dimen.payment_option_icon_height);

            // Loading is asynchronous: the title text appears at once, and the icon is set to the
            // left of the value text when it arrives.
            Glide.with(getContext()).load(selectedOption.iconUrl).into(new CustomTarget<Drawable>(width, height) {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // When Glide clears the load, the left drawable falls back to the wallet icon
                    // rather than keeping a released image.
                    mTextViewValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wallet, 0, 0, 0);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    mTextViewValue.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                }
            });
        } else {
            // Without an icon URL, the wallet icon is shown directly.
            mTextViewValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wallet, 0, 0, 0);
        }
    }
}
