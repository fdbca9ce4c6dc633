/*
 * Shows news items in a RecyclerView, with an optional single status row that replaces the whole
 * list. Data rows bind date, source, title and a picture loaded with Glide. setEmpty clears the
 * items and turns the status row on, with text chosen by mEmptyTvType, while resetList and addList
 * turn it off again. A tap on a data row goes to the OnRecyclerViewItemClickListener with its
 * item, and a tap on the status row's image goes to OnEmptyClickListener.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.RecNewsData;

import java.util.List;
import java.util.Random;

public class RecListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * 从底部上拉 没有数据
     */
    private final int EMPTY_VIEW = 1;
    /**
     * Held by reference: resetList, addList and setEmpty change the caller's list in place.
     */
    private List<RecNewsData> items;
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

    public RecListAdapter(Context c, List<RecNewsData> items) {
        this.items = items;
        this.context = c;
        mLayoutInflater = LayoutInflater.from(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 inflates the no-data layout; any other value, normally 0 from
        // getItemViewType, inflates the news row.
        if (EMPTY_VIEW != viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_rec_list, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (EMPTY_VIEW != getItemViewType(position)) {
            // Reached only while mEmptyType is 0, so position indexes items directly.
            RecNewsData data = items.get(position);
            // A null field shows as empty text, so a recycled row keeps no text of another item.
            if (data.getDate() != null) {
                ((ItemViewHolder) holder).timeTv.setText(data.getDate());
            } else {
                ((ItemViewHolder) holder).timeTv.setText("");
            }
            if (data.getSource() != null) {
                ((ItemViewHolder) holder).sourceTv.setText(data.getSource());
            } else {
                ((ItemViewHolder) holder).sourceTv.setText("");
            }
            if (data.getTitle() != null) {
                ((ItemViewHolder) holder).titleTv.setText(data.getTitle());
            } else {
                ((ItemViewHolder) holder).titleTv.setText("");
            }
            // Only a non-empty URL starts a load, with centerCrop scaling and the default favorite
            // icon shown while loading and on error.
            if (data.getImage() != null && !StringUtils.isEmpty(data.getImage())) {
                //手动创建GlideUrl
                GlideUrl glideUrl = new GlideUrl(data.getImage(), new LazyHeaders.Builder().build());
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop();
                requestOptions.error(R.mipmap.ic_favorite_default);
                requestOptions.placeholder(R.mipmap.ic_favorite_default);

                // 加载图片
                Glide.with(context)
                        .load(glideUrl)
                        .apply(requestOptions)
                        .into(((ItemViewHolder) holder).imageIv);
            } else {
                // A recycled row drops the picture (or the load) of the item it showed before.
                Glide.with(context).clear(((ItemViewHolder) holder).imageIv);
                ((ItemViewHolder) holder).imageIv.setImageResource(R.mipmap.ic_favorite_default);
            }

            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // On a click the listener receives items.get(position), using the position captured
            // when this row was bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, items.get(position));
                    }
                }
            });
            // The tag holds the bound item for onClick(View), which reports v.getTag() when the
            // adapter itself is a view's click listener.
            viewHolder.itemView.setTag(data);
        } else {
            // mEmptyTvType 0 sets the no-more-data text and 1 the network or server error text;
            // any other value leaves whatever text the layout or an earlier bind put there.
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
        // The count is the data rows plus one while the status row is on: 5 items with mEmptyType
        // 0 give 5, and after setEmpty empties items the count is 0 + 1 = 1. A null list gives
        // just mEmptyType.
        return items != null ? items.size() + mEmptyType : mEmptyType;
    }

    @Override
    public int getItemViewType(int position) {
        // While the status row is on, every position reports EMPTY_VIEW. setEmpty clears items
        // first, so position 0 is then the only row.
        if (mEmptyType == 1) {
            return EMPTY_VIEW;
        }
        // The default type is 0, which differs from EMPTY_VIEW, so data rows get the news layout.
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

    /**
     * Picks one of four fixed colors with equal chance, creating a new Random on each call.
     */
    private int randomColor() {
        Random random = new Random();
        String[] colorStrings = {"#eb4949", "#499deb", "#eba849", "#26b3e3"};
        int index = random.nextInt(colorStrings.length);
        return Color.parseColor(colorStrings[index]);
    }

    public void setOnItemBtnClickListener(onItemBtnListener onItemBtnListener) {
        this.onItemBtnListener = onItemBtnListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageIv;
        private TextView titleTv, sourceTv, timeTv;

        public ItemViewHolder(View view) {
            super(view);
            imageIv = (ImageView) view.findViewById(R.id.item_favorite_photo);
            titleTv = (TextView) view.findViewById(R.id.item_favorite_title);
            sourceTv = (TextView) view.findViewById(R.id.item_favorite_tag);
            timeTv = (TextView) view.findViewById(R.id.item_favorite_time);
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
    public void resetList(List<RecNewsData> datas) {
        // Clearing before addAll replaces the contents in place and turns the status row off.
        // Nothing is notified here, so the screen changes only after the caller notifies the
        // adapter.
        mEmptyType = 0;
        items.clear();
        items.addAll(datas);
    }

    /**
     * 此方法用来添加数据
     */
    public void addList(List<RecNewsData> list) {
        // Appends without notifying and, like resetList, turns the status row off, so a load after
        // setEmpty brings data rows back.
        mEmptyType = 0;
        items.addAll(list);
    }

    /**
     * 切换底部空布局的类型
     */
    public void setEmpty(int flag) {
        // Removal is notified before the empty row is inserted at 0. For example, 5 items give a
        // removal of range 0..4 and then an insert at 0, leaving a count of 1. When the row is
        // already shown, it is rebound for the new text type.
        mEmptyTvType = flag;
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
