/*
 * Shows task entries in a RecyclerView and swaps the whole list for a single status row when
 * setEmpty is called. Data rows show the title, the sender, a colored origin label and the date
 * part of the creation time. The status row shows a no-more-data or error text chosen by
 * mEmptyTvType and passes taps on its image to OnEmptyClickListener. resetList and addList edit
 * the caller's list in place and turn the status row off; setEmpty clears the list and turns the
 * row on, notifying the removals and the insert.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.base.view.textview.BorderTextView;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TaskData;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * 从底部上拉 没有数据
     */
    private final int EMPTY_VIEW = 1;
    /**
     * The caller's list, held by reference and changed in place by resetList, addList and
     * setEmpty.
     */
    private List<TaskData> items;
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * 底部布局类型  0代表没有 1代表底部显示没有更多数据了
     */
    private int mEmptyType = 0;
    /**
     * 用于区分请求返回的情况回调
     */
    private int mEmptyTvType = 0;
    private OnRecyclerViewItemClickListener listener;
    private onItemBtnListener onItemBtnListener;
    private OnEmptyClickListener emptylistener;

    public TaskListAdapter(Context c, List<TaskData> items) {
        this.items = items;
        this.context = c;
        mLayoutInflater = LayoutInflater.from(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 gives the no-data layout; any other value gives the task row.
        if (EMPTY_VIEW != viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_task_list, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // While the status row is on, getItemViewType gives EMPTY_VIEW for every position, so this
        // branch runs only for data rows.
        if (EMPTY_VIEW != getItemViewType(position)) {
            TaskData data = items.get(position);
            String createdTime = data.getCreatedTime();
            // Keeps the text before the first run of whitespace. A "day time" value shows only
            // "day", a value with no whitespace shows in full, and a value starting with
            // whitespace gives an empty first piece.
            if (createdTime != null && !StringUtils.isEmpty(createdTime)) {
                // 只显示日期部分
                String[] dateTime = createdTime.split("\\s+");
                ((ItemViewHolder) holder).timeTv.setText(dateTime[0]);
            }
            if (data.getSender() != null) {
                ((ItemViewHolder) holder).creatorTv.setText(data.getSender());
            }
            if (data.getOrigin() != null) {
                // originColor goes through Color.parseColor, which accepts forms such as #RRGGBB
                // and throws IllegalArgumentException for text it cannot parse; with no color the
                // label uses colorBlueText.
                if (data.getOriginColor() != null) {
                    ((ItemViewHolder) holder).originTv.setTextColor(Color.parseColor(data.getOriginColor()));
                } else {
                    ((ItemViewHolder) holder).originTv.setTextColor(context.getResources().getColor(R.color.colorBlueText));
                }
                ((ItemViewHolder) holder).originTv.setText(data.getOrigin());
            }
            if (data.getName() != null) {
                ((ItemViewHolder) holder).titleTv.setText(data.getName());
            }
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // On a click the listener receives items.get(position) for the position bound here.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, items.get(position));
                    }
                }
            });
            // The tag lets onClick(View) pass the bound task when the adapter is a view's click
            // listener.
            viewHolder.itemView.setTag(data);
        } else {
            // Only 0 and 1 set a text; any other value leaves what the layout or an earlier bind
            // put there.
            if (mEmptyTvType == 0) {
                ((EmptyViewHolder) holder).mEmptyTv.setText("没有更多数据了");
            } else if (mEmptyTvType == 1) {
                ((EmptyViewHolder) holder).mEmptyTv.setText("网络或服务器出现异常");
            }
            ((EmptyViewHolder) holder).mEmptyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emptylistener != null) {
                        emptylistener.onEmptyClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Data rows plus the status row: 3 tasks with mEmptyType 0 count 3, while after setEmpty
        // the count is 0 + 1 = 1. A null list counts only mEmptyType.
        return items != null ? items.size() + mEmptyType : mEmptyType;
    }

    @Override
    public int getItemViewType(int position) {
        if (mEmptyType == 1) {
            return EMPTY_VIEW;
        }
        // Data rows get the default 0, which differs from EMPTY_VIEW (1).
        return super.getItemViewType(position);
    }

    /**
     * 底部空布局被点击后的交互
     */
    public void setOnEmptyClickListener(OnEmptyClickListener emptylistener) {
        this.emptylistener = emptylistener;
    }

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, v.getTag());
        }
    }

    public void setOnItemBtnClickListener(onItemBtnListener onItemBtnListener) {
        this.onItemBtnListener = onItemBtnListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTv, creatorTv, timeTv;
        private BorderTextView originTv;

        public ItemViewHolder(View view) {
            super(view);
            titleTv = (TextView) view.findViewById(R.id.item_task_title);
            originTv = (BorderTextView) view.findViewById(R.id.item_task_origin);
            creatorTv = (TextView) view.findViewById(R.id.item_task_creator);
            timeTv = (TextView) view.findViewById(R.id.item_task_time);
        }
    }

    public interface onItemBtnListener {
        void onBtnClick(Object o);
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mEmptyIv;
        private TextView mEmptyTv;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            mEmptyIv = (ImageView) itemView.findViewById(R.id.empty_iv);
            mEmptyTv = (TextView) itemView.findViewById(R.id.empty_tv);
        }
    }

    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 此方法进行数据的刷新
     */
    public void resetList(List<TaskData> datas) {
        // Replaces the contents in place and turns the status row off without notifying, so the
        // caller must notify the adapter for the screen to change.
        mEmptyType = 0;
        items.clear();
        items.addAll(datas);
    }

    /**
     * 此方法用来添加数据
     */
    public void addList(List<TaskData> list) {
        // Appends and turns the status row off, again with no notify call.
        mEmptyType = 0;
        items.addAll(list);
    }

    /**
     * 切换底部空布局的类型
     */
    public void setEmpty(int flag) {
        // Existing items are removed and notified before the empty row is inserted at 0. A second
        // call changes the text type and rebinds the row.
        mEmptyTvType = flag;
        // With 4 tasks, a removal of range 0..3 is notified and the count drops to 0; mEmptyType
        // then becomes 1 and the insert at 0 brings the count to 1.
        if (!items.isEmpty()) {
            int size = items.size();
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
        if (mEmptyType != 1) {
            mEmptyType = 1;
            notifyItemInserted(0);
        } else {
            notifyItemChanged(0);
        }
    }
}
