/*
 * Builds a pager screen with a custom bottom bar of up to three tabs, each an icon plus label
 * inside a clickable layout. onViewCreated binds the bar, creates the page fragments (two through
 * ARouter routes, one from TabBaiduNewsFragment) and fills a ViewPager through
 * CommonFragmentAdapter. Selection flows two ways: a tab click calls setCurrentItem, and a swipe
 * reaches refreshUI through onPageSelected, so the bar follows both. When
 * DeviceEnvironmentChecker.matchesKnownPackageSet4 returns true, the middle tab is hidden and its
 * page is not added.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugConfig;
import unnamed.DeviceEnvironmentChecker;
import unnamed.PagerTab;
import unnamed.ParamBuilder;
import unnamed.StatusBarUtils3;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    /**
     * Clickable containers for the three tabs; the icon and label fields below belong to them in
     * the same order.
     */
    private LinearLayout shoutianxia;
    private LinearLayout shouzixun;
    private LinearLayout mine;
    private ImageView ivShoutianxia;
    private ImageView ivShouzixun;
    private ImageView ivMine;
    private TextView tvShoutianxia;
    private TextView tvShouzixun;
    private TextView tvMine;
    private ViewPager viewPager;
    private CommonFragmentAdapter<PagerTab<LayoutBaseFragment>> commonFragmentAdapter;


    /**
     * Must run before onViewCreated registers click listeners, since it assigns the container
     * fields those listeners use. Labels are set from StringDecoder rather than left to the
     * layout.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Marks both icon and label of the chosen tab selected and clears the other two, so selector
     * resources on either view switch together; positions outside 0 to 2 change nothing.
     */
    private void refreshUI(int position) {
        switch (position) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }

    }

    /**
     * Updates the bar right away, then moves the pager; when the page actually changes,
     * onPageSelected calls refreshUI again with the same index, which leaves the same state.
     */
    private void setCurrentItem(int i) {
        refreshUI(i);
        viewPager.setCurrentItem(i);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        StatusBarUtils3.setLightStatusBar(getActivity());
        StatusBarUtils3.applyStatusBarTopMargin(getActivity(), view);
        viewPager = view.findViewById(R.id.viewPager);
        List<PagerTab<LayoutBaseFragment>> list = new ArrayList<>();

        // navigation() returns the routed object, which is cast here, so the route must resolve to
        // a LayoutBaseFragment. The string extra joins ParamBuilder's identifier for the
        // DebugConfig value with a suffix, and the two boolean extras are passed as true and
        // false.
        LayoutBaseFragment firstTabFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ParamBuilder.getIdentifier(DebugConfig.getValue()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();

        // Built the same way as the first tab, with its own route and extras, and placed last in
        // the pager.
        LayoutBaseFragment lastTabFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ParamBuilder.getIdentifier(DebugConfig.getValue()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();


        // Page order is first fragment, optional middle fragment, last fragment, giving two or
        // three pages.
        list.add(new PagerTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), firstTabFragment));
        if (DeviceEnvironmentChecker.matchesKnownPackageSet4(getContext())){
            shouzixun.setVisibility(View.GONE);
        }else {
            shouzixun.setVisibility(View.VISIBLE);
            list.add(new PagerTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }
        list.add(new PagerTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lastTabFragment));
        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), list);
        viewPager.setAdapter(commonFragmentAdapter);
        // One less than the page count keeps every page alive once created, so switching tabs does
        // not rebuild them: 2 for three pages, 1 for two.
        viewPager.setOffscreenPageLimit(list.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // ViewPager does not fire onPageSelected for its initial page, so the first tab is marked
        // selected here.
        refreshUI(0);
    }
}
