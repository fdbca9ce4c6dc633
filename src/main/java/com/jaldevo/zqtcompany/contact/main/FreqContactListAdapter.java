/*
 * Binds the frequent-contact list into rows and forwards taps to listeners the owner registers.
 * onBindViewHolder turns the three record shapes into one set of values: name, subtitle, avatar,
 * phone, landline and IM id. It then wires the row, message and call listeners, which capture
 * those values for that bind. setItems only swaps the list, so the owner must notify the adapter
 * afterwards for the rows to change.
 */
package com.jaldevo.zqtcompany.contact.main;

import android.content.Context;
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
import com.jaldevo.zqt.common.db.contacter.data.GovContactData;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Frequent contacts of the contacts home. Each row is an "org" member, an "out" (outer) contact
 * or a "gov" link-man; the message and call buttons hand the row's type, phone, landline and IM
 * account to the fragment, which decides between SMS, IM and a number picker. A tap on a button
 * saves the contact again, which moves it to the front of the stored list.
 */
public class FreqContactListAdapter extends RecyclerView.Adapter<FreqContactListAdapter.ViewHolder> {

    private Context context;
    /**
     * Never null: it starts empty and setItems replaces a null argument with a new empty list, so
     * getItemCount returns 0 before data arrives.
     */
    private List<FreqContactData> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private onItemMsgListener mOnItemMsgListener;
    private onItemCallListener mOnItemCallListener;

    public FreqContactListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<FreqContactData> items) {
        // The list is kept by reference, so later changes the caller makes to it show up on the
        // next bind.
        this.items = items != null ? items : new ArrayList<FreqContactData>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemMsgClickListener(onItemMsgListener listener) {
        this.mOnItemMsgListener = listener;
    }

    public void setOnItemCallClickListener(onItemCallListener listener) {
        this.mOnItemCallListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FreqContactData item = items.get(position);
        // A null type becomes an empty string. It matches no branch and leaves the row blank with
        // the default icon.
        final String type = item.getType() != null ? item.getType() : "";
        String name = "";
        String desc = "";
        String avatar = null;
        String phone = null;
        String landPhone = null;
        String imId = null;
        // Each branch also needs its payload. A type whose data object is missing falls through to
        // a blank row; for example, type "org" with null membersData shows no name.
        if ("org".equals(type) && item.getMembersData() != null) {
            MembersData m = item.getMembersData();
            name = m.getRealname();
            desc = m.getCompanyName();
            avatar = m.getAvatar();
            phone = m.getPhone();
            imId = m.getImId();
        } else if ("out".equals(type) && item.getOuterMemberData() != null) {
            OuterMemberData o = item.getOuterMemberData();
            name = o.getName();
            // Outer and gov rows prefer the position as subtitle and fall back to the company; org
            // rows always show the company.
            desc = !StringUtils.isEmpty(o.getPosition()) ? o.getPosition() : o.getCompany();
            avatar = o.getAvatar();
            phone = o.getPhone();
        } else if ("gov".equals(type) && item.getGovContactData() != null) {
            GovContactData g = item.getGovContactData();
            name = g.getUserName();
            desc = !StringUtils.isEmpty(g.getPosition()) ? g.getPosition() : g.getComName();
            phone = g.getPhone();
            landPhone = g.getLandlinePhone();
            // Only gov rows set a landline, and only org and gov rows set an IM id; outer rows
            // pass null for both.
            imId = g.getImId();
        }
        holder.name.setText(name != null ? name : "");
        holder.position.setText(desc != null ? desc : "");
        // Holders are reused, so the default icon is set first. Otherwise a recycled row would
        // keep the previous contact's picture when this contact has no avatar.
        holder.avatar.setImageResource(R.mipmap.ic_user_default);
        if (avatar != null && !StringUtils.isEmpty(avatar)) {
            GlideUrl url = new GlideUrl(avatar, new LazyHeaders.Builder().build());
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.error(R.mipmap.ic_user_default);
            options.placeholder(R.mipmap.ic_user_default);
            Glide.with(context).load(url).apply(options).into(holder.avatar);
        }

        // Final copies let the anonymous listeners below capture this bind's values.
        final String fPhone = phone;
        final String fLandPhone = landPhone;
        final String fImId = imId;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when tapped, not captured at bind time, so it reflects
                    // the holder's current place in the layout.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.msgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save runs whether or not a listener is registered. The rows shown are not
                // reordered here; the new order appears only after the owner calls setItems again.
                CurrentContact.getCurrentFreqContact().saveContactIntoDB(item);
                if (mOnItemMsgListener != null) {
                    mOnItemMsgListener.onMsgClick(holder.getLayoutPosition(), type, fPhone, fLandPhone, fImId);
                }
            }
        });
        holder.telBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A gov contact may be reached on its landline, so the fragment checks both
                // numbers; the other types need a phone number.
                if (!"gov".equals(type) && (fPhone == null || StringUtils.isEmpty(fPhone))) {
                    ToastUtils.showLong(R.string.no_phone_num);
                    return;
                }
                // The save is skipped when the phone check above fails, so a tap with no number
                // leaves the stored order as it was.
                CurrentContact.getCurrentFreqContact().saveContactIntoDB(item);
                if (mOnItemCallListener != null) {
                    mOnItemCallListener.onCallClick(holder.getLayoutPosition(), type, fPhone, fLandPhone);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AvatarImageView avatar;
        public TextView name;
        public TextView position;
        public ImageView msgBtn;
        public ImageView telBtn;

        public ViewHolder(View view) {
            super(view);
            avatar = (AvatarImageView) view.findViewById(R.id.item_member_imageview);
            name = (TextView) view.findViewById(R.id.item_member_name);
            position = (TextView) view.findViewById(R.id.item_member_position);
            msgBtn = (ImageView) view.findViewById(R.id.item_common_msg);
            telBtn = (ImageView) view.findViewById(R.id.item_common_tel);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface onItemMsgListener {
        /**
         * type is one of the strings tested in onBindViewHolder, or empty. phone, landPhone and
         * imId may each be null.
         */
        void onMsgClick(int position, String type, String phone, String landPhone, String imId);
    }

    public interface onItemCallListener {
        /**
         * For an outer or org contact phone is non-empty here, because the adapter toasts and
         * stops first; for a gov contact both numbers may be empty.
         */
        void onCallClick(int position, String type, String phone, String landPhone);
    }
}
