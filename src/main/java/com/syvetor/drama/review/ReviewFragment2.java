/*
 * Builds a screen with a row of tab buttons above a ViewPager of child fragments, where each tab
 * and its page share one TabItem from the tabs list. onViewCreated finds the views, then fills
 * tabs with two fragments built by ARouter, binds the list to both the tab grid and the pager
 * adapter, and selects tab 0. Tapping a tab goes through setCurrentItem, which resumes or pauses a
 * video fragment, moves the pager and flips the selected flags that TabAdapter reads to pick
 * colours and icons. Those selected flags are the state that keeps the tab row and the pager in
 * step.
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

import unnamed.DebugConfig;
import unnamed.ParamBuilder;
import unnamed.StatusBarUtils3;
import unnamed.TabPage;
import unnamed.lil11lll;

/**
 * Registered with ARouter under this path, so other code can create it from the route string
 * instead of the class.
 */
@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {
    private TabAdapter tabAdapter;
    private RecyclerView rlTab;
    private ViewPager viewPager;
    /**
     * Held on the fragment instance, so it outlives a recreated view, and initData fills it only
     * when it is empty.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Must run after initView, because it uses rlTab and viewPager. With the two tabs below, the
     * grid gets 2 columns and the pager keeps 1 extra page alive.
     */
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // This guard stops a second onViewCreated from appending the same two tabs again, which
        // would double both the columns and the pages.
        if (tabs.isEmpty()) {
            // First tab: a fragment built by ARouter from a route string, paired with a title and
            // its own select and unselect icons.
            LayoutBaseFragment sjFragment = (LayoutBaseFragment) ARouter.getInstance().build(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).navigation();
            TabItem<LayoutBaseFragment> sj = new TabItem(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), sjFragment);
            sj.selectedIconRes = R.drawable.review2_tab_video_sj_select;
            sj.unselectedIconRes = R.drawable.review2_tab_video_sj_unselect;
            tabs.add(sj);
            // The second tab's fragment gets a string argument, built from
            // ParamBuilder.getIdentifier plus a suffix, and a boolean argument set to false before
            // navigation() creates it.
            LayoutBaseFragment myVideoFragment = (LayoutBaseFragment) ARouter.getInstance().build(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    .withString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ParamBuilder.getIdentifier(DebugConfig.isEnabled())+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    .withBoolean(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), false).navigation();
            TabItem<LayoutBaseFragment> look = new TabItem(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), myVideoFragment);
            look.selectedIconRes = R.drawable.review2_tab_look_wd_select;
            look.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
            tabs.add(look);
        }
        // One span per tab puts all tabs in a single row of equal-width cells.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The same tabs list backs this adapter and the pager adapter, so position i in the tab
        // row is always page i.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                // Both checks use full equals, and that includes the selected flag, so a tab whose
                // flag changed counts as a different item.
                return oldItem.equals(newItem);//item内容一样
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        CommonFragmentAdapter tabFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(tabFragmentAdapter);
        // Keeps every page other than the current one alive. For 2 tabs the limit is 1, so
        // switching tabs never destroys the other page.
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
        // Goes through setCurrentItem, so pause and resume, the pager position and the tab
        // highlight change together.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Starts on the first tab. All flags begin false, so this also marks tab 0 as selected.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils3.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }

    /**
     * Rebinds only the tabs whose flag actually changes. For example, moving from 0 to 1 clears
     * tab 0 and sets tab 1, which sends two notifications, while picking the current tab again
     * sends none. A null payload makes RecyclerView rebind the whole row.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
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
     * Scans tabs in order and acts only on the first tab whose fragment is a CSJVideoFragment or
     * MyVideoFragment, then stops. For example, if tab 0 holds a CSJVideoFragment, choosing 0
     * resumes it, choosing 1 pauses it, and tab 1's fragment is not touched.
     */
    private void setCurrentItem(int position) {
        for (int i=0;i<tabs.size();i++){
            LayoutBaseFragment baseFragment = (LayoutBaseFragment) TabItem.fragmentOf(tabs.get(i));
            if(baseFragment instanceof CSJVideoFragment){
                if(position == i){
                    ((CSJVideoFragment)baseFragment).onVideoResume();
                }else{
                    ((CSJVideoFragment)baseFragment).onVideoPause();
                }
                break;
            }else if(baseFragment instanceof MyVideoFragment){
                if(position == i){
                    ((MyVideoFragment)baseFragment).onResume();
                }else{
                    ((MyVideoFragment)baseFragment).onPause();
                }
                break;
            }
        }

        // Runs after the pause or resume and before the highlight refresh, so the pager moves
        // before the tab row is redrawn.
        viewPager.setCurrentItem(position);

        refreshTabUI(position);
    }

    /**
     * Binds each TabItem's title, text colour and icon, choosing the selected or unselected
     * version from its flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            helper.setText(R.id.tv_tab_text, item.titleText);
            // Color.parseColor throws IllegalArgumentException if either string is not a colour
            // format it recognises.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) : lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.titleText);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) : lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    /**
     * Pairs one page fragment with the look of its tab. It also serves the pager adapter as a
     * TabPage through getFragment and title.
     */
    public static final class TabItem<T extends BaseFragment> implements TabPage {

        private final T fragment;
        public final String titleText;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        /**
         * Starts false and is changed only by refreshTabUI.
         */
        public boolean selected;

        public TabItem(String s, T f) {
            titleText = s;
            fragment = f;
        }

        /**
         * A static accessor that takes a raw TabItem and returns its fragment typed as
         * BaseFragment, which setCurrentItem casts back.
         */
        public static BaseFragment fragmentOf(TabItem tabItem){
            return tabItem.fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TabItem<?> tabItem = (TabItem<?>) o;
            // Compares all five fields and checks the fragment with its own equals. Because
            // selected can change, a tab's equality and hash change when it is selected.
            return selectedIconRes == tabItem.selectedIconRes && unselectedIconRes == tabItem.unselectedIconRes && selected == tabItem.selected && Objects.equals(titleText, tabItem.titleText) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, so equal items always have equal
            // hashes.
            return Objects.hash(titleText, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            // Returns the stored fragment as an androidx Fragment, the type TabPage declares.
            return fragment;
        }

        @Override
        public String title() {
            return titleText;
        }
    }
}
