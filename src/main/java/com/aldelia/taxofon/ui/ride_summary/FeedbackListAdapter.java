/*
 * Shows a list of feedback filters as buttons, one per item, and reports which one the user
 * tapped. onCreateViewHolder inflates a row and the holder finds its button. onBindViewHolder sets
 * the button text to the filter name and wires its click to push that filter into a
 * PublishSubject. Callers subscribe through getSelectionObservable, and being a PublishSubject it
 * delivers only taps made after subscribing, with no replay.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.google.android.material.button.MaterialButton;
import com.modera.takso.R;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.FeedbackViewHolder> {

    private List<FeedbackFilter> feedbackItems;
    /**
     * Created once in the constructor, so every bound row pushes its filter into this same stream.
     */
    private Subject<FeedbackFilter, FeedbackFilter> selectionSubject;


    public FeedbackListAdapter(List<FeedbackFilter> feedbackItems) {
        this.feedbackItems = feedbackItems;
        selectionSubject = PublishSubject.create();
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {
        holder.nameButton.setText(feedbackItems.get(position).getName());
        // The click listener is replaced on each bind, so a recycled holder reports the item for
        // the position it was last bound to.
        holder.nameButton.setOnClickListener(view -> selectionSubject.onNext(feedbackItems.get(position)));
    }

    @Override
    public int getItemCount() {
        return feedbackItems.size();
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback_list, parent, false);
        return new FeedbackViewHolder(view);
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        MaterialButton nameButton;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            nameButton = itemView.findViewById(R.id.text_view_feedback_name);
        }
    }

    public Observable<FeedbackFilter> getSelectionObservable() {
        // asObservable hides the Subject, so subscribers can listen but cannot call onNext
        // themselves.
        return selectionSubject.asObservable();
    }
}
