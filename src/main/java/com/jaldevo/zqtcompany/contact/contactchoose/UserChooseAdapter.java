/*
 * Shows members as rows with name, company, avatar and a check box, and leaves what a tap does to
 * the caller. The check state is not stored in the rows or the items: each bind looks the member's
 * user id up in the map passed to the constructor, which the caller owns and changes. A tap first
 * calls the listener and then re-binds that one row, so whatever the listener did to the map shows
 * at once. setItems swaps the whole list and redraws every row.
 */
package com.jaldevo.zqtcompany.contact.contactchoose;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.AvatarImageView;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.MemberData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Member rows of the contact chooser, each with a check box that shows whether the member is in
 * the shared selection. A tap asks the listener to toggle the member.
 */
public class UserChooseAdapter extends RecyclerView.Adapter<UserChooseAdapter.ViewHolder> {

    private Context context;
    private List<MemberData> items = new ArrayList<>();
    /**
     * Keyed by user id and only read here; a member whose user id is null never shows as checked.
     */
    private Map<String, MemberData> selected;
    private OnMemberClickListener listener;

    public UserChooseAdapter(Context context, Map<String, MemberData> selected) {
        this.context = context;
        this.selected = selected;
    }

    public void setItems(List<MemberData> items) {
        // A null list becomes empty so getItemCount and onBindViewHolder never meet null.
        this.items = items != null ? items : new ArrayList<MemberData>();
        notifyDataSetChanged();
    }

    public void setOnMemberClickListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params while leaving the
        // attaching to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_member, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MemberData data = items.get(position);
        holder.name.setText(data.getRealname() != null ? data.getRealname() : "");
        holder.desc.setText(data.getCompanyName() != null ? data.getCompanyName() : "");
        holder.check.setChecked(data.getUserId() != null && selected.containsKey(data.getUserId()));
        // Rows are recycled, so the default image is set before any load; otherwise a member
        // without an avatar would keep the picture of the row's previous member.
        holder.avatar.setImageResource(R.mipmap.ic_user_default);
        if (data.getAvatar() != null && !StringUtils.isEmpty(data.getAvatar())) {
            GlideUrl url = new GlideUrl(data.getAvatar(), new LazyHeaders.Builder().build());
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            // The default image also serves as the placeholder while loading and as the image when
            // the load fails.
            options.error(R.mipmap.ic_user_default);
            options.placeholder(R.mipmap.ic_user_default);
            Glide.with(context).load(url).apply(options).into(holder.avatar);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMemberClick(data);
                }
                // The position is read at tap time, since the bound position may have moved; this
                // runs after the listener so the re-bind sees the updated map.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        AvatarImageView avatar;
        TextView name;
        TextView desc;

        public ViewHolder(View view) {
            super(view);
            check = view.findViewById(R.id.item_choose_check);
            avatar = view.findViewById(R.id.item_member_imageview);
            name = view.findViewById(R.id.item_member_name);
            desc = view.findViewById(R.id.item_member_position);
        }
    }

    public interface OnMemberClickListener {
        void onMemberClick(MemberData data);
    }
}
