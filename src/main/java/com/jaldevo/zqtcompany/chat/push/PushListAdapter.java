/*
 * Feeds a RecyclerView with push message rows, or with a single placeholder row when there is
 * nothing to show. The caller's list is held by reference and changed in place by resetList,
 * addList and setEmpty. mEmptyType decides whether getItemCount adds the placeholder and whether
 * getItemViewType reports every position as EMPTY_VIEW; onCreateViewHolder and onBindViewHolder
 * branch on that type. resetList and addList send no change notice, so the caller must notify
 * afterwards, while setEmpty sends its own removal and insertion notices. Row taps go to the
 * OnRecyclerViewItemClickListener and placeholder image taps go to the OnEmptyClickListener.
 */
package com.jaldevo.zqtcompany.chat.push;

import android.content.Context;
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
import com.jaldevo.zqtcompany.chat.R;
import com.jaldevo.zqtcompany.chat.push.data.PushData;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.List;

public class PushListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * This is the caller's own list, not a copy, so every change made by the list methods below is
     * visible to the caller too.
     */
    private List<PushData> items;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private OnRecyclerViewItemClickListener listener;
    private OnEmptyClickListener emptylistener;
    public interface OnEmptyClickListener {
        void onEmptyClick();
    }
    private onItemBtnListener onItemBtnListener;
    /**
     * View type of the placeholder row; item rows use type 0, which the base class returns by
     * default.
     */
    private final int EMPTY_VIEW = 1;
    private int mEmptyType = 0;  // 0 正常 ,1  空数据
    private int mEmptyTvType = 0;  // 0 没有更多数据了, 1网路或者服务器出现异常




    public PushListAdapter(Context context, List<PushData> items) {
        this.items = items;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than EMPTY_VIEW gets an item row.
        if (EMPTY_VIEW != viewType) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_push_list, parent, false));
        } else {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (EMPTY_VIEW != getItemViewType(position)) {
            // This branch only runs while mEmptyType is 0, when getItemCount equals items.size(),
            // so position is always a valid index.
            PushData data = items.get(position);

            if (data.getAppname() != null && !StringUtil.isEmpty(data.getAppname())) {
                // Only the first whitespace-separated word of appname is shown as the title, e.g.
                // "Mail Center" becomes "Mail". A null or empty appname shows no title.
                String[] name = data.getAppname().split("\\s+");
                ((ItemViewHolder) holder).titleTv.setText(name[0]);
            } else {
                ((ItemViewHolder) holder).titleTv.setText("");
            }
            String content = data.getDes() != null ? data.getDes() : "";
            ((ItemViewHolder) holder).contentTv.setText(content);

            // Glide runs only when there is an avatar URL. The same default icon is used as both
            // placeholder and error image, and shows when there is no URL.
            if (data.getAvatar() != null && !StringUtils.isEmpty(data.getAvatar())){
                GlideUrl glideUrl = new GlideUrl(data.getAvatar(), new LazyHeaders.Builder()
                        .build());
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop();
                requestOptions.error(R.mipmap.ic_msg_default);
                requestOptions.placeholder(R.mipmap.ic_msg_default);
                Glide.with(context).load(glideUrl).apply(requestOptions).into(((ItemViewHolder) holder).imageIv);
            } else {
                // Clearing cancels any load still pending for this recycled view, so an avatar
                // from an older row cannot later replace the default icon.
                Glide.with(context).clear(((ItemViewHolder) holder).imageIv);
                ((ItemViewHolder) holder).imageIv.setImageResource(R.mipmap.ic_msg_default);
            }

            //点击事件
            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, items.get(position));
                    }
                }
            });

            ((ItemViewHolder) holder).itemView.setTag(data);
        } else {
            // Types 0 and 1 each pick a placeholder text; any other value leaves whatever text the
            // view already had.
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
        // The placeholder counts as one extra row. For example, 3 items with mEmptyType 0 give 3
        // rows. After setEmpty has cleared the items, the count is 0 + 1 = 1 row. A null list
        // gives only the placeholder count.
        return items != null ? items.size() + mEmptyType : mEmptyType;
    }

    @Override
    public int getItemViewType(int position) {
        // While the placeholder is shown, every position reports EMPTY_VIEW. setEmpty has emptied
        // items by then, so only position 0 exists.
        if(mEmptyType == 1){
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageIv;
        private TextView titleTv;
        private TextView contentTv;
        private TextView tagTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView) itemView.findViewById(R.id.item_push_photo);
            titleTv = (TextView) itemView.findViewById(R.id.item_push_title);
            contentTv = (TextView) itemView.findViewById(R.id.item_push_content);
            tagTv = (TextView) itemView.findViewById(R.id.item_push_tag);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        private TextView mEmptyTv;
        private ImageView mEmptyIv;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            mEmptyIv = (ImageView) itemView.findViewById(R.id.empty_iv);
            mEmptyTv = (TextView) itemView.findViewById(R.id.empty_tv);
        }
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.emptylistener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, v.getTag());
        }
    }


    public void setOnItemBtnClickListener(onItemBtnListener onItemBtnClickListener) {
        onItemBtnListener = onItemBtnClickListener;
    }

    public interface onItemBtnListener {
        void onBtnClick(Object object);
    }

    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the placeholder and replaces the contents. The list must not be null, because addAll
     * throws on null. No notify is sent, so call notifyDataSetChanged afterwards.
     */
    public void resetList(List<PushData> list) {
        mEmptyType = 0;
        items.clear();
        items.addAll(list);
    }

    /**
     * Appends after the current rows and hides the placeholder. It sends no notify either.
     */
    public void addList(List<PushData> list) {
        mEmptyType = 0;
        items.addAll(list);
    }



    /**
     * First clears items and reports the removed range, then inserts the placeholder at position 0
     * unless it is already shown. Repeated calls therefore never add a second placeholder row. The
     * type only sets the text used at the next bind.
     */
    public void setEmpty(int type) {
        mEmptyTvType = type;
        // 如果数据已经没有了，要先移除之前的所有数据。
        if (!items.isEmpty()) {
            int size = items.size();
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
        // 展示空白页之前，先判断当前typeCode是什么状态。
        if (mEmptyType != 1) {
            mEmptyType = 1;
            notifyItemInserted(0);
        }
    }

}
