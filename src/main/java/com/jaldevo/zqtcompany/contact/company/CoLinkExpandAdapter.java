/*
 * Backs an ExpandableListView of company groups, each holding a list of GovContactData rows. Group
 * headers take their names from mGroups, while counts and rows come from mData, the two lists
 * matched by index. Each child row has phone and message icons. A tap saves the contact as a "gov"
 * frequent contact in the local database and then hands it to a listener the owner has set; the
 * phone icon does this only when a number exists.
 */
package com.jaldevo.zqtcompany.contact.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.zqt.common.db.contacter.CurrentContact;
import com.jaldevo.zqt.common.db.contacter.data.FreqContactData;
import com.jaldevo.zqt.common.db.contacter.data.GovContactData;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.company.data.CompanyTree;

import java.util.List;

// 可折叠的数列
public class CoLinkExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    private LayoutInflater mInflater = null;
    private List<CompanyTree> mGroups = null;
    /**
     * Outer index is the group position and inner index the child position. The adapter holds the
     * caller's list itself, so when the activity replaces an inner list with set(), the next row
     * binding shows the new contacts.
     */
    private List<List<GovContactData>> mData = null;
    private onItemCallListener mOnItemCallListener;
    private onItemMsgListener mOnItemMsgListener;

    public CoLinkExpandAdapter(Context context, List<CompanyTree> groups, List<List<GovContactData>> data) {
        mContext = context;
        mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mGroups = groups;
        mData = data;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from mData, so mGroups needs at least as many entries or
        // getGroupView throws IndexOutOfBoundsException.
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).size();
    }

    /**
     * Returns the group's child list, not its CompanyTree; group names are read from mGroups
     * instead.
     */
    @Override
    public List<GovContactData> getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public GovContactData getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds is false; a child id is unique only
     * within its own group.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout root's params are not applied. A recycled
            // convertView is reused as it is, and only its label text is reset.
            convertView = mInflater.inflate(R.layout.item_govern_contact_listview, null);
        }

        GroupViewHolder holder = new GroupViewHolder();
        holder.mGroupName = (TextView) convertView.findViewById(R.id.id_treenode_label);
        holder.mGroupName.setText(mGroups.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_common_member, null);
        }
        ChildViewHolder holder = new ChildViewHolder();
        holder.tel = (ImageView) convertView.findViewById(R.id.item_common_tel);
        holder.msg = (ImageView) convertView.findViewById(R.id.item_common_msg);
        holder.mChildName = (TextView) convertView.findViewById(R.id.item_member_name);
        // The click handlers below call getChild again when tapped, so they act on whatever object
        // sits at this position at tap time, not the one present when the row was bound.
        holder.mChildName.setText(getChild(groupPosition, childPosition).getUserName());

        if (getChild(groupPosition, childPosition) != null) {
            holder.tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty phone only shows a toast and skips both the database write
                    // and the listener.
                    if (getChild(groupPosition, childPosition).getPhone() == null
                            || StringUtils.isEmpty(getChild(groupPosition, childPosition).getPhone())){
                        ToastUtils.showLong(R.string.no_phone_num);
                    }else {
                        FreqContactData saveFreq =  new FreqContactData();
                        saveFreq.setType("gov");
                        // Writes the group name into the contact object itself, so both the saved
                        // record and the object held in mData carry the company name. A null group
                        // name leaves any earlier value in place.
                        if (mGroups.get(groupPosition).getName() != null){
                            getChild(groupPosition,childPosition).setComName(mGroups.get(groupPosition).getName());
                        }
                        saveFreq.setGovContactData(getChild(groupPosition,childPosition));
                        CurrentContact.getCurrentFreqContact().saveContactIntoDB(saveFreq);
                        // Runs after the save, with the same child object; the activity's listener
                        // then asks for call permission.
                        mOnItemCallListener.onCallClick(groupPosition, childPosition, getChild(groupPosition,childPosition));
                    }
                }
            });

            holder.msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the phone icon, this saves the contact whatever the phone holds. The
                    // listener gets only the phone string and decides what to do when it is empty.
                    FreqContactData saveFreq =  new FreqContactData();
                    saveFreq.setType("gov");
                    if (mGroups.get(groupPosition).getName() != null){
                        getChild(groupPosition,childPosition).setComName(mGroups.get(groupPosition).getName());
                    }
                    saveFreq.setGovContactData(getChild(groupPosition,childPosition));
                    CurrentContact.getCurrentFreqContact().saveContactIntoDB(saveFreq);
                    mOnItemMsgListener.onMsgClick(groupPosition, childPosition, getChild(groupPosition,childPosition).getPhone());
                }
            });

        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Built fresh in each getChildView call and never stored on the view, so a holder only groups
     * that call's view lookups.
     */
    private class ChildViewHolder {
        TextView mChildName;
        ImageView tel;
        ImageView msg;
    }

    private class GroupViewHolder {
        TextView mGroupName;
    }


    /**
     * Fired from the phone icon once a non-empty phone has been saved, with the positions and the
     * contact object.
     */
    public interface onItemCallListener {
        void onCallClick(int groupPosition, int ChildPosition, GovContactData govContactData);
    }

    /**
     * Fired from the message icon with the raw phone value, which may be null or empty.
     */
    public interface onItemMsgListener {
        void onMsgClick(int groupPosition, int ChildPosition, String phone);
    }

    /**
     * Replaces any earlier listener. The activity sets both listeners again each time a group's
     * contacts arrive.
     */
    public void setOnItemCallClickListener(onItemCallListener callClickListener) {
        mOnItemCallListener = callClickListener;
    }

    public void setOnItemMsgClickListener(onItemMsgListener msgClickListener) {
        mOnItemMsgListener = msgClickListener;
    }
}
