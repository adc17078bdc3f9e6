/*
 * Binds the fragment's two buttons for ButterKnife. The constructor finds each required view in
 * the source layout, casts it to MaterialButton and stores it in the fragment's field. It then
 * attaches a debouncing click listener that calls startRating or addFeedback. The target and both
 * views are kept so that unbind can null the fragment's fields and remove the listeners. unbind
 * works only once; a second call throws IllegalStateException.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.modera.takso.R;

public class SummaryMapFragment_ViewBinding implements Unbinder {

    private SummaryMapFragment target;

    private View rateButtonView;

    private View feedbackButtonView;

    public SummaryMapFragment_ViewBinding(SummaryMapFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and this description names
        // the field and method in that error.
        View rateExp = Utils.findRequiredView(source, R.id.button_rate_experience,
                "field 'mButtonRateExperience' and method 'startRating'");
        target.mButtonRateExperience = Utils.castView(rateExp,
                R.id.button_rate_experience, "field 'mButtonRateExperience'",
                MaterialButton.class);
        rateButtonView = rateExp;
        // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap calls
        // startRating once.
        rateExp.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.startRating();
            }

        });

        View fbBtn = Utils.findRequiredView(source, R.id.button_send_feedback,
                "field 'mButtonSendFeedback' and method 'addFeedback'");
        target.mButtonSendFeedback = Utils.castView(fbBtn,
                R.id.button_send_feedback, "field 'mButtonSendFeedback'",
                MaterialButton.class);
        feedbackButtonView = fbBtn;
        fbBtn.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.addFeedback();
            }

        });
    }

    @Override
    public void unbind() {
        SummaryMapFragment target = this.target;
        // target is set to null just below, so a null here means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mButtonRateExperience = null;
        target.mButtonSendFeedback = null;

        rateButtonView.setOnClickListener(null);
        rateButtonView = null;
        feedbackButtonView.setOnClickListener(null);
        feedbackButtonView = null;
    }

}
