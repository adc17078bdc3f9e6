/*
 * Binds the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 * The constructor fails in findRequiredViewAsType if the view with that id is missing or has
 * another type. unbind nulls target before clearing the field, so a second call throws
 * IllegalStateException.
 */
package com.aldelia.taxofon.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class LanguageListFragment_ViewBinding implements Unbinder {
  private LanguageListFragment target;

  public LanguageListFragment_ViewBinding(LanguageListFragment target, View source) {
    this.target = target;

    target.mRvLanguages = Utils.findRequiredViewAsType(source, R.id.rv_languages, "field 'mRvLanguages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLanguages = null;
  }
}
