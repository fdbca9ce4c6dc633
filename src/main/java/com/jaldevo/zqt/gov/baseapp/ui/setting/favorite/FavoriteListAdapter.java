/*
 * Binds favorite records into a RecyclerView, switching between normal swipeable rows and a single
 * placeholder row. mEmptyType is both the extra item count and the view type switch: when it is 1,
 * every position reports EMPTY_VIEW and getItemCount adds one row. resetList, addList, setEmpty
 * and removeData change the list passed to the constructor, which the caller also holds. Row taps,
 * delete buttons, detail taps and placeholder taps go to separately registered listeners.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.base.view.swip.SwipeMenuLayout;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data.FavoriteData;

import java.util.List;
import java.util.Random;

public class FavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private OnRecyclerViewItemClickListener listener;
    private LayoutInflater mLayoutInflater;
    private onItemDetailListener mOnItemDetailListener;

    /**
     * View type of the placeholder row; normal rows use type 0, which the superclass returns by
     * default.
     */
    private final int EMPTY_VIEW = 1;
    /**
     * mEmptyType is 0 or 1 and is added to the item count; mEmptyTvType picks the placeholder
     * text: 0 for no more data, 1 for a network or server error.
     */
    private int mEmptyType = 0, mEmptyTvType = 0;
    private onSwipeListener mOnSwipeListener;
    private List<FavoriteData> items;


    /**
     * Keeps the given list object itself, so later clears and additions here also change the
     * caller's list.
     */
    public FavoriteListAdapter(Context context, List<FavoriteData> list) {
        this.items = list;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than EMPTY_VIEW gets a swipeable favorite row.
        if (EMPTY_VIEW != viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_favorite_list, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    /**
     * Decodes a Base64 string into a Bitmap. It returns null when decoding throws or when the
     * bytes are not a readable image.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // Positions hold real items only while mEmptyType is 0; in empty mode the single position
        // 0 is the placeholder.
        if (EMPTY_VIEW != getItemViewType(position)) {
            final FavoriteData item = items.get(position);
            // A null field leaves whatever text the recycled view already holds.
            if (item.getDate() != null){
                ((ItemViewHolder)holder).timeTv.setText(item.getDate());
            }
            if (item.getSource() != null){
                ((ItemViewHolder)holder).publisher.setText(item.getSource());
            }
            if (item.getTitle() != null){
                ((ItemViewHolder)holder).titleTv.setText(item.getTitle());
            }

            // Only a non-empty image URL starts a load. The default favorite icon shows while
            // loading and on error, and the image is center-cropped.
            if (item.getImage() != null && !StringUtils.isEmpty(item.getImage())){
                String url = item.getImage();
                GlideUrl glideUrl = new GlideUrl(url,
                        new LazyHeaders.Builder().build());
                RequestOptions options = new RequestOptions();
                options.centerCrop();
                options.error(R.mipmap.ic_favorite_default);
                options.placeholder(R.mipmap.ic_favorite_default);

                Glide.with(context)
                        .load(glideUrl)
                        .apply(options)
                        .into(((ItemViewHolder)holder).photoIv);
            }

            ((SwipeMenuLayout) ((ItemViewHolder) holder).itemView).setIos(false).setLeftSwipe(true);

            ((ItemViewHolder) holder).del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no swipe listener set, the tap does nothing. Otherwise the swipe menu
                    // closes first, then the delete request goes out with the bound position and
                    // item.
                    if (mOnSwipeListener != null) {
                        ((SwipeMenuLayout) ((ItemViewHolder) holder).itemView).quickClose();
                        mOnSwipeListener.onDel(position, item);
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
                        listener.onItemClick(view,items.get(position));
                    }
                }
            });
            ((ItemViewHolder) holder).itemView.setTag(item);

        } else {
            // mEmptyTvType values other than 0 and 1 leave the text from the layout.
            if (mEmptyTvType == 0) {
                ((EmptyViewHolder) holder).mEmptyTv.setText("没有更多数据了");
            } else if (mEmptyTvType == 1) {
                ((EmptyViewHolder) holder).mEmptyTv.setText("网络或服务器出现异常");
            }
            // 空布局点击事件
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
        // For example, three items in normal mode give 3. After setEmpty the list is cleared and
        // mEmptyType is 1, giving 0 + 1 = 1 row. A null list counts only the placeholder.
        return items != null ? items.size() + mEmptyType : mEmptyType;
    }

    @Override
    public int getItemViewType(int position) {
        // Empty mode makes every position the placeholder. This is consistent only because
        // setEmpty clears items first.
        if (mEmptyType == 1) {
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }

    //点击空布局刷新
    private OnEmptyClickListener emptylistener;

    /**
     * 空布局点击事件
     */
    public interface OnEmptyClickListener {
        void onEmptyClick();
    }

    public void setOnEmptyClickListener(OnEmptyClickListener emptylistener) {
        this.emptylistener = emptylistener;
    }

    /**
     * Forwards the tag of the tapped view, which onBindViewHolder sets to the row's FavoriteData.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, view.getTag());
        }
    }

    /**
     * Holds the row's views. Binding casts the root itemView to SwipeMenuLayout, so the row layout
     * must use it as its root.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView timeTv;
        private TextView publisher;
        private Button del;
        private LinearLayout contentLl;
        private ImageView photoIv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            contentLl = (LinearLayout) itemView.findViewById(R.id.item_favorite_content);
            del = (Button) itemView.findViewById(R.id.btnDelete);
            photoIv = (ImageView)itemView.findViewById(R.id.item_favorite_photo);
            titleTv = (TextView)itemView.findViewById(R.id.item_favorite_title);
            timeTv = (TextView)itemView.findViewById(R.id.item_favorite_time);
            publisher = (TextView)itemView.findViewById(R.id.item_favorite_tag);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mEmptyIv;
        private TextView mEmptyTv;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            mEmptyIv = itemView.findViewById(R.id.empty_iv);
            mEmptyTv = itemView.findViewById(R.id.empty_tv);
        }
    }


    public interface onItemDetailListener {
        void onDetailClick(int pos, FavoriteData item);
    }

    public void setOnItemDetailClickListener(onItemDetailListener onItemDetailListener) {
        this.mOnItemDetailListener = onItemDetailListener;
    }

    /**
     * Picks one of four fixed hex colors at random and parses it to an int color.
     */
    private int randomColor() {
        Random random = new Random();
        String[] bacColor = {"#eb4949", "#499deb", "#eba849", "#26b3e3"};
        String color = bacColor[random.nextInt(bacColor.length)];
        return Color.parseColor(color);
    }

    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Replaces the contents in place and leaves empty mode. It sends no change notification, so
     * the caller must call notifyDataSetChanged, as loadSuccess does.
     */
    public void resetList(List<FavoriteData> items) {
        mEmptyType = 0;
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Appends a page and leaves empty mode, also without notifying.
     */
    public void addList(List<FavoriteData> items) {
        mEmptyType = 0;
        this.items.addAll(items);
    }

    /**
     * Switches to the placeholder row with the given text type. For example, with five items it
     * reports positions 0 to 4 removed, then, if not already in empty mode, one insert at position
     * 0, leaving one row. A second call changes only mEmptyTvType.
     */
    public void setEmpty(int type) {
        this.mEmptyTvType = type;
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

    /**
     * Receives delete taps from a row's swipe menu, with the position and item captured at bind
     * time.
     */
    public interface onSwipeListener {
        void onDel(int pos, FavoriteData item);
        void onTop(int pos);
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Removes one item and then refreshes the whole list, so visible rows are bound again with
     * their new positions.
     */
    public void removeData(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

}
