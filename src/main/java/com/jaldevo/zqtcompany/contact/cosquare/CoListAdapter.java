/*
 * Shows company records in a RecyclerView, or a single placeholder row when in empty mode. The
 * adapter keeps the caller's list itself, not a copy, so resetList, addList and setEmpty change
 * that same list. mEmptyType is 0 or 1; getItemCount adds it to the list size, and getItemViewType
 * uses it to decide whether every row is the placeholder. Row clicks go to the
 * OnRecyclerViewItemClickListener with the bound CompanyData, and clicks on the placeholder image
 * go to OnEmptyClickListener.
 */
package com.jaldevo.zqtcompany.contact.cosquare;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.cosquare.data.CompanyData;

import java.util.List;
import java.util.Random;

public class CoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CompanyData> items;
    private OnRecyclerViewItemClickListener listener;
    private LayoutInflater mLayoutInflater;
    private onItemBtnListener onItemBtnListener;
    /**
     * View type of the placeholder row. It must differ from the default type 0 that
     * getItemViewType otherwise returns, so that onCreateViewHolder can tell the two kinds of row
     * apart.
     */
    private final int EMPTY_VIEW = 1;
    private OnEmptyClickListener emptylistener;
    private int mEmptyType = 0;


    public CoListAdapter(Context context, List<CompanyData> items) {
        this.items = items;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than EMPTY_VIEW, including the default 0, gets a company row.
        // attachToRoot is false because RecyclerView adds the view itself.
        if (EMPTY_VIEW != viewType) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_co_list, parent, false));
        } else {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // In empty mode every position reports EMPTY_VIEW, so items is not read here. After
        // setEmpty the list is cleared and position 0 is the only row.
        if (EMPTY_VIEW != getItemViewType(position)) {
            CompanyData item = items.get(position);
            if (item.getCompany_name_s() != null) {
                ((ItemViewHolder) holder).companyNameTv.setText(item.getCompany_name_s());
            }
            if (item.getCompany_status_s() != null) {
                ((ItemViewHolder) holder).statusTv.setText(item.getCompany_status_s());
            }
            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(v, items.get(position));
                    }
                }
            });
            ((ItemViewHolder) holder).itemView.setTag(item);
        } else {
            ((EmptyViewHolder) holder).mEmptyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != emptylistener) {
                        emptylistener.onEmptyClick();
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Example: five items with empty mode off give 5. After setEmpty the list is cleared and
        // the count is 0 + 1 = 1. A null list leaves only the placeholder count.
        if (null != items) {
            return items.size() + mEmptyType;
        } else {
            return mEmptyType;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mEmptyType == 1) {
            return EMPTY_VIEW;
        } else {
            return super.getItemViewType(position);
        }
    }


    /**
     * 无数据时的点击事件
     */
    public interface OnEmptyClickListener {
        void onEmptyClick();
    }

    /**
     * 设置无数据点击监听
     */
    public void setOnEmptyClickListener(OnEmptyClickListener emptylistener) {
        this.emptylistener = emptylistener;
    }

    /**
     * Passes on the view's tag, which onBindViewHolder sets to the row's CompanyData, so the
     * listener gets the same kind of object as the per-row click handler.
     */
    @Override
    public void onClick(View view) {
        if (null != listener) {
            listener.onItemClick(view, view.getTag());
        }
    }

    /**
     * 随机色
     */
    private int randomColor() {
        // Picks one of the four listed colours, each equally likely, with a new Random on every
        // call.
        Random random = new Random();
        String[] colors = new String[]{"#eb4949", "#499deb", "#eba849", "#26b3e3"};
        return Color.parseColor(colors[random.nextInt(colors.length)]);
    }

    public void setOnItemBtnClickListener(onItemBtnListener onBtnListener) {
        this.onItemBtnListener = onBtnListener;
    }

    public interface onItemBtnListener {
        void onBtnClick(Object obj);
    }

    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the list passed to the constructor in place, so callers holding that list
     * see the change, and leaves empty mode. It sends no notification, so callers must notify afterwards, as
     * initRecyclerView does.
     */
    public void resetList(List<CompanyData> items) {
        mEmptyType = 0;
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Appends to the shared list and leaves empty mode. Like resetList, it sends no notification,
     * so the caller must notify.
     */
    public void addList(List<CompanyData> items) {
        mEmptyType = 0;
        this.items.addAll(items);
    }

    public void setEmpty() {
        // Removes the rows first and reports their range. For example, five rows give
        // notifyItemRangeRemoved(0, 5), so RecyclerView's count is 0 before the placeholder is
        // inserted.
        if (!items.isEmpty()) {
            int size = items.size();
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
        // This check stops a second call from sending another insert notification while the
        // placeholder is already shown.
        if (mEmptyType != EMPTY_VIEW) {
            mEmptyType = EMPTY_VIEW;
            notifyItemInserted(0);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mEmptyIv;


        public EmptyViewHolder(View itemView) {
            super(itemView);
            // Only the image in the no-data layout receives the empty-click listener.
            mEmptyIv = (ImageView) itemView.findViewById(R.id.empty_iv);

        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView companyNameTv;
        private TextView statusTv;


        public ItemViewHolder(View itemView) {
            super(itemView);
            companyNameTv = (TextView) itemView.findViewById(R.id.contact_frg_company_name);
            statusTv = (TextView) itemView.findViewById(R.id.contact_frg_company_type);
        }
    }
}
