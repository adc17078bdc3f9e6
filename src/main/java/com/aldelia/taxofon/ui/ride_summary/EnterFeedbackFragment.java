/*
 * Shows a free-text feedback screen for a single FeedbackFilter that newInstance places in the
 * argument bundle and onCreate reads back. The host Activity must implement
 * FeedbackSubmitListener; onAttach enforces this by throwing otherwise. The send button is enabled
 * only while the text field is non-empty. A click hands the filter and the current text to the
 * host. Views are bound in onCreateView and released in onDestroyView.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.aldelia.taxofon.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;
import com.modera.takso.R;

public class EnterFeedbackFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance, which writes the filter, and onCreate, which reads it.
     */
    private static final String KEY_FEED_BACK_FILTER = "KEY_FEED_BACK_FILTER";
    Unbinder unbinder;
    @BindView(R.id.button_send)
    MaterialButton mButtonSend;
    @BindView(R.id.text_view_feedback_name)
    AppCompatTextView mTextViewFeedbackName;
    @BindView(R.id.edit_text_feedback_area)
    AppCompatEditText mEditTextFeedbackArea;
    private FeedbackSubmitListener listener;
    private FeedbackFilter feedback;

    public EnterFeedbackFragment() {
        // Required empty public constructor
    }


    public static EnterFeedbackFragment newInstance(FeedbackFilter filter) {
        EnterFeedbackFragment fragment = new EnterFeedbackFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_FEED_BACK_FILTER, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The throw makes listener non-null from onAttach until onDetach clears it, which
        // saveFeedback relies on.
        if (context instanceof FeedbackSubmitListener) {
            listener = (FeedbackSubmitListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments feedback stays null, and onCreateView calls feedback.getName() on it,
        // so newInstance is the way to create this fragment.
        if (getArguments() != null) {

            feedback = getArguments().getParcelable(KEY_FEED_BACK_FILTER);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_enter_feedback, container, false);
        unbinder = ButterKnife.bind(this, view);

        mTextViewFeedbackName.setText(feedback.getName());


        // The button state changes only in afterTextChanged; before the first edit it is whatever
        // the layout sets. Typing "a" enables it and deleting back to "" disables it. A lone space
        // has length 1 and also enables it.
        mEditTextFeedbackArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() < 1) {
                    mButtonSend.setEnabled(false);
                } else {
                    mButtonSend.setEnabled(true);
                }
            }
        });
        return view;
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


    /**
     * Reads the text at click time, untrimmed, and passes it with the filter received at creation.
     */
    @OnClick(R.id.button_send)
    public void saveFeedback() {
        String feedbackText = mEditTextFeedbackArea.getText().toString();
        listener.onFeedbackSubmit(feedback, feedbackText);
    }


    @Override
    public String getScreenName() {
        return getString(R.string.title_feedback);
    }

    /**
     * Implemented by the host Activity, which decides what to do with the filter and the comment.
     */
    public interface FeedbackSubmitListener {
        void onFeedbackSubmit(FeedbackFilter feedback, String feedbackComment);
    }
}
