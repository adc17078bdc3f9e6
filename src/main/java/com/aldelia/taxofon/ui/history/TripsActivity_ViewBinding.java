/*
 * Assigns the trips screen's four views from a root view into TripsActivity's fields, and unbind
 * clears them again; no click listeners are attached here. Each lookup throws an exception naming
 * the field if its id is missing or the view has the wrong type.
 */
package com.aldelia.taxofon.ui.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class TripsActivity_ViewBinding implements Unbinder {
  private TripsActivity target;

  public TripsActivity_ViewBinding(TripsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mRecyclerViewTrips = Utils.findRequiredViewAsType(source, R.id.recycler_view_trips, "field 'mRecyclerViewTrips'", RecyclerView.class);
    target.mTvNoTrips = Utils.findRequiredViewAsType(source, R.id.tv_no_trips, "field 'mTvNoTrips'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind call throw IllegalStateException.
    TripsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFragmentContainer = null;
    target.mRecyclerViewTrips = null;
    target.mTvNoTrips = null;
  }
}
