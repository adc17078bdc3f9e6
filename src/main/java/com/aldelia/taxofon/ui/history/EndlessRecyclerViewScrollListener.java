/*
 * Requests the next page as the list is scrolled. Each onScrolled call reads the child count, the
 * total item count and the first visible position. Once the total has grown past the last recorded
 * total, and no more than ten items remain beyond the visible window, it increments currentPage
 * and calls onLoadMore. The loading flag then blocks further requests until the item count grows
 * again.
 */
package com.aldelia.taxofon.ui.history;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 10;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int currentPage = 1;
    private LinearLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        visibleItemCount = view.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: with 30 items, 5 children on screen and the first visible at 16, 30 - 5 = 25 is
        // at most 16 + 10 = 26, so page 2 is requested. Since currentPage starts at 1, the first
        // call is always page 2.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page);

}
