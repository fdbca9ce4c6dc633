/*
 * Builds the message-centre tabs from the presenter's results and keeps them in step with later
 * reloads. onCreateView sets up an adapter with empty lists, and onViewCreated starts the first
 * load. Later loads come from every onResume after the first and from onHiddenChanged when the
 * fragment is shown again. The presenter is attached in register() and detached in unRegister(),
 * and it calls back loadTabSuccess or loadTabFail. Both build parallel type, title and count lists
 * for showTabs, loadTabFail only while no tabs are shown. showTabs rebuilds the pages only when
 * the msgtype list changed, otherwise it just refreshes the badges, and then reinstalls every
 * tab's badge view.
 */
package com.jaldevo.zqtcompany.chat.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jaldevo.lib.base.view.tablayout.STabLayout;
import com.jaldevo.zqtcompany.chat.ChatBaseFragment;
import com.jaldevo.zqtcompany.chat.R;
import com.jaldevo.zqtcompany.chat.im.ImInfoFragment;
import com.jaldevo.zqtcompany.chat.push.PushInfoFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Message centre: one tab per message category from the server (a PushInfoFragment for its
 * msgtype, badge = unread count) plus the IM conversations tab. Counts are reloaded when the
 * fragment comes back to the front.
 */
public class MessageMainFragment extends ChatBaseFragment implements MessageMainContract.View {

    @Inject
    MessageMainPresenter messageMainPresenter;

    private STabLayout tabLayout;
    private ViewPager viewPager;
    private MessageMainTabAdapter tabAdapter;

    /**
     * msgtype of each tab in order; null marks the IM tab. Used to tell whether a reload brings
     * the same categories (then only the badges change).
     */
    private List<String> tabTypes = new ArrayList<>();
    /**
     * Always the count list last handed to the adapter, in the constructor or in setFragments,
     * with one entry per tab.
     */
    private List<Integer> badgeCounts = new ArrayList<>();
    private boolean isfirst = true;

    @Inject
    public MessageMainFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.message_frag_main, container, false);
        tabLayout = view.findViewById(R.id.message_main_tab);
        viewPager = view.findViewById(R.id.message_main_vp);
        tabAdapter = new MessageMainTabAdapter(getContext(), getChildFragmentManager(),
                new ArrayList<Fragment>(), new ArrayList<String>(), badgeCounts);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Forgets the previous view's tabs, so the first showTabs after a view rebuild creates new
        // pages; types always holds at least the IM entry, so it never equals an empty list.
        tabTypes.clear();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageMainPresenter.loadTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onViewCreated, which has already started the load.
        if (isfirst) {
            isfirst = false;
        } else if (tabAdapter != null) {
            messageMainPresenter.loadTab();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // tabAdapter is null before the first onCreateView, so no load is started without a view.
        if (!hidden && tabAdapter != null) {
            messageMainPresenter.loadTab();
        }
    }

    @Override
    public void register() {
        super.register();
        messageMainPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        messageMainPresenter.detachView();
    }

    @Override
    public void loadTabSuccess(List<TabData> tabs) {
        List<String> types = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (TabData tab : tabs) {
            types.add(tab.getMsgtype());
            titles.add(tab.getName() != null ? tab.getName() : "");
            counts.add(tab.getUnread());
        }
        // The IM tab always comes last, with a null type and a zero badge. Example: categories
        // ("2", unread 3) and ("5", unread 0) give types ["2", "5", null] and counts [3, 0, 0].
        types.add(null);
        titles.add(getString(R.string.chat_im_tab));
        counts.add(0);
        showTabs(types, titles, counts);
    }

    @Override
    public void loadTabFail() {
        // Without the categories only the IM tab can be shown.
        if (tabTypes.isEmpty()) {
            List<String> types = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            List<Integer> counts = new ArrayList<>();
            types.add(null);
            titles.add(getString(R.string.chat_im_tab));
            counts.add(0);
            showTabs(types, titles, counts);
        }
    }

    private void showTabs(List<String> types, List<String> titles, List<Integer> counts) {
        if (tabAdapter == null) {
            return;
        }
        // List.equals compares element by element, nulls included: a reload giving ["2", "5",
        // null] again takes this branch, while one giving ["2", null] rebuilds the pages.
        if (types.equals(tabTypes)) {
            // Same categories: keep the pages, refresh the badges.
            badgeCounts.clear();
            // Changed in place, which keeps the list object the adapter was last given.
            badgeCounts.addAll(counts);
        } else {
            List<Fragment> fragments = new ArrayList<>();
            for (String type : types) {
                if (type == null) {
                    fragments.add(new ImInfoFragment());
                } else {
                    fragments.add(PushInfoFragment.newInstance(type));
                }
            }
            tabTypes = types;
            badgeCounts = counts;
            tabAdapter.setFragments(fragments, titles, counts);
        }
        setUpTabBadge();
    }

    /**
     * Puts the adapter's title-with-badge view on every tab and marks the current one selected.
     */
    private void setUpTabBadge() {
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View customView = tab.getCustomView();
            if (customView != null) {
                // Detaching first means no old badge view stays attached to a parent when the new
                // one is set.
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            tab.setCustomView(tabAdapter.getTabItemView(i));
        }
        // After the views are replaced, only the selected tab's view is marked selected; the null
        // check covers a position with no tab.
        TabLayout.Tab selected = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (selected != null && selected.getCustomView() != null) {
            selected.getCustomView().setSelected(true);
        }
    }
}
