package com.jaldevo.lib.base.view.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Pull-to-refresh around a paging list: a SwipeRefreshLayout holding a LoadMoreRecyclerView.
 * setOnRefreshListener and setRefreshing are the SwipeRefreshLayout's; the list methods are passed
 * on to the inner RecyclerView. refreshComplete() stops the spinner and ends a page load.
 */
public class RefreshRecyclerView extends SwipeRefreshLayout {

    private final LoadMoreRecyclerView mRecyclerView;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new LoadMoreRecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setOnNextPageListener(OnNextPageListener listener) {
        mRecyclerView.setOnNextPageListener(listener);
    }

    public void setLoadMoreEnable(boolean enable) {
        mRecyclerView.setLoadMoreEnable(enable);
    }

    public void refreshComplete() {
        setRefreshing(false);
        mRecyclerView.refreshComplete();
    }
}
