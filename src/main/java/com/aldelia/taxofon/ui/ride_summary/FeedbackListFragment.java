/*
 * Lists the feedback subjects passed in through the argument bundle. A row selection is forwarded
 * to the host Activity's FeedbackSelectListener through the adapter's selection observable. When
 * the list is empty, the RecyclerView is left without an adapter and an error text is shown
 * instead. The host is checked in onAttach, and the views are bound in onCreateView and released
 * in onDestroyView.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.aldelia.taxofon.ui.base.BaseFragment;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FeedbackListFragment extends BaseFragment {

    public static final String KEY_FEEDBACK_LIST = "KEY_FEEDBACK_LIST";
    Unbinder unbinder;
    @BindView(R.id.list_feedback_subjects)
    RecyclerView listFeedbackSubjects;
    @BindView(R.id.text_view_error_empty_feedback_list)
    AppCompatTextView mTextViewErrorEmptyFeedbackList;
    private FeedbackSelectListener listener;
    private ArrayList<FeedbackFilter> feedbackList;

    public static FeedbackListFragment newInstance(List<FeedbackFilter> feedback) {
        FeedbackListFragment fragment = new FeedbackListFragment();
        Bundle args = new Bundle();
        // The list is copied because Bundle.putParcelableArrayList accepts only an ArrayList,
        // whatever List the caller passes.
        args.putParcelableArrayList(KEY_FEEDBACK_LIST, new ArrayList<>(feedback));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FeedbackSelectListener) {
            listener = (FeedbackSelectListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments feedbackList stays null, and onCreateView then calls size() on it.
            feedbackList = getArguments().getParcelableArrayList(KEY_FEEDBACK_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_feedback_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        final FeedbackListAdapter feedbackListAdapter = new FeedbackListAdapter(feedbackList);

        // The method reference captures the value of listener at this moment. Clearing the field
        // in onDetach does not change the receiver this subscription calls.
        feedbackListAdapter.getSelectionObservable().subscribe((Action1<FeedbackFilter>) listener::onFeedbackSelected);

        // For an empty list the adapter is still created and subscribed but is never attached, so
        // only the error text is visible.
        if (feedbackList.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                    RecyclerView.VERTICAL,
                    false);
            listFeedbackSubjects.setLayoutManager(linearLayoutManager);


            listFeedbackSubjects.setAdapter(feedbackListAdapter);

            mTextViewErrorEmptyFeedbackList.setVisibility(View.GONE);
        } else {

            mTextViewErrorEmptyFeedbackList.setVisibility(View.VISIBLE);
        }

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

    @Override
    public String getScreenName() {
        return getString(R.string.title_select_feedback_option);
    }

    public interface FeedbackSelectListener {
        void onFeedbackSelected(FeedbackFilter feedback);
    }
}
