package com.jaldevo.lib.base.view.recyclerview;

/** Told when a LoadMoreRecyclerView has been scrolled to its last item and should load the next page. */
public interface OnNextPageListener {
    void onNextPage();
}
