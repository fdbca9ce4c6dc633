/*
 * Shows the messaging SDK's recent contacts in a list and keeps it current from two sources. One
 * is a recent-contact observer registered in onCreateView and removed in onDestroyView. The other
 * is a full query on every onResume. Both feed showContacts, which replaces the adapter's list and
 * switches between the list and the empty view. The observer is one fixed field instance, so the
 * object registered is the same one unregistered later. Each row shows the contact id, the last
 * content and the time, and a tap starts a P2P session with that id.
 */
package com.jaldevo.zqtcompany.chat.im;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevo.zqtcompany.chat.R;
import com.netease.nim.uikit.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dagger.android.support.DaggerFragment;

/**
 * IM conversations tab: the recent P2P sessions of the signed-in account, newest first, kept up
 * to date while the view exists. A tap reopens the session.
 */
public class ImInfoFragment extends DaggerFragment {

    private RecyclerView recyclerView;
    private View emptyView;
    private RecentAdapter adapter;

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            // Each event's list replaces the whole adapter content; it is not merged with the rows
            // already shown.
            showContacts(recentContacts);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_info_frg, container, false);
        recyclerView = view.findViewById(R.id.im_info_list);
        emptyView = view.findViewById(R.id.empty_Ll);
        TextView emptyTv = view.findViewById(R.id.empty_tv);
        emptyTv.setText(R.string.chat_im_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecentAdapter();
        recyclerView.setAdapter(adapter);
        MsgService service = NIMClient.getService(MsgService.class);
        // With no service nothing is observed, and onResume passes null to showContacts, which
        // then shows the empty view.
        if (service != null) {
            service.observeRecentContact(recentObserver, true);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MsgService service = NIMClient.getService(MsgService.class);
        showContacts(service != null ? service.queryRecentContacts() : null);
    }

    @Override
    public void onDestroyView() {
        MsgService service = NIMClient.getService(MsgService.class);
        if (service != null) {
            service.observeRecentContact(recentObserver, false);
        }
        super.onDestroyView();
    }

    private void showContacts(List<RecentContact> contacts) {
        // Guards a call that arrives before onCreateView has built the adapter and the views.
        if (adapter == null) {
            return;
        }
        // A null list becomes an empty one, so getItemCount and the isEmpty check below always
        // have a list.
        adapter.items = contacts != null ? contacts : new ArrayList<RecentContact>();
        adapter.notifyDataSetChanged();
        boolean empty = adapter.items.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.Holder> {
        List<RecentContact> items = new ArrayList<>();
        /**
         * Month-day hour:minute, for example "03-07 14:05"; one formatter per adapter, used by
         * onBindViewHolder on the main thread.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_recent, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final RecentContact contact = items.get(position);
            holder.name.setText(contact.getContactId());
            holder.content.setText(contact.getContent());
            // A getTime() of zero or less shows an empty time rather than a date near the epoch.
            holder.time.setText(contact.getTime() > 0 ? format.format(new Date(contact.getTime())) : "");
            // A new listener is set on every bind and captures this row's contact, so a recycled
            // holder opens the right session.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SessionHelper.startP2PSession(getActivity(), contact.getContactId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView name;
            TextView content;
            TextView time;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.item_im_name);
                content = itemView.findViewById(R.id.item_im_content);
                time = itemView.findViewById(R.id.item_im_time);
            }
        }
    }
}
