/*
 * Builds a tab screen: a row of icon-and-label tabs in a RecyclerView paired with a ViewPager of
 * child fragments. onViewCreated finds the two views, then initData builds three or four TabItem
 * entries, each wrapping a fragment, and hands the same list to both the tab adapter and the page
 * adapter. Tapping a tab calls setCurrentItem, which moves the pager and then flips each TabItem's
 * selected flag so that only the tapped tab is rebound in its selected style. TabItem's equals and
 * hashCode include that mutable selected flag.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppConstants3;
import unnamed.DebugConfig;
import unnamed.DeviceEnvironmentChecker;
import unnamed.ParamBuilder;
import unnamed.StatusBarUtils3;
import unnamed.StringDecoder;
import unnamed.TabPage;

/**
 * Registers this fragment under the given path so ARouter can build it by route.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    private ViewPager viewPager;
    /**
     * Shared by both adapters; index i in this list is both pager page i and tab cell i.
     */
    private List<TabItem<LayoutBaseFragment>> tabs;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;

    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Creates the list eagerly so initData can clear it without a null check.
     */
    public ReviewFragment4() {
        tabs = new ArrayList<>();
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Requires initView to have run first, since it uses rlTab and viewPager.
     */
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // Emptied first so that a recreated view, which runs onViewCreated again, does not append
        // a second set of tabs to the same list.
        tabs.clear();

        // ARouter's navigation() returns a new instance for a fragment route. The builder passes
        // one string extra, built from ParamBuilder.getIdentifier with the debug flag plus a
        // suffix, and two boolean extras.
        LayoutBaseFragment homeFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> homeTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), homeFragment);
        homeTabItem.selectedIconRes = R.drawable.review4_topic_sel;
        homeTabItem.normalIconRes = R.drawable.review4_topic_nor;
        tabs.add(homeTabItem);

        // This tab is added only when matchesKnownPackageSet4 and isKsdjZiXunHideChannel both
        // return false. The bar therefore has either four tabs or three, and the indices of later
        // tabs shift down by one.
        if(!DeviceEnvironmentChecker.matchesKnownPackageSet4(getContext()) && !isKsdjZiXunHideChannel()) {
            TabBaiduNewsFragment4 baiduNewsFragment = TabBaiduNewsFragment4.newInstance();
            TabItem<LayoutBaseFragment> baiduTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), baiduNewsFragment);
            baiduTabItem.selectedIconRes = R.drawable.review4_new_sel;
            baiduTabItem.normalIconRes = R.drawable.review4_new_nor;
            tabs.add(baiduTabItem);
        }

        LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> textTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), textFragment);
        textTabItem.selectedIconRes = R.drawable.review4_text_sel;
        textTabItem.normalIconRes = R.drawable.review4_text_nor;
        tabs.add(textTabItem);

        // Uses the same routing pattern as the tabs above, but passes the two boolean extras as
        // true then false instead of false then true.
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> mineTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        mineTabItem.selectedIconRes = R.drawable.review4_mine_sel;
        mineTabItem.normalIconRes = R.drawable.review4_mine_nor;
        tabs.add(mineTabItem);

        // One span per tab puts every tab in a single row of equal-width cells, for example four
        // columns when there are four tabs.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks compare by equals, which includes the selected flag. The adapter starts
        // empty, so this first diff inserts every tab.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter tabPageAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(tabPageAdapter);
        // Keeps every page alive. With four tabs the limit is 3, so from any page all three others
        // stay attached and no child fragment is destroyed when switching.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // Every TabItem starts with selected false, so this marks tab 0 as selected and shows page
        // 0 once both adapters are attached.
        setCurrentItem(0);
    }

    /**
     * Returns true only when stringConst42 equals the decoded constant and at least one of the
     * four matchesKnownPackageSet checks passes.
     */
    private boolean isKsdjZiXunHideChannel() {
        boolean isKsjFlag = AppConstants3.stringConst42.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean jyVideoFlag = DeviceEnvironmentChecker.matchesKnownPackageSet2(getContext())
                || DeviceEnvironmentChecker.matchesKnownPackageSet4(getContext())
                || DeviceEnvironmentChecker.matchesKnownPackageSet1(getContext())
                || DeviceEnvironmentChecker.matchesKnownPackageSet3(getContext());
        return isKsjFlag && jyVideoFlag;
    }


    /**
     * Walks all tabs and flips only those whose flag disagrees with position, notifying just those
     * cells. For example, if tab 0 is selected and position is 2, cells 0 and 2 are notified;
     * selecting the tab that is already selected notifies none.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // A null payload asks RecyclerView for a full rebind of the cell. The adapter
                    // holds the same TabItem objects as tabs, so the rebind reads the new flag.
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Moves the pager first, then updates the tab styling. Both index into tabs, so position must
     * lie between 0 and tabs.size() minus 1.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the light status bar style to the hosting activity each time the view is
        // created.
        StatusBarUtils3.setLightStatusBar(getActivity());
        // initView must come before initData, which uses the views it finds.
        initView(view);
        initData();
    }

    /**
     * Binds one tab cell; the label's text color and the icon both follow the item's selected
     * flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // Color.parseColor throws IllegalArgumentException unless each decoded string is a
            // color form it accepts, such as a hex value with a leading hash.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }
    }

    /**
     * Pairs a fragment with its label and two drawable ids. selected is the only field changed
     * after setup, and refreshTabUI flips it in place.
     */
    public static final class TabItem<T extends BaseFragment> implements TabPage {
        public final String tabTitle;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int normalIconRes;
        public boolean selected;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Compares all five fields, so the same tab compares unequal to its earlier state once its
         * selection changes. hashCode hashes the same fields to keep the equals contract.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes && normalIconRes == tabItem.normalIconRes && selected == tabItem.selected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, fragment, selectedIconRes, normalIconRes, selected);
        }

        /**
         * Exposes the wrapped fragment through TabPage, alongside title below.
         */
        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }

    }
}
