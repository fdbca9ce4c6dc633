/*
 * Binds department names into rows and reports clicks as (view, position) to one optional
 * listener. setItems only swaps the list without notifying, so the caller has to call
 * notifyDataSetChanged afterwards.
 */
package com.jaldevo.zqtcompany.contact.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.data.DepartmentsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Department rows of one organisation level. setItems keeps the caller's list, so click
 * positions index that same list.
 */
public class DepartmentListAdapter extends RecyclerView.Adapter<DepartmentListAdapter.ViewHolder> {

    private Context context;
    private List<DepartmentsData> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public DepartmentListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<DepartmentsData> items) {
        // A null list becomes an empty one, so getItemCount never sees null.
        this.items = items != null ? items : new ArrayList<DepartmentsData>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_department_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DepartmentsData data = items.get(position);
        // A null name shows as an empty row text.
        holder.name.setText(data.getName() != null ? data.getName() : "");
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getLayoutPosition is taken when the row is clicked, so it matches where the
                    // row is now rather than where it was first bound.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.item_department_name);
        }
    }

    /**
     * Positions passed here index the list last given to setItems.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
