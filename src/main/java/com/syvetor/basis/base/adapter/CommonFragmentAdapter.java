/*
 * Pages map one-to-one to list entries: getCount() is the list's size, and position n asks tab n
 * for both its fragment and its title.
 */
package com.syvetor.basis.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import unnamed.TabPage;

// ViewPager pages from a list of tabs: each tab gives its fragment and title.
public class CommonFragmentAdapter<T extends TabPage> extends FragmentPagerAdapter {
    private final List<T> tabs;

    public CommonFragmentAdapter(FragmentManager fm, List<T> tabs) {
        // Only the visible page's fragment is resumed; the others stay started. The list is kept
        // by reference, not copied.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) { return tabs.get(position).getFragment(); }

    @Override
    public int getCount() { return tabs.size(); }

    @Override
    public CharSequence getPageTitle(int position) { return tabs.get(position).title(); }
}
