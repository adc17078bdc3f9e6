/*
 * Connects the fourteen view fields of one HorizontalPicker page holder to views in the item
 * layout: three slots of row, title, icon and checkbox, plus two dividers. The constructor looks
 * each view up by id in source and casts it. findRequiredViewAsType throws, naming the field, if a
 * view is missing or of the wrong type. unbind nulls every field again and can run only once.
 */
package com.aldelia.taxofon.ui.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class HorizontalPicker$HorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalPicker.HorizontalAdapter.ViewHolder target;

  /**
   * All fields are filled as soon as the holder is built, so the holder's code can use them
   * without null checks until unbind runs.
   */
  public HorizontalPicker$HorizontalAdapter$ViewHolder_ViewBinding(HorizontalPicker.HorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Ids and field names go in slot order: the first slot's row, title, icon and checkbox come
    // first, then the second and third slots.
    target.itemOne = Utils.findRequiredViewAsType(source, R.id.linear_layout_item_1, "field 'itemOne'", LinearLayout.class);
    target.textViewTitle1 = Utils.findRequiredViewAsType(source, R.id.text_view_title_1, "field 'textViewTitle1'", TextView.class);
    target.imageViewFilterIcon1 = Utils.findRequiredViewAsType(source, R.id.image_view_filter_icon_1, "field 'imageViewFilterIcon1'", ImageView.class);
    target.checkBoxFilterSelect1 = Utils.findRequiredViewAsType(source, R.id.check_box_filter_select_1, "field 'checkBoxFilterSelect1'", CheckBox.class);
    target.itemTwo = Utils.findRequiredViewAsType(source, R.id.linear_layout_item_2, "field 'itemTwo'", LinearLayout.class);
    target.textViewTitle2 = Utils.findRequiredViewAsType(source, R.id.text_view_title_2, "field 'textViewTitle2'", TextView.class);
    target.imageViewFilterIcon2 = Utils.findRequiredViewAsType(source, R.id.image_view_filter_icon_2, "field 'imageViewFilterIcon2'", ImageView.class);
    target.checkBoxFilterSelect2 = Utils.findRequiredViewAsType(source, R.id.check_box_filter_select_2, "field 'checkBoxFilterSelect2'", CheckBox.class);
    target.itemThree = Utils.findRequiredViewAsType(source, R.id.linear_layout_item_3, "field 'itemThree'", LinearLayout.class);
    target.textViewTitle3 = Utils.findRequiredViewAsType(source, R.id.text_view_title_3, "field 'textViewTitle3'", TextView.class);
    target.imageViewFilterIcon3 = Utils.findRequiredViewAsType(source, R.id.image_view_filter_icon_3, "field 'imageViewFilterIcon3'", ImageView.class);
    target.checkBoxFilterSelect3 = Utils.findRequiredViewAsType(source, R.id.check_box_filter_select_3, "field 'checkBoxFilterSelect3'", CheckBox.class);
    // The two dividers sit between the slots and are hidden together with the second and third
    // slots when a page has fewer options.
    target.divider1 = Utils.findRequiredViewAsType(source, R.id.divider_1, "field 'divider1'", FrameLayout.class);
    target.divider2 = Utils.findRequiredViewAsType(source, R.id.divider_2, "field 'divider2'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalPicker.HorizontalAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOne = null;
    target.textViewTitle1 = null;
    target.imageViewFilterIcon1 = null;
    target.checkBoxFilterSelect1 = null;
    target.itemTwo = null;
    target.textViewTitle2 = null;
    target.imageViewFilterIcon2 = null;
    target.checkBoxFilterSelect2 = null;
    target.itemThree = null;
    target.textViewTitle3 = null;
    target.imageViewFilterIcon3 = null;
    target.checkBoxFilterSelect3 = null;
    target.divider1 = null;
    target.divider2 = null;
  }
}
