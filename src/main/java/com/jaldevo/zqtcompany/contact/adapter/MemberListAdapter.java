/*
 * RecyclerView adapter that shows members as rows with an avatar, a name, a message button and a
 * call button. onBindViewHolder fills each row from the list given to setItems and wires its
 * clicks. Row click and long click report the row's current layout position. The message and call
 * buttons first save the member to the frequent-contact store with type org, then call their
 * listeners. The list and the four listeners are set from outside, and the constructor supplies
 * the context used for Glide loads.
 */
package com.jaldevo.zqtcompany.contact.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.zqt.common.db.contacter.CurrentContact;
import com.jaldevo.zqt.common.db.contacter.data.FreqContactData;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.AvatarImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private onItemCallListener mOnItemCallListener;
    private onItemMsgListener mOnItemMsgListener;

    /**
     * Context passed to Glide.with on every avatar load.
     */
    private Context context;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public MemberListAdapter(Context context){
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // When the position is out of range or the entry is null, the name and avatar are left as
        // they were, so a recycled row keeps its earlier content.
        if(position < items.size() && items.get(position) != null){
            if(items.get(position).getRealname() != null)
                viewHolder.name.setText(items.get(position).getRealname());
            else
                viewHolder.name.setText("");
            // An image load starts only for a non-empty avatar URL. Otherwise the row shows the
            // default icon.
            if(items.get(position).getAvatar() != null && !StringUtils.isEmpty(items.get(position).getAvatar())) {
                // The URL is wrapped with an empty header set, so Glide sends no extra headers.
                GlideUrl url = new GlideUrl(items.get(position).getAvatar(),
                        new LazyHeaders.Builder()
                                .build());
                // The default icon is shown both while loading and when the load fails.
                RequestOptions options = new RequestOptions();
                options.centerCrop();
                options.error(R.mipmap.ic_user_default);
                options.placeholder(R.mipmap.ic_user_default);
                Glide.with(context).load(url).apply(options).into(viewHolder.letterImageView);
            } else {
                // Clearing cancels any load still pending for this recycled view, so that load
                // cannot later replace the default icon.
                Glide.with(context).clear(viewHolder.letterImageView);
                viewHolder.letterImageView.setImageResource(R.mipmap.ic_user_default);
            }
        }

        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct if rows have moved since binding.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });

        }

        if (mOnItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemLongClickListener.onItemLongClick(viewHolder.itemView, pos);
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }

        // Unlike the row listeners, this handler captures the bound position and calls its
        // listener without a null check, so the message listener must be set before any row's
        // button can be tapped.
        viewHolder.msgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreqContactData freqContactData = new FreqContactData();
                freqContactData.setType("org");
                freqContactData.setMembersData(items.get(position));
                // The member is written to the frequent-contact store before the listener runs.
                CurrentContact.getCurrentFreqContact().saveContactIntoDB(freqContactData);
                mOnItemMsgListener.onMsgClick(position,items.get(position));
            }
        });
        viewHolder.telBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A call goes ahead only with a non-empty phone number. Otherwise nothing is saved
                // and a long toast shows the no_phone_num text.
                if(items.get(position).getPhone()!=null && !StringUtils.isEmpty(items.get(position).getPhone())){
                    FreqContactData freqContactData = new FreqContactData();
                    freqContactData.setType("org");
                    freqContactData.setMembersData(items.get(position));
                    CurrentContact.getCurrentFreqContact().saveContactIntoDB(freqContactData);
                    mOnItemCallListener.onCallClick(position,items.get(position));
                }else{
                    ToastUtils.showLong(R.string.no_phone_num);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the list, so a null passed to setItems makes this throw.
        return items.size();
    }

    /**
     * Starts empty, so the count is zero until setItems is called.
     */
    private List<MembersData> items = new ArrayList<>();

    /**
     * The adapter keeps the caller's list itself, so later changes to that list show up here. A
     * list held before is left as it is, since it belongs to its caller.
     */
    public void setItems(List<MembersData> items) {
        // No notify call is made here, so the caller must notify the adapter after swapping lists
        // for the rows to redraw.
        this.items = items;
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search the
     * hierarchy again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AvatarImageView letterImageView;
        public TextView name;
        public TextView position;
        public ImageView msgBtn;
        public ImageView telBtn;

        public ViewHolder(View view) {
            super(view);
            letterImageView = (AvatarImageView) view.findViewById(R.id.item_member_imageview);
            name = (TextView) view.findViewById(R.id.item_member_name);
            position = (TextView) view.findViewById(R.id.item_member_position);
            msgBtn = (ImageView) view.findViewById(R.id.item_common_msg);
            telBtn = (ImageView) view.findViewById(R.id.item_common_tel);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private int randomColor() {
        Random random = new Random();
        String[] colors = {"#3497FB"};
        // With one entry, nextInt(1) is always 0, so the result is always the same colour.
        return Color.parseColor(colors[random.nextInt(colors.length)]);
    }

    public interface onItemCallListener {
        void onCallClick(int position, MembersData membersData);
    }

    public interface onItemMsgListener {
        void onMsgClick(int position, MembersData membersData);
    }

    /**
     * Must be set before a call button is tapped on a row that has a phone number, since the
     * listener is called without a null check.
     */
    public void setOnItemCallClickListener(onItemCallListener listener){
        this.mOnItemCallListener = listener;
    }

    public void setOnItemMsgClickListener(onItemMsgListener listener){
        this.mOnItemMsgListener = listener;
    }
}
