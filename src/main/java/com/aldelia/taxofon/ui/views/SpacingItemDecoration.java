/*
 * Adds the same fixed offsets around every RecyclerView item, converted from dp once in the
 * constructor.
 */
package com.aldelia.taxofon.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.taxofon.util.DimensionUtils;

/**
 * Puts verticalSpacing dp below each item and horizontalSpacing dp on its left and right.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpacing;
    private final int horizontalSpacing;

    public SpacingItemDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = DimensionUtils.dpToPx(verticalSpacing);
        this.horizontalSpacing = DimensionUtils.dpToPx(horizontalSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets both side offsets, so items side by side sit 2 × horizontalSpacing apart
        // (16 dp for 8) but only 8 dp from the edges. Top is never set, so the first item has no
        // gap above it.
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
        outRect.bottom = verticalSpacing;
    }
}
