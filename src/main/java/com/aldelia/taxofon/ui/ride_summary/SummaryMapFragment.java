/*
 * Shows the ride on a map with a pickup pin and, when a dropoff is known, a dropoff pin, plus
 * buttons to rate the ride and to send feedback. newInstance packs both locations and the two
 * submitted flags into arguments, and onCreate reads them back. onCreateView hides each button
 * whose action is already done and requests the map. Once the map has been handed over and has
 * finished loading, the markers are drawn and the camera is framed. Button taps go to the host,
 * which must implement RideSummaryListener or onAttach throws.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldelia.taxofon.ui.base.BaseFragment;
import com.aldelia.taxofon.util.BitmapUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.modera.takso.R;

public class SummaryMapFragment extends BaseFragment implements OnMapReadyCallback {

    Unbinder unbinder;

    @BindView(R.id.button_rate_experience)
    MaterialButton mButtonRateExperience;

    @BindView(R.id.button_send_feedback)
    MaterialButton mButtonSendFeedback;

    /**
     * Set in onAttach and cleared in onDetach; button clicks reach the host only between those two
     * points.
     */
    private RideSummaryListener listener;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private LatLng pickupLocation;
    private LatLng dropoffLocation;
    private boolean ratingSubmitted;
    private boolean feedbackSubmitted;
    private View rootView;

    public interface RideSummaryListener {
        void onAddFeedbackRequested();

        void onStartRatingRequested();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SummaryMapFragment.
     */
    public static SummaryMapFragment newInstance(LatLng pickupLocation,
                                                 LatLng dropoffLocation,
                                                 boolean ratingSubmitted,
                                                 boolean feedbackSubmitted) {
        SummaryMapFragment fragment = new SummaryMapFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate. dropoffLocation may be null, which
        // later switches the map to a pickup-only view.
        args.putParcelable("key_pickup", pickupLocation);
        args.putParcelable("key_dropout", dropoffLocation);
        args.putBoolean("key_rating", ratingSubmitted);
        args.putBoolean("key_feedback", feedbackSubmitted);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_send_feedback)
    public void addFeedback() {
        listener.onAddFeedbackRequested();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other context stops the attach with a
        // RuntimeException.
        if (context instanceof RideSummaryListener) {
            listener = (RideSummaryListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both locations stay null and both flags stay false, so both buttons
        // remain visible.
        if (getArguments() != null) {
            pickupLocation = getArguments().getParcelable("key_pickup");
            dropoffLocation = getArguments().getParcelable("key_dropout");
            ratingSubmitted = getArguments().getBoolean("key_rating");
            feedbackSubmitted = getArguments().getBoolean("key_feedback");
        }

        Log.i("Summary", "Map loading started");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_summary_map, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // The map is a child fragment inside the inflated layout; getMapAsync later calls
        // onMapReady on this fragment.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        if (ratingSubmitted) {
            mButtonRateExperience.setVisibility(View.GONE);
        }

        if (feedbackSubmitted) {
            mButtonSendFeedback.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and click listeners set up in onCreateView, so views
        // from the destroyed layout are not held.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so that a detached fragment does not keep hold of the activity.
        listener = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        UiSettings settings = googleMap.getUiSettings();
        // Turns off the map toolbar.
        settings.setMapToolbarEnabled(false);
        this.googleMap = googleMap;
        this.googleMap.setOnMapClickListener(latLng -> {
            Log.i("SummaryMap", "Map Clicked");
        });
        // Markers and the camera wait for the map-loaded callback, because by then the map has a
        // size, which newLatLngBounds needs to fit the bounds.
        this.googleMap.setOnMapLoadedCallback(() -> {
            Log.i("SummaryMap", "Map Loaded");
            // Both pins are scaled to the same size, read from dimension resources in pixels and
            // truncated to int.
            int iconWidth = (int) getResources().getDimension(R.dimen.map_point_width);
            int iconHeight = (int) getResources().getDimension(R.dimen.map_point_height);

            Bitmap pickupIcon = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.pin_pickup, null), iconWidth, iconHeight);
            Bitmap dropoffIcon = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.pin_destination, null), iconWidth, iconHeight);

            CameraUpdate cameraUpdate;

            try {
                this.googleMap.addMarker(new MarkerOptions()
                        .position(pickupLocation)
                        .icon(BitmapDescriptorFactory.fromBitmap(pickupIcon)));

                if (dropoffLocation == null) {
                    // With no dropoff, the camera centres on the pickup at zoom level 17.
                    cameraUpdate = CameraUpdateFactory.newLatLngZoom(pickupLocation,
                            17.0F);

                } else {
                    this.googleMap.addMarker(new MarkerOptions()
                            .position(dropoffLocation)
                            .icon(BitmapDescriptorFactory.fromBitmap(dropoffIcon)));

                    //show both locations on map
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(pickupLocation);
                    builder.include(dropoffLocation);
                    // A padding of 0 lets the two pins sit right at the edges of the map.
                    cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 0);
                }
                this.googleMap.moveCamera(cameraUpdate);
            } catch (Exception e) {
                timber.log.Timber.e(e, "Can't animate map, probably not finished loading");
            }

        });
    }

    @OnClick(R.id.button_rate_experience)
    public void startRating() {
        listener.onStartRatingRequested();
    }

    @Override
    public String getScreenName() {
        return getString(R.string.title_ride_map);
    }
}
