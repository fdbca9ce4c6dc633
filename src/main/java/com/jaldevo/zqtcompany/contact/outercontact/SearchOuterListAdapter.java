/*
 * Binds outer-member search results to rows showing a name and an avatar loaded with Glide. Each
 * row also has message and call buttons. Row clicks report the live layout position to the
 * activity. The two buttons first require a non-empty phone and save the member as an "out"
 * frequent contact through CurrentContact, then pass the captured position and member to the
 * listener. setItems only swaps the list reference, so callers must notify the adapter themselves.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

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
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.AvatarImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchOuterListAdapter extends RecyclerView.Adapter<SearchOuterListAdapter.ViewHolder> {

	/**
	 * Replaced wholesale by setItems. The activity keeps the same reference, so both sides index
	 * the same rows.
	 */
	private List<OuterMemberData> items = new ArrayList<>();

	private Context context ;
	private OnItemClickListener mOnItemClickListener;
	private OnItemLongClickListener mOnItemLongClickListener;
	private onItemCallListener mOnItemCallListener;
	private onItemMsgListener mOnItemMsgListener;
	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
		this.mOnItemLongClickListener = mOnItemLongClickListener;
	}

	public SearchOuterListAdapter(Context context){
		this.context = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_common_member, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Guards against a position beyond the list or a null entry; in that case the name and
		// avatar are left as the recycled view had them.
		if(position < items.size() && items.get(position) != null){
			if(items.get(position).getName() != null){
				holder.name.setText(items.get(position).getName());
			} else {
				holder.name.setText("");
			}
			// Glide loads the avatar only when the URL is non-empty. The default user icon is used
			// as placeholder and error image, and shows when there is no URL.
			if(items.get(position).getAvatar() != null && !StringUtils.isEmpty(items.get(position).getAvatar())){
				GlideUrl glideUrl = new GlideUrl(items.get(position).getAvatar(), new LazyHeaders.Builder()
						.build());
				RequestOptions requestOptions = new RequestOptions();
				requestOptions.centerCrop();
				requestOptions.error(R.mipmap.ic_user_default);
				requestOptions.placeholder(R.mipmap.ic_user_default);
				Glide.with(context)
						.load(glideUrl)
						.apply(requestOptions)
						.into(holder.letterImageView);
			} else {
				// Cancels any pending load on a recycled view, so another row's avatar cannot
				// arrive after the default icon is set.
				Glide.with(context).clear(holder.letterImageView);
				holder.letterImageView.setImageResource(R.mipmap.ic_user_default);
			}
		}

		// Row listeners are attached during binding, so a listener set after rows are bound only
		// reaches rows bound later.
		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the holder's current layout position at click time rather than the
					// position captured when the row was bound.
					int pos = holder.getLayoutPosition();
					mOnItemClickListener.onItemClick(holder.itemView, pos);
				}
			});
		}

		if (mOnItemLongClickListener != null) {
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					int pos = holder.getLayoutPosition();
					mOnItemLongClickListener.onItemLongClick(holder.itemView, pos);
					return true;//必须return true哦
				}
			});
		}

		// Unlike row clicks, both buttons use the position captured at bind time.
		holder.msgBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A null or empty phone only shows the "no phone number" toast; nothing is saved
				// and the listener is not called.
				if (items.get(position).getPhone() != null && !StringUtil.isEmpty(items.get(position).getPhone())) {

					// Records the member as an "out" frequent contact before handing off to the
					// activity, so the contact is saved even if the permission is later denied.
					FreqContactData contactDataBean = new FreqContactData();
					contactDataBean.setType("out");
					contactDataBean.setOuterMemberData(items.get(position));

					CurrentContact.getCurrentFreqContact().saveContactIntoDB(contactDataBean);

					mOnItemMsgListener.onMsgClick(position, items.get(position));
				}else {
					ToastUtils.showLong(R.string.no_phone_num);
				}
			}
		});
		holder.telBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Same phone check and frequent-contact save as the message button, then hands off
				// to the call listener.
				if (items.get(position).getPhone() != null && !StringUtils.isEmpty(items.get(position).getPhone())) {
					FreqContactData contactDataBean = new FreqContactData();
					contactDataBean.setType("out");
					contactDataBean.setOuterMemberData(items.get(position));

					CurrentContact.getCurrentFreqContact().saveContactIntoDB(contactDataBean);

					mOnItemCallListener.onCallClick(position, items.get(position));
				}else {
					ToastUtils.showLong(R.string.no_phone_num);
				}
			}
		});

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Does not notify RecyclerView; callers call notifyDataSetChanged afterwards, as
	 * searchOuterSuccess does.
	 */
	public void setItems(List<OuterMemberData> items) {
		this.items = items;
	}

	private int randomColor() {
		// Picks an entry of bacColor at random; with a single entry the result is always that
		// colour.
		Random random = new Random();
		String[] bacColor = {
				"#3497FB"
		};
		String str = bacColor[random.nextInt(bacColor.length)];
		return Color.parseColor(str);
	}


	public static class ViewHolder extends RecyclerView.ViewHolder {
		public AvatarImageView letterImageView;
		public TextView name;
		public TextView position;
		public ImageView msgBtn;
		public ImageView telBtn;

		/**
		 * Looks up the row's avatar, name, position text and the two button views from
		 * item_common_member.
		 */
		public ViewHolder(View mItemView) {
			super(mItemView);
			letterImageView = mItemView.findViewById(R.id.item_member_imageview);
			name = (TextView) mItemView.findViewById(R.id.item_member_name);
			position = mItemView.findViewById(R.id.item_member_position);
			msgBtn = mItemView.findViewById(R.id.item_common_msg);
			telBtn = mItemView.findViewById(R.id.item_common_tel);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public interface OnItemLongClickListener {
		void onItemLongClick(View view, int position);
	}

	public void setOnItemCallClickListener(onItemCallListener mOnItemCallListener) {
		this.mOnItemCallListener = mOnItemCallListener;
	}

	public void setOnItemMsgClickListener(onItemMsgListener mOnItemMsgListener) {
		this.mOnItemMsgListener = mOnItemMsgListener;
	}

	/**
	 * Receives the row position and the member object, so the handler needs no list lookup of its
	 * own.
	 */
	public interface onItemCallListener {
		void onCallClick(int pos,  final  OuterMemberData outerMemberData);
	}

	public interface onItemMsgListener {
		void onMsgClick(int pos,  final  OuterMemberData outerMemberData);
	}
}
