package com.jaldevo.lib.base.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks for the next page when its last item comes into view. Paging is off
 * until setLoadMoreEnable(true). After onNextPage() no further page is asked for until
 * refreshComplete() reports that the load has ended.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private OnNextPageListener mOnNextPageListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkNextPage();
            }
        });
    }

    public void setOnNextPageListener(OnNextPageListener listener) {
        mOnNextPageListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /** Ends the current load, so reaching the end may ask for another page. */
    public void refreshComplete() {
        mLoading = false;
    }

    private void checkNextPage() {
        if (!mLoadMoreEnable || mLoading || mOnNextPageListener == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        Adapter adapter = getAdapter();
        if (!(lm instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            mLoading = true;
            mOnNextPageListener.onNextPage();
        }
    }
}
