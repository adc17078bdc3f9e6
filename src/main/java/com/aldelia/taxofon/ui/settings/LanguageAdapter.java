/*
 * Shows a list of LanguageItem rows, each with a flag, a name and a checkmark on the selected one,
 * and reports taps to subscribers. A tap first emits the tapped item on the selection subject. It
 * then clears the selected flag on every item, sets it on the tapped one and redraws all rows, so
 * a subscriber sees the item before the list changes. The adapter works on the caller's list
 * directly, so selection changes show up in that same list.
 */
package com.aldelia.taxofon.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.modera.takso.R;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private List<LanguageItem> languages;
    /**
     * Hot subject: only subscribers present at the moment of a tap get that item, and nothing is
     * replayed to later ones.
     */
    private PublishSubject<LanguageItem> selectionRelay = PublishSubject.create();

    public LanguageAdapter(Context context, List<LanguageItem> languages) {
        this.languages = languages;
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageItem item = languages.get(position);
        holder.flagView.setImageResource(item.getFlagResId());
        holder.nameView.setText(item.getName());

        if (item.isSelected()) {
            holder.checkView.setImageResource(R.drawable.ic_checkmark);
        } else {
            // Resource id 0 clears the image, so a recycled holder that showed a checkmark does
            // not keep it.
            holder.checkView.setImageResource(0);
        }

        holder.itemView.setOnClickListener(v -> {
            selectionRelay.onNext(languages.get(position));
            markSelected(position);
            // A full refresh is needed because markSelected can change two rows: the old selection
            // and the new one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public LanguageAdapter.LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_layout_settings_language_change,
                                           parent, false);
        return new LanguageViewHolder(view);
    }

    public Observable<LanguageItem> getSelectionObservable() {
        // asObservable hides the subject, so callers can subscribe but cannot push items into it.
        return selectionRelay.asObservable();
    }

    /**
     * Exactly one item is selected afterwards, however many were selected before.
     */
    private void markSelected(int position) {
        for (int i = 0; i < languages.size(); i++) {
            languages.get(i).setSelected(false);
        }
        languages.get(position).setSelected(true);
    }

    static class LanguageViewHolder extends RecyclerView.ViewHolder {

        ImageView flagView;
        TextView nameView;
        ImageView checkView;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.image_view_country_flag);
            nameView = itemView.findViewById(R.id.text_view_country_name);
            checkView = itemView.findViewById(R.id.image_view_check_mark);
        }
    }
}
