/*
 * Finds each required view of the taxi screen layout by id and assigns it to the matching
 * TaxiesActivity field. It also routes taps on the find button to onFindTaxiClick through a
 * debouncing listener. unbind clears all those fields, removes the listener and may be called only
 * once.
 */
package com.aldelia.taxofon.ui.taxies;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class TaxiesActivity_ViewBinding implements Unbinder {
  private TaxiesActivity target;

  /**
   * Kept so that unbind can remove the click listener from this button.
   */
  private View findTaxiButton;

  public TaxiesActivity_ViewBinding(final TaxiesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.mSwipeRefreshLayoutTaxies = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_taxies, "field 'mSwipeRefreshLayoutTaxies'", SwipeRefreshLayout.class);
    target.mSwipeRefreshLayoutNoTaxies = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_no_taxies, "field 'mSwipeRefreshLayoutNoTaxies'", SwipeRefreshLayout.class);
    target.mTextViewPickup = Utils.findRequiredViewAsType(source, R.id.text_view_pickup, "field 'mTextViewPickup'", TextView.class);
    target.mTextViewDistance = Utils.findRequiredViewAsType(source, R.id.text_view_distance, "field 'mTextViewDistance'", TextView.class);
    target.mDistanceView = Utils.findRequiredView(source, R.id.view_distance, "field 'mDistanceView'");
    target.mTextViewDestination = Utils.findRequiredViewAsType(source, R.id.text_view_destination, "field 'mTextViewDestination'", TextView.class);
    target.mRecyclerViewTaxies = Utils.findRequiredViewAsType(source, R.id.recycler_view_taxies, "field 'mRecyclerViewTaxies'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.button_find_taxi, "method 'onFindTaxiClick'");
    findTaxiButton = view;
    // The debouncing listener ignores taps that come in quick succession, so one double tap does
    // not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindTaxiClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaxiesActivity target = this.target;
    // A second unbind throws here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayoutTaxies = null;
    target.mSwipeRefreshLayoutNoTaxies = null;
    target.mTextViewPickup = null;
    target.mTextViewDistance = null;
    target.mDistanceView = null;
    target.mTextViewDestination = null;
    target.mRecyclerViewTaxies = null;
    target.mToolbar = null;

    findTaxiButton.setOnClickListener(null);
    findTaxiButton = null;
  }
}
