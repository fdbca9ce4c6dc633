/*
 * Shows legal-person search results in a RecyclerView, or a single placeholder row when the list
 * has been marked empty. Each row shows a company name and a legal-person name, both HTML whose
 * highlight tags are rewritten before Html.fromHtml renders them. The list passed to the
 * constructor is kept and changed in place. mEmptyType is added to the item count and, when it is
 * 1, turns every position into the placeholder. resetList and addList only change data and clear
 * that flag, leaving notification to the caller, while setEmpty removes the data rows and inserts
 * the placeholder itself.
 */
package com.jaldevo.zqtcompany.contact.cosquare.search;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.cosquare.data.LegalCompanyData;

import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchLegalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<LegalCompanyData> items;
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Differs from the type 0 the base adapter returns for ordinary rows.
     */
    private static final int EMPTY_VIEW = 1;//空视图
    /**
     * Also the number of placeholder rows added in getItemCount.
     */
    private int mEmptyType = 0;//0无空视图1有空视图
    /**
     * Read only when the placeholder is bound; values other than 0 or 1 leave its text as it was.
     */
    private int mEmptyTvType = 0;//0数据都没找到 1网络或服务器错误
    /**
     * Invoked only from onClick, with the clicked view's tag.
     */
    private OnRecyclerViewItemClickListener listener;

    public SearchLegalAdapter(Context context, List<LegalCompanyData> items) {
        this.items = items;
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every non-placeholder type uses the legal-person row layout.
        if (EMPTY_VIEW != viewType) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result_legal_list, parent, false));
        } else {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false));
        }
    }

    // Wraps highlighted <i> segments in <font> tags so Html.fromHtml shows the highlight colour
    public static String getSubUtil(String input){
        // Matches the opening highlight tag as an exact literal string, spacing included.
        Pattern p = Pattern.compile("<i style=\"color: #fd6600;font-style: normal;\">");
        Matcher m = p.matcher(input);
        m.reset();
        StringBuffer sb = new StringBuffer();
        while(m.find()) {
            // Inserts an opening font tag in the highlight colour right after each highlight tag;
            // the replacement has no $ or backslash, so it is copied literally.
            m.appendReplacement(sb, "<i style=\"color: #fd6600;font-style: normal;\"><font color=\"#fd6600\">");
        }
        m.appendTail(sb);
        String str2 = sb.toString();
        // Every closing i tag gets a closing font tag before it, which closes the font tag opened
        // in the first pass.
        p=Pattern.compile("</i>");
        m=p.matcher(str2);
        m.reset();
        StringBuffer sb2 = new StringBuffer();
        while(m.find()) {
            m.appendReplacement(sb2, "</font></i>");
        }
        m.appendTail(sb2);
        return sb2.toString();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // In placeholder mode items has been cleared by setEmpty, so the data branch is skipped
        // for the single row.
        if (EMPTY_VIEW != getItemViewType(position)) {
            final LegalCompanyData item = items.get(position);

            // A null field shows as empty text, so a recycled row keeps no text of another item.
            if (item.getCompanyName() != null) {
                ((ItemViewHolder) holder).companyNameTv.setText(Html.fromHtml(getSubUtil(item.getCompanyName())));
            } else {
                ((ItemViewHolder) holder).companyNameTv.setText("");
            }



            // Empty text on null keeps a recycled row from showing a previous item's legal person.
            if (item.getMan() != null) {
                ((ItemViewHolder) holder).legalNameTv.setText(Html.fromHtml(getSubUtil( item.getMan())));
            } else {
                ((ItemViewHolder) holder).legalNameTv.setText("");
            }

            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bind-time position and the item to the detail listener.
                    mOnItemDetailListener.onDetailClick(position, item);
                }
            });

            ((ItemViewHolder) holder).itemView.setTag(item);
        } else {

            // 0 selects the no-results message and 1 selects the network or server error message.
            if (mEmptyTvType == 0) {
                ((EmptyViewHolder) holder).mEmptyTv.setText("很抱歉，没有找到相关的结果");
            } else if (mEmptyTvType == 1) {
                ((EmptyViewHolder) holder).mEmptyTv.setText("网络或服务器出现异常");
            }
            ((EmptyViewHolder) holder).mEmptyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry tap is ignored while no empty-click listener is set.
                    if (emptylistener != null) {
                        emptylistener.onEmptyClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 items with no placeholder gives 4 rows, and an emptied list in
        // placeholder mode gives 1.
        return items != null ? items.size() + mEmptyType : mEmptyType;
    }

    @Override
    public int getItemViewType(int position) {
        // One flag sets the type of every position.
        if (mEmptyType == 1) {
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }


    private OnEmptyClickListener emptylistener;

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.emptylistener = listener;
    }

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }

    @Override
    public void onClick(View v) {
        // The tag is the LegalCompanyData stored during binding.
        if (listener != null) {
            listener.onItemClick(v, v.getTag());
        }
    }


    /**
     * Caches the two text views that binding fills.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {


        private TextView companyNameTv;

        private TextView legalNameTv;



        public ItemViewHolder(View view) {
            super(view);
            this.companyNameTv = (TextView) view.findViewById(R.id.item_search_result_co_list_name);

            this.legalNameTv = (TextView) view.findViewById(R.id.item_search_result_co_list_legal_name);




        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mEmptyIv;
        private TextView mEmptyTv;


        public EmptyViewHolder(View view) {
            super(view);
            mEmptyIv = (ImageView) view.findViewById(R.id.empty_iv);
            mEmptyTv = (TextView) view.findViewById(R.id.empty_tv);


        }
    }



    //随机生成颜色
    private int randomColor() {
        // Returns one of four fixed colours chosen at random.
        Random random = new Random();
        String[] bgColorArray = {"#eb4949", "#499deb", "#eba849", "#26b3e3"};
        return Color.parseColor(bgColorArray[random.nextInt(bgColorArray.length)]);
    }

    public interface onItemBtnListener {
        void onBtnClick(Object obj);
    }

    /**
     * Stored by setOnItemBtnClickListener; no code shown here invokes it.
     */
    private onItemBtnListener onItemBtnListener;

    public void setOnItemBtnClickListener(onItemBtnListener listener) {
        this.onItemBtnListener = listener;
    }

    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Clears and refills the list the adapter was built with, without notifying.
     */
    public void resetList(List<LegalCompanyData> list) {
        mEmptyType = 0;
        this.items.clear();
        this.items.addAll(list);
    }

    /**
     * Appends to the current items and leaves placeholder mode without notifying.
     */
    public void addList(List<LegalCompanyData> list) {
        mEmptyType = 0;
        this.items.addAll(list);
    }


    /**
     * The order matters: data rows are removed and announced before the placeholder is inserted at
     * position 0, and the insert is skipped when the placeholder is already shown.
     */
    public void setEmpty(int type) {
        this.mEmptyTvType = type;
        if (!items.isEmpty()) {
            int itemCount = items.size();
            items.clear();
            notifyItemRangeRemoved(0, itemCount);
        }
        if (mEmptyType != 1) {
            mEmptyType = 1;
            notifyItemInserted(0);
        }
    }

    public void setOnItemDetailClickListener(onItemDetailListener listener) {
        this.mOnItemDetailListener = listener;
    }

    /**
     * Must be set before a row is tapped, because the row click calls it without a null check.
     */
    private onItemDetailListener mOnItemDetailListener;

    public interface onItemDetailListener {
        void onDetailClick(int position, LegalCompanyData legalCompanyData);
    }
}
