/*
 * Shows company search results in a RecyclerView, or a single placeholder row when the list has
 * been marked empty. The list passed to the constructor is kept and changed in place by resetList,
 * addList and setEmpty. mEmptyType is added to the item count, and when it is 1 every position
 * binds as the placeholder. resetList and addList only change the data and clear that flag, so the
 * caller must notify the adapter afterwards, while setEmpty sends its own remove and insert
 * notifications. Name, address and legal-person text is HTML whose highlight tags are rewritten
 * before Html.fromHtml renders it.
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
import com.jaldevo.zqtcompany.contact.cosquare.data.CompanyData;

import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchCoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<CompanyData> items;
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Differs from the type 0 that the base adapter returns for ordinary rows, which lets
     * onCreateViewHolder tell the two layouts apart.
     */
    private static final int EMPTY_VIEW = 1;//空视图
    /**
     * Also serves as the number of placeholder rows counted in getItemCount.
     */
    private int mEmptyType = 0;//0无空视图1有空视图
    /**
     * Read only when the placeholder is bound; any value other than 0 or 1 leaves the placeholder
     * text unchanged.
     */
    private int mEmptyTvType = 0;//0数据都没找到 1网络或服务器错误
    /**
     * Called only from onClick with the clicked view's tag, which onBindViewHolder sets to the
     * bound CompanyData.
     */
    private OnRecyclerViewItemClickListener listener;

    public SearchCoAdapter(Context context, List<CompanyData> items) {
        this.items = items;
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type except EMPTY_VIEW inflates the company row layout.
        if (EMPTY_VIEW != viewType) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result_co_list, parent, false));
        } else {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false));
        }
    }

    // Wraps highlighted <i> segments in <font> tags so Html.fromHtml shows the highlight colour
    public static String getSubUtil(String input){
        // Matches the opening highlight tag as an exact string, including its spacing, because it
        // contains no regex metacharacters.
        Pattern p = Pattern.compile("<i style=\"color: #fd6600;font-style: normal;\">");
        Matcher m = p.matcher(input);
        m.reset();
        StringBuffer sb = new StringBuffer();
        while(m.find()) {
            // The replacement contains no $ or backslash, so appendReplacement inserts it
            // literally. For example, a highlighted opening tag followed by A, a closing tag and
            // then B becomes the same tag plus an opening font tag, then A, a closing font tag,
            // the closing tag and B.
            m.appendReplacement(sb, "<i style=\"color: #fd6600;font-style: normal;\"><font color=\"#fd6600\">");
        }
        m.appendTail(sb);
        String str2 = sb.toString();
        // The second pass replaces every closing i tag in the text, not only the ones that close
        // highlight tags.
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
        // In placeholder mode every position takes the else branch, and setEmpty has already
        // emptied items, so items.get is not reached.
        if (EMPTY_VIEW != getItemViewType(position)) {
            final CompanyData item = items.get(position);

            // A null field shows as empty text, so a recycled row keeps no text of another item.
            if (item.getCompany_name_s() != null) {
                ((ItemViewHolder) holder).companyNameTv.setText(Html.fromHtml(getSubUtil(item.getCompany_name_s())));
            } else {
                ((ItemViewHolder) holder).companyNameTv.setText("");
            }

            // Status and register date are set as plain text, not run through getSubUtil or
            // Html.fromHtml.
            if (item.getCompany_status_s() != null) {
                ((ItemViewHolder) holder).statusTv.setText(item.getCompany_status_s());
            } else {
                ((ItemViewHolder) holder).statusTv.setText("");
            }
            if (item.getCompany_adress_s() != null) {
                ((ItemViewHolder) holder).adderssTv.setText(Html.fromHtml(getSubUtil(item.getCompany_adress_s())));
            } else {
                ((ItemViewHolder) holder).adderssTv.setText("");
            }

            if (item.getLegal_person_s() != null) {
                ((ItemViewHolder) holder).legalNameTv.setText(Html.fromHtml(getSubUtil( item.getLegal_person_s())));
            } else {
                ((ItemViewHolder) holder).legalNameTv.setText("");
            }
            if (item.getRegister_date_s() != null) {
                ((ItemViewHolder) holder).timeTv.setText(item.getRegister_date_s());
            } else {
                ((ItemViewHolder) holder).timeTv.setText("");
            }



            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound, together with the
                    // item.
                    mOnItemDetailListener.onDetailClick(position, item);
                }
            });

            ((ItemViewHolder) holder).itemView.setTag(item);
        } else {

            // Type 0 shows the no-results message and type 1 shows the network or server error
            // message.
            if (mEmptyTvType == 0) {
                ((EmptyViewHolder) holder).mEmptyTv.setText("很抱歉，没有找到相关的结果");
            } else if (mEmptyTvType == 1) {
                ((EmptyViewHolder) holder).mEmptyTv.setText("网络或服务器出现异常");
            }
            ((EmptyViewHolder) holder).mEmptyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the placeholder image does nothing until setOnEmptyClickListener
                    // has been called.
                    if (emptylistener != null) {
                        emptylistener.onEmptyClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with no placeholder gives 5 rows. After setEmpty the list is empty
        // and mEmptyType is 1, which gives 1 row.
        return items != null ? items.size() + mEmptyType : mEmptyType;
    }

    @Override
    public int getItemViewType(int position) {
        // The flag decides the type for all positions, whatever the position is.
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
        // The tag holds the CompanyData set during binding, so the listener receives the item and
        // not a position.
        if (listener != null) {
            listener.onItemClick(v, v.getTag());
        }
    }

    private onItemDetailListener mOnItemDetailListener;


    /**
     * Looks up the five text views once per row view so that binding only sets their text.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {


        private TextView companyNameTv;

        private TextView statusTv;

        private TextView legalNameTv;

        private TextView timeTv;

        private TextView adderssTv;

        public ItemViewHolder(View view) {
            super(view);
            this.companyNameTv = (TextView) view.findViewById(R.id.item_search_result_co_list_name);
            this.statusTv = (TextView) view.findViewById(R.id.item_search_result_co_list_status);
            this.legalNameTv = (TextView) view.findViewById(R.id.item_search_result_co_list_legal_name);
            this.adderssTv = (TextView) view.findViewById(R.id.item_search_result_co_list_legal_location);
            this.timeTv = (TextView) view.findViewById(R.id.item_search_result_co_list_legal_time);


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
        // Picks one of the four fixed colours at random and parses it into a colour int.
        Random random = new Random();
        String[] bgColorArray = {"#eb4949", "#499deb", "#eba849", "#26b3e3"};
        return Color.parseColor(bgColorArray[random.nextInt(bgColorArray.length)]);
    }


    public void setOnItemDetailClickListener(onItemDetailListener listener) {
        this.mOnItemDetailListener = listener;
    }

    public interface onItemDetailListener {
        void onDetailClick(int position, CompanyData companyData);
    }


    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Refills the same list object the adapter was given and sends no change notification.
     */
    public void resetList(List<CompanyData> list) {
        mEmptyType = 0;
        this.items.clear();
        this.items.addAll(list);
    }

    /**
     * Appends after the current items and clears placeholder mode without notifying, so
     * placeholder and data rows are never counted together once the caller refreshes.
     */
    public void addList(List<CompanyData> list) {
        mEmptyType = 0;
        this.items.addAll(list);
    }


    /**
     * Removes the data rows first, so the placeholder is inserted into an empty adapter. The
     * insert happens only if the placeholder is not already shown, so a repeated call adds no
     * second row. For example, with 3 items this removes positions 0 to 2 and then inserts
     * position 0, which leaves a count of 1.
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

}
