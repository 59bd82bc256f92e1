/*
 * Shows a titled row of news-channel tabs over a swipeable pager of per-channel pages, using its
 * own layout. On view creation it sets the header title, may size a status-bar spacer from its
 * arguments, then asks the news provider for the channel list, passing a NewsChannelsCallback4
 * built with this fragment. onChannelsLoaded hands the list to buildTabs, which turns each
 * accepted entry into a TabItem carrying a TabBaiduNewsItemFragment. TabPagerAdapter serves those
 * items to the ViewPager, and the TabLayout mirrors it. No tabs exist until a channel list
 * arrives.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelRequest;
import unnamed.ConfigManager;
import unnamed.NewsChannelsCallback4;
import unnamed.StatusBarUtils3;
import unnamed.StringDecoder;
import kotlin.Unit;

/**
 * Tab-nest baidu-news fragment:
 *  - Show channel data with baidu news.
 *  - {@link #newInstance()}.
 */
public class TabBaiduNewsFragment4 extends LayoutBaseFragment {
    /**
     * Both views are bound in onViewCreated and used by buildTabs, so the channel list must not be
     * delivered before the view exists.
     */
    private TabLayout newTopTab;
    private ViewPager viewPager;
    /**
     * Cleared and refilled on every buildTabs call; the adapter holds this same list object, not a
     * copy.
     */
    private final List<TabItem> SHOW_TABS = new ArrayList<>();
    /**
     * Plain holder for one tab; buildTabs sets fragment after construction, and the adapter relies
     * on it being set.
     */
    public static class TabItem {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Uses the child fragment manager, so page fragments are nested inside this fragment; each
     * position indexes straight into the tab list.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return this.tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment buildTabs already created rather than making one, so pages are
            // fixed once the adapter is attached.
            return this.tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return this.tabs.get(position).title;
        }

        public List<TabItem> getTabs() {
            return tabs;
        }
    }
    /**
     * Defaults to no status-bar spacing.
     */
    public static TabBaiduNewsFragment4 newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View divider = view.findViewById(R.id.v_divider);
        // Unlike TabBaiduNewsFragment, this layout carries a title view, which gets a fixed
        // decoded string.
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Bundle bundle = getArguments();
        // The spacer is sized only when arguments exist and the flag is true; otherwise it keeps
        // its layout height.
        if (bundle != null) {
            boolean marginTopStatusBar = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (marginTopStatusBar) {
                int statusBarHeight = StatusBarUtils3.getStatusBarHeight(getActivity());
                View statusBarView = view.findViewById(R.id.status_bar);
                // The existing LayoutParams object has its height changed in place to the system
                // status bar height.
                ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
                params.height = statusBarHeight;
            }
        }
        divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // The request pairs a fixed key with the id from the app config; channels arrive later
        // through the callback.
        ChannelRequest request = new ChannelRequest();
        request.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.id = ConfigManager.getInstance().getConfig().getId();
        ComponentManager.Companion.getInstance().getNewsProvider()
                .requestChannels(getContext(), request, new NewsChannelsCallback4(this));
    }

    /**
     * Entries lacking the separator are skipped; for a kept entry, value[0] becomes the title and
     * value[1] the channel, while the whole unsplit entry goes to the page fragment.
     */
    private Unit buildTabs(List channles) {
        if (channles != null) {
            SHOW_TABS.clear();
            for (String channelData : (List<String>) channles) {
                if (channelData.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] value = channelData.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String titleStr = value[0];
                    String channelStr = value[1];
                    TabItem tab = new TabItem(titleStr, channelStr);
                    tab.fragment = TabBaiduNewsItemFragment.newInstance(channelData, true,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(tab);
                }
            }
            // A new adapter replaces any earlier one each call.
            TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(adapter);
            // Counted from the incoming list, skipped entries included: five channels give a limit
            // of four, keeping every page alive.
            viewPager.setOffscreenPageLimit(channles.size() - 1);
            // Tab labels come from getPageTitle, that is, each TabItem title.
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    /**
     * The flag is kept in arguments so it survives framework recreation.
     */
    public static TabBaiduNewsFragment4 newInstance(boolean marginTopStatusBar) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), marginTopStatusBar);
        TabBaiduNewsFragment4 fragment = new TabBaiduNewsFragment4();
        fragment.setArguments(bundle);
        return fragment;
    }

    public Unit onChannelsLoaded(List channels) {
        buildTabs(channels);
        return null;
    }
}
