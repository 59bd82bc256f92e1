/*
 * Builds a tabbed screen where a row of tab buttons in a RecyclerView drives a ViewPager of child
 * fragments. After the views are bound, initData fills one shared tabs list, mostly with fragments
 * obtained through ARouter, plus one optional tab that depends on a key and two device checks. The
 * same list feeds both the tab adapter and the page adapter, so tab i always maps to page i. Every
 * selection goes through setCurrentItem, which moves the pager and then updates the selected flags
 * so only the chosen tab draws in its selected style.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import unnamed.ParamBuilder;
import unnamed.DeviceEnvironmentChecker;
import unnamed.StatusBarUtils3;
import unnamed.TabPage;
import unnamed.StringDecoder;

/**
 * 审核模式3。
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    /**
     * Single source for both adapters; its order sets both the tab order and the page order.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();


    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before initData so the status bar style is set before any tab page is created.
        StatusBarUtils3.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }

    /**
     * 视图初始化
     *
     * @param view view
     */
    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    private void initData() {
        // 加载tab控件。
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // The fragment instance can outlive its view, so a second onViewCreated would otherwise
        // append a second set of tabs to this field.
        tabs.clear();

        // navigation() returns Object, so the cast assumes the route resolves to a
        // LayoutBaseFragment. This first tab passes the boolean pair false/true, while the routed
        // tabs after it pass true/false.
        LayoutBaseFragment muFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabItem<LayoutBaseFragment> muTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), muFragment);
        muTabItem.selectedIcon = R.drawable.review2_tab_look_tq_select;
        muTabItem.unselectedIcon = R.drawable.review2_tab_look_tq_unselect;
        // Insertion order sets the tab position, so this tab is index 0 and is the one selected at
        // startup.
        tabs.add(muTabItem);

        LayoutBaseFragment mtFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> mtTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mtFragment);
        mtTabItem.selectedIcon = R.drawable.review2_tab_look_ys_select;
        mtTabItem.unselectedIcon = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(mtTabItem);


        // The extra tab is added only when the key is non-empty and both device checks return
        // false, so the total is four or five tabs.
        if (!TextUtils.isEmpty(AppConstants3.newsTabKey)) {
            if (!DeviceEnvironmentChecker.matchesKnownPackageSet4(getContext()) &&
                    !DeviceEnvironmentChecker.matchesKnownPackageSet2(getContext())) {
                // The only tab built by a direct factory call rather than an ARouter route.
                TabItem<LayoutBaseFragment> gdtTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
                gdtTabItem.selectedIcon = R.drawable.review2_tab_look_sj_select;
                gdtTabItem.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
                tabs.add(gdtTabItem);
            }
        }

        LayoutBaseFragment wdFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> wdTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), wdFragment);
        wdTabItem.selectedIcon = R.drawable.review2_tab_look_mw_select;
        wdTabItem.unselectedIcon = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(wdTabItem);

        LayoutBaseFragment djFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> djTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), djFragment);
        djTabItem.selectedIcon = R.drawable.review2_tab_look_wd_select;
        djTabItem.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(djTabItem);

        // Span count equals the tab count, so every tab fits in one row of equal-width cells; for
        // example, five tabs give five columns, and four when the optional tab is skipped.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both checks use TabItem.equals, which includes the selected flag, so a tab whose
        // selection changed counts as a different item.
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

        // 加载Tab页面
        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page alive: with five tabs the limit is 4, so all other pages stay attached
        // from any position and are not rebuilt on switching.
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
                // The click position can go straight to the pager because both adapters share one
                // list.
                setCurrentItem(position);
            }
        });
        // All tabs start unselected, so this call both shows page 0 and gives tab 0 its selected
        // style.
        setCurrentItem(0);
    }

    /**
     * Only rows whose flag actually changes are notified. Going from tab 0 to tab 2 clears tab 0
     * and sets tab 2, redrawing just those two rows.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // A null payload reaches the adapter as an empty payload list, so RecyclerView
                    // rebinds the row in full.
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
     * Pairs a fragment with its title, two icon resources and a mutable selection flag, and
     * exposes them through TabPage for the page adapter.
     */
    public static final class TabItem<T extends BaseFragment> implements TabPage {
        public final String title;
        private final T fragment;
        @DrawableRes
        public int selectedIcon;
        @DrawableRes
        public int unselectedIcon;
        /**
         * Written only by refreshTabUI; it decides which icon and text color the adapter draws.
         */
        public boolean selected;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> otherItem = (TabItem<?>) o;
            // Compares every field, including the mutable selected flag, so an item stops
            // equalling an earlier copy of itself once its selection flips.
            return (selectedIcon == otherItem.selectedIcon
                    && unselectedIcon == otherItem.unselectedIcon
                    && selected == otherItem.selected
                    && Objects.equals(title, otherItem.title)
                    && Objects.equals(fragment, otherItem.fragment));
        }

        @Override
        public int hashCode() {
            // Hashes the same fields equals compares, so the hash also changes when selected
            // flips.
            return Objects.hash(title, fragment, selectedIcon, unselectedIcon, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }

    }

    /**
     * Draws one tab cell. It starts with an empty list, and initData later fills it through
     * setNewDiffData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
            // it accepts.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Chooses the icon pair the same way as the text color, so text and icon always show
            // the same state.
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // After the base call, it repeats the full drawing from convert, so a payload-based
            // rebind looks the same as a full bind.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }

    /**
     * The only route to changing the selection. It moves the pager first, then updates the tab
     * flags, so both views end up on the same index.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }
}
