/*
 * Shows a list of OuterMemberData as RecyclerView rows, or a single placeholder row when empty
 * mode is on. Each row is a swipe-to-delete layout with an avatar, name, position text, and
 * message and call buttons, and its clicks go to listeners the caller registers. mEmptyType does
 * two jobs: getItemCount adds it to the list size, and when it is 1 getItemViewType turns every
 * position into the placeholder type. resetList and addList change the shared list and leave empty
 * mode without notifying the RecyclerView, so the caller must notify afterwards. setEmpty sends
 * its own notifications. The message and call buttons save the contact as a recent contact before
 * calling their listener.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.base.view.swip.SwipeMenuLayout;
import com.jaldevo.zqt.common.db.contacter.CurrentContact;
import com.jaldevo.zqt.common.db.contacter.data.FreqContactData;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.AvatarImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.List;
import java.util.Random;

public class OuterMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<OuterMemberData> items;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private OnRecyclerViewItemClickListener listener;
    private OnEmptyClickListener emptylistener;
    private onItemBtnListener onItemBtnListener;
    private onItemDetailListener mOnItemDetailListener;
    private onItemCallListener mOnItemCallListener;
    private onItemMsgListener mOnItemMsgListener;
    private onSwipeListener mOnSwipeListener;

    /**
     * View type of the placeholder row. Data rows use the default type from super.getItemViewType,
     * which is 0, so the two types never collide.
     */
    private final int EMPTY_VIEW = 1;
    /**
     * Either 0 or 1. It is both the extra row counted by getItemCount and the switch that selects
     * EMPTY_VIEW. For example, 3 items with 0 give 3 rows; after setEmpty the list is cleared and
     * the count is 0 + 1 = 1.
     */
    private int mEmptyType = 0;
    /**
     * Selects the placeholder text: 0 is the no-more-data message and 1 the network or server
     * error message. Any other value leaves whatever text the layout or a recycled holder already
     * had.
     */
    private int mEmptyTvType = 0;

    /**
     * Keeps the caller's list object itself, not a copy. resetList, addList, setEmpty and
     * removeData change that same list, so the caller sees those changes too.
     */
    public OuterMemberListAdapter(Context context, List<OuterMemberData> items) {
        this.items = items;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (EMPTY_VIEW != viewType) {
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_common_member_with_delete, parent, false));
        } else {
            holder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        int viewType = getItemViewType(position);
        if (EMPTY_VIEW != viewType) {
            final OuterMemberData item = items.get(position);

            if (position < items.size()) {
                if (items.get(position) != null) {
                    //左滑删除
                    final ItemViewHolder vh = ((ItemViewHolder) holder);
                    ((SwipeMenuLayout) (vh.itemView)).setIos(false).setLeftSwipe(true);
                    // Closes the open swipe menu before reporting the delete, so the recycled row
                    // does not stay slid open. If no swipe listener is set, the tap does nothing.
                    vh.btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnSwipeListener != null) {
                                ((SwipeMenuLayout) ((ItemViewHolder) holder).itemView).quickClose();
                                mOnSwipeListener.onDel(position,item);
                            }
                        }
                    });


                    // A null field shows as empty text, so a recycled holder drops the text of the
                    // row it showed before.
                    if (items.get(position).getPosition() != null) {
                        vh.position.setText(items.get(position).getPosition());
                    } else {
                        vh.position.setText("");
                    }
                    if (items.get(position).getName() != null) {
                        vh.name.setText(items.get(position).getName());
                    } else {
                        vh.name.setText("");
                    }
                    // A null or empty avatar skips loading and shows the default icon.
                    Glide.with(context).clear(vh.letterImageView);
                    vh.letterImageView.setImageResource(R.mipmap.ic_user_default);
                    if (items.get(position).getAvatar() != null) {
                        if (!StringUtils.isEmpty(items.get(position).getAvatar())) {
                            // The header set is built empty, so the GlideUrl carries only the
                            // avatar address. The default icon is used as both the placeholder and
                            // the error image.
                            LazyHeaders build = new LazyHeaders.Builder()
                                    .build();
                            GlideUrl glideUrl = new GlideUrl(items.get(position).getAvatar(), build);
                            RequestOptions options = new RequestOptions();
                            options.centerCrop();
                            options.error(R.mipmap.ic_user_default);
                            options.placeholder(R.mipmap.ic_user_default);

                            Glide.with(context)
                                    .load(glideUrl)
                                    .apply(options)
                                    .into(vh.letterImageView);
                        }
                    }


                }

            }

            ((ItemViewHolder) holder).msgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (item.getPhone() != null && !StringUtil.isEmpty(item.getPhone())) {
                        FreqContactData data = new FreqContactData();
                        data.setType("out");
                        data.setOuterMemberData(items.get(position));
                        //存入最近联系
                        CurrentContact.getCurrentFreqContact().saveContactIntoDB(data);

                        mOnItemMsgListener.onMsgClick(position, item);
                    } else {
                        ToastUtils.showLong(R.string.no_phone_num);
                    }

                }
            });
            ((ItemViewHolder) holder).telBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getPhone() != null && !StringUtils.isEmpty(item.getPhone())) {
                        FreqContactData data = new FreqContactData();
                        data.setType("out");
                        data.setOuterMemberData(items.get(position));
                        //存入最近联系
                        CurrentContact.getCurrentFreqContact().saveContactIntoDB(data);

                        mOnItemCallListener.onCallClick(position, item);
                    } else {
                        ToastUtils.showLong(R.string.no_phone_num);
                    }
                }
            });
            ((ItemViewHolder) holder).contentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemDetailListener.onDetailClick(position, item);
                }
            });

            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, items.get(position));
                    }
                }
            });
            ((ItemViewHolder) holder).itemView.setTag(item);
        } else {
            // The placeholder text comes from mEmptyTvType, which setEmpty sets before the row is
            // inserted.
            if (mEmptyTvType == 0) {
                ((EmptyViewHolder) holder).mEmpayTv.setText("没有更多数据了");
            } else if (mEmptyTvType == 1) {
                ((EmptyViewHolder) holder).mEmpayTv.setText("网络或服务器出现异常");
            }
            ((EmptyViewHolder) holder).mEmptyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (emptylistener != null) {
                        emptylistener.onEmptyClick();
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts only the placeholder. For example, 4 items with empty mode off give
        // 4, and a null list in empty mode gives 1.
        return items != null ? items.size() + mEmptyType : mEmptyType;
    }

    @Override
    public int getItemViewType(int position) {
        // In empty mode every position is the placeholder type. setEmpty clears the list first, so
        // the only position is 0.
        if (mEmptyType == 1) {
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AvatarImageView letterImageView;

        public TextView name;
        public TextView position;
        public ImageView msgBtn;
        public ImageView telBtn;
        Button btnDelete;
        private LinearLayout contentLl;

        public ItemViewHolder(View view) {
            super(view);
            letterImageView = (AvatarImageView) view.findViewById(R.id.item_member_imageview);
            name = (TextView) view.findViewById(R.id.item_member_name);
            position = (TextView) view.findViewById(R.id.item_member_position);
            msgBtn = (ImageView) view.findViewById(R.id.item_common_msg);
            telBtn = (ImageView) view.findViewById(R.id.item_common_tel);
            btnDelete= (Button)view.findViewById(R.id.btnDelete);
            contentLl = (LinearLayout) view.findViewById(R.id.item_common_member_content);
        }

    }


    public interface OnEmptyClickListener {
        void onEmptyClick();
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.emptylistener = listener;
    }


    /**
     * Used when the adapter itself is set as a view's click listener. It passes on the item stored
     * in the tag at bind time.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, view.getTag());
        }
    }


    /**
     * Picks one of four fixed colors at random, each with equal chance, and parses it into a color
     * int.
     */
    private int randomColor() {
        Random random = new Random();
        String[] bacColor = {
                "#eb4949",
                "#499deb",
                "#eba849",
                "#26b3e3"
        };
        String color = bacColor[random.nextInt(bacColor.length)];
        return Color.parseColor(color);
    }


    public interface onItemBtnListener {
        void onBtnClick(Object object);
    }

    //设置item子控件的点击事件
    public void setOnItemBtnClickListener(onItemBtnListener listener) {
        this.onItemBtnListener = listener;
    }

    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows with the new list and leaves empty mode. It sends no notification.
     */
    public void resetList(List<OuterMemberData> list) {
        mEmptyType = 0;
        items.clear();
        items.addAll(list);
    }

    /**
     * Appends rows and leaves empty mode. It sends no notification.
     */
    public void addList(List<OuterMemberData> list) {
        mEmptyType = 0;
        items.addAll(list);
    }

    /**
     * Removes all data rows with one range notification, then inserts the placeholder only if it
     * is not already shown. For example, with 5 rows it calls notifyItemRangeRemoved(0, 5) and
     * then notifyItemInserted(0). A second call finds the list empty and mEmptyType already 1, so
     * it only changes mEmptyTvType.
     */
    public void setEmpty(int type) {
        mEmptyTvType = type;
        if (!items.isEmpty()) {
            int oldItemCount = items.size();
            items.clear();
            notifyItemRangeRemoved(0, oldItemCount);
        }
        if (mEmptyType != 1) {
            mEmptyType = 1;
            notifyItemInserted(0);
        }
    }


    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mEmptyIv;
        private TextView mEmpayTv;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            mEmptyIv = (ImageView) itemView.findViewById(R.id.empty_iv);
            mEmpayTv = (TextView) itemView.findViewById(R.id.empty_tv);
        }
    }


    /**
     * Removes the item at the given position and notifies the RecyclerView of the removal and of a
     * full data change.
     */
    public void removeData(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public interface onItemDetailListener {
        void onDetailClick(int position, OuterMemberData outerMemberData);
    }

    public void setOnItemDetailClickListener(onItemDetailListener listener) {
        mOnItemDetailListener = listener;
    }

    public interface  onItemCallListener {
        void onCallClick(int position, OuterMemberData outerMemberData);
    }

    public void setOnItemCallClickListener(onItemCallListener listener) {
        mOnItemCallListener = listener;
    }

    public interface onItemMsgListener {
        void onMsgClick(int position, OuterMemberData outerMemberData);
    }

    public void setOnItemMsgClickListener(onItemMsgListener listener) {
        mOnItemMsgListener = listener;
    }

    /**
     * Callback for swipe actions. The delete button calls onDel with the bound position and item.
     */
    public interface onSwipeListener {
        void onDel(int pos,OuterMemberData outerMemberData);

        void onTop(int pos);
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }
}
