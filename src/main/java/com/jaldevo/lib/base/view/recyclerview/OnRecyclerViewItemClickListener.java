package com.jaldevo.lib.base.view.recyclerview;

import android.view.View;

/** Click on a list row: the clicked view and the row's data object. */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, Object data);
}
