/*
 * Supplies address suggestions to an auto-complete text field from the Places API. Typing runs the
 * Filter, whose performFiltering calls fetchPredictions and waits for the query. publishResults
 * then replaces the predictions list that getCount, getItem and getView read. A null list stands
 * for no results, so nothing is shown until a query returns at least one prediction. Each row is a
 * single TextView showing the prediction's full text.
 */
package com.aldelia.taxofon.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class PlaceAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {
    private static final String TAG = PlaceAutocompleteAdapter.class.getSimpleName();

    /**
     * Null before the first result and after any query with no predictions; getCount maps null to
     * zero.
     */
    private ArrayList<AutocompletePrediction> predictions;
    LayoutInflater inflater;
    int layoutResource;

    /**
     * Used only from fetchPredictions, on the filter's worker thread.
     */
    PlacesClient placesClient;

    public PlaceAutocompleteAdapter(Context context, int resource, PlacesClient placesClient) {
        super(context, resource);
        this.placesClient = placesClient;
        this.inflater = LayoutInflater.from(context);
        this.layoutResource = resource;
    }

    @Override
    public int getCount() {
        if (predictions != null) {
            return predictions.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<AutocompletePrediction> filter = fetchPredictions(constraint);
                FilterResults results = new FilterResults();
                // An empty or failed query leaves values null and count zero, which publishResults
                // turns into a cleared list.
                if (filter != null && filter.size()>0) {
                    results.values = filter;
                    results.count = filter.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; the list is assigned even when values is null, so
                // earlier predictions are dropped.
                predictions = (ArrayList<AutocompletePrediction>) results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(inflater, position, convertView, parent, layoutResource);
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        // Returns null instead of throwing when there is no list yet or the position is out of
        // range.
        try{
            return predictions.get(position);
        }catch(NullPointerException | IndexOutOfBoundsException ex){
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Reuses convertView when one is given; the layout resource must have a TextView as its root,
     * because the view is cast directly.
     */
    private View createItemView(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int layoutResource) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutResource, parent, false);
        }
        TextView address = (TextView) convertView;
        AutocompletePrediction autocompletePrediction = getItem(position);
        try{
            String[] addressParts = autocompletePrediction.getFullText(null)
                    .toString()
                    .split(",");
            address.setText(addressParts[0] + "," + addressParts[1]);
        }catch (Exception ex){
            Timber.e(ex, "bad address");
            address.setText(autocompletePrediction.getFullText(null));
        }
        address.setText(autocompletePrediction.getFullText(null));

        return convertView;
    }

    /**
     * Returns the predictions in a new ArrayList, or null for empty input, no matches or any
     * error.
     */
    private ArrayList<AutocompletePrediction> fetchPredictions(CharSequence constraint) {
        Timber.i("Starting autocomplete query for: %s", constraint);
        // Empty or null input skips the request and reports no predictions.
        if (TextUtils.isEmpty(constraint)) {
            return null;
        }
        // Create a new token for the autocomplete session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry("ee")
                .setSessionToken(token)
                .setQuery(constraint.toString())
                .build();

        Task<FindAutocompletePredictionsResponse> autocompletePredictions = placesClient.findAutocompletePredictions(request);

        try {
            // Tasks.await blocks for up to 60 seconds; a timeout, failure or interruption lands in
            // the catch below and yields null, the same as an empty response.
            FindAutocompletePredictionsResponse response = Tasks.await(autocompletePredictions, 60, TimeUnit.SECONDS);

            List<AutocompletePrediction> predictions = response.getAutocompletePredictions();
            if (predictions.size() > 0) {
                return new ArrayList<>(predictions);
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error contacting API: " + e.toString());

            Log.e(TAG, "Error getting autocomplete prediction API call", e);
            return null;
        }
    }
}
