/*
 * Collects a rating of up to five stars and an optional comment, and submits both to the host
 * Activity's RateListener. An optional not-now button lets the user skip. newInstanceWithNotNow
 * sets only the button flag, so the rating starts at 0 and the comment empty. newInstance
 * pre-fills the rating and the comment. Changes to the rating or the text refresh the label under
 * the stars and hide the not-now button once anything has been entered.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldelia.taxofon.ui.base.BaseFragment;
import com.modera.takso.R;

public class RateFragment extends BaseFragment {

    private static final String ARGS_RATE = "ARGS_RATE";
    private static final String ARGS_RATE_COMMENT = "ARGS_RATE_COMMENT";
    private static final String ARG_SHOW_BUTTON_NOW_NOW = "ARG_SHOW_BUTTON_NOW_NOW";
    Unbinder unbinder;
    @BindView(R.id.title_rate_experience)
    AppCompatTextView mTitleRateExperience;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.text_view_rate_label)
    AppCompatTextView mTextViewRateLabel;
    @BindView(R.id.edit_text_comment)
    AppCompatEditText mEditTextComment;
    @BindView(R.id.button_not_now)
    Button mButtonNotNow;
    @BindView(R.id.button_save)
    Button mButtonSave;
    @BindView(R.id.scroll_view_container)
    ScrollView scrollViewContainer;
    private RateListener listener;
    /**
     * These fields hold only the initial values from the arguments. Later edits live in the
     * widgets, and saveRating reads them back from there.
     */
    private int rating;
    private String comment;
    private boolean showNotNowButton;

    public RateFragment() {
    }


    public static RateFragment newInstanceWithNotNow(boolean showButtonNotNow) {
        RateFragment fragment = new RateFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_BUTTON_NOW_NOW, showButtonNotNow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RateListener) {
            listener = (RateListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // The defaults apply when a key is absent, as with newInstanceWithNotNow.
            // Bundle.getString also returns "" when the stored comment is null.
            rating = getArguments().getInt(ARGS_RATE, 0);
            comment = getArguments().getString(ARGS_RATE_COMMENT, "");
            showNotNowButton = getArguments().getBoolean(ARG_SHOW_BUTTON_NOW_NOW, false);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rate, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The star count is set first, and then the initial rating is set within that five-star
        // range.
        mRatingBar.setNumStars(5);
        mRatingBar.setRating(rating);
        // An initial rating of 0 has no label resource, so the label starts empty.
        showRateLabel(rating);
        mEditTextComment.setText(comment);
        // The float rating is truncated for the label, so 3.5 shows the three-star label. The
        // fromUser flag is ignored, so changes made in code also update the label and the button.
        mRatingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            Log.e("RateFragment", String.valueOf(v));
            showRateLabel(((int) v));
            updateNotNowVisibility();
        });

        // Initial visibility depends only on the flag. With a pre-filled rating or comment, the
        // not-now button stays visible until the first rating or text change calls
        // updateNotNowVisibility.
        if (showNotNowButton) {
            mButtonNotNow.setVisibility(View.VISIBLE);
        } else {
            mButtonNotNow.setVisibility(View.GONE);
        }
        mEditTextComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateNotNowVisibility();
            }
        });
        return view;
    }


    /**
     * With the flag set, rating 0 and empty text show the button, while rating 2 or the text "x"
     * hides it. Without the flag the button is always hidden.
     */
    private void updateNotNowVisibility() {
        if (showNotNowButton) {
            int rate = (int) mRatingBar.getRating();
            String comment = mEditTextComment.getText().toString();
            if (rate > 0 || comment.length() > 0) {
                mButtonNotNow.setVisibility(View.GONE);
            } else {
                mButtonNotNow.setVisibility(View.VISIBLE);
            }
        } else {
            mButtonNotNow.setVisibility(View.GONE);
        }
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

    @OnClick(R.id.button_save)
    public void saveRating() {
        // Truncates the bar value, so a half-star value such as 4.5 is submitted as 4. The comment
        // is sent as typed, untrimmed.
        int rate = (int) mRatingBar.getRating();
        String comment = mEditTextComment.getText().toString();
        listener.onRatingSubmit(rate, comment);
    }

    /**
     * Pre-fills both widgets. A null comment ends up as "" through the default in onCreate.
     */
    public static RateFragment newInstance(int rating, String comment, boolean showNotNow) {
        RateFragment fragment = new RateFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_RATE, rating);
        args.putString(ARGS_RATE_COMMENT, comment);
        args.putBoolean(ARG_SHOW_BUTTON_NOW_NOW, showNotNow);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses -1 from getRateLabelResId to mean no label and sets an empty string in that case.
     */
    public void showRateLabel(int rate) {

        int labelRes = getRateLabelResId(rate);
        String label;

        if (labelRes != -1) {
            label = getString(labelRes);
        } else {
            label = "";
        }
        mTextViewRateLabel.setText(label);

    }

    /**
     * Maps 1 to 5 to their label strings. Any other value, for example 0, a negative number or 6,
     * returns -1, which callers must check before calling getString.
     */
    public static int getRateLabelResId(int rate) {
        switch (rate) {
            case 5:
                return R.string.label_stars_five;
            case 4:
                return R.string.label_stars_four;
            case 3:
                return R.string.label_stars_three;
            case 2:
                return R.string.label_stars_two;
            case 1:
                return R.string.label_stars_one;
            default:
                return -1;
        }
    }

    @Override
    public String getScreenName() {
        return getString(R.string.header_rate_and_comment);
    }

    @OnClick(R.id.button_not_now)
    public void dontRateNow() {
        // The soft keyboard for the comment field's window is hidden first, before onRateLater;
        // this step is skipped when the system service is unavailable.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mEditTextComment.getWindowToken(), 0);
        }
        listener.onRateLater();
    }

    /**
     * Implemented by the host Activity; onAttach throws if it is missing.
     */
    public interface RateListener {
        void onRatingSubmit(int rate, String comment);

        void onRateLater();
    }
}
