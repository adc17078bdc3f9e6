/*
 * Connects HorizontalPicker's title, page indicator and RecyclerView fields to views found by id
 * in source. The lookup throws if a view is missing or has the wrong type. unbind nulls these
 * fields again and throws IllegalStateException if it is called a second time.
 */
package com.aldelia.taxofon.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;
import com.rd.PageIndicatorView;

public class HorizontalPicker_ViewBinding implements Unbinder {
  private HorizontalPicker target;

  public HorizontalPicker_ViewBinding(HorizontalPicker target, View source) {
    this.target = target;

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'mPageIndicatorView'", PageIndicatorView.class);
    target.mHorizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'mHorizontalRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HorizontalPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mTextViewTitle = null;
    target.mPageIndicatorView = null;
    target.mHorizontalRecyclerView = null;
  }
}
