/*
 * Shows a one-time new-user guide overlay and removes itself once dismissed. A caller creates it
 * with newInstance and supplies the guide event through setDramaHolderBUIDone before the first
 * onStart. That first onStart binds the event to the GuideView, optionally lays a light animation
 * over the event's target view, shows the guide and tracks a pop-show event. Mask clicks and back
 * presses report to the stored callback and, depending on the enable flags, call removeMySelf,
 * which marks the guide as shown, stops the animation and removes the fragment.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.DramaEventTracker;
import unnamed.NewUserGuideEvent;
import unnamed.ResultCallback2;
import unnamed.StringDecoder;

public class GuideViewFragment extends LayoutBaseFragment {

    public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});


    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }


    /**
     * While this is null, showGuideView returns without showing anything; its targetView decides
     * where the light animation goes.
     */
    private NewUserGuideEvent mDramaHolderBUIDone;

    private ResultCallback2<Boolean> clickLookMoreRunnable;
    private GuideView guideView;
    /**
     * Set before showGuideView runs, so the guide is tried on the first onStart only; if no event
     * had been set by then, later starts do not retry.
     */
    private boolean isShowing;
    /**
     * Returns the target's on-screen {x, y}, e.g. {40, 600} for a view drawn 40px from the left
     * and 600px from the top, or null while its width or height is 0. A null result makes
     * addLightAnimatorView add nothing.
     */
    private int[] getTargetViewPosition(View targetView) {
        int[] outLocation = null;
        if (targetView.getWidth() > 0 && targetView.getHeight() > 0) {
            // 表明view正被绘制
            outLocation = new int[2];
            targetView.getLocationOnScreen(outLocation);
        }
        return outLocation;
    }
    /**
     * The callback lives in a plain field, not in the fragment arguments, so an instance recreated
     * by the framework has a null callback and the null checks skip reporting.
     */
    public static GuideViewFragment newInstance(ResultCallback2<Boolean> clickLookMoreRunnable) {
        GuideViewFragment guideViewFragment = new GuideViewFragment();
        guideViewFragment.clickLookMoreRunnable = clickLookMoreRunnable;
        return guideViewFragment;
    }

    private void removeMySelf() {
        UserUtil.INSTANCE.setGuideShown(true);
        stopLightAnimator();
        // Commits at once and allows state loss, so removal still happens after the host has saved
        // its state.
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isShowing) {
            isShowing = true;
            showGuideView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideView = view.findViewById(R.id.guide_view);

        // The callback always hears the click flag first. With mask dismissal enabled every click
        // removes the fragment; with it disabled only clicks whose flag is false do.
        guideView.setOnMaskClickListener(clickMask -> {
            if (clickLookMoreRunnable != null) {
                clickLookMoreRunnable.onResult(clickMask);
            }
            if (enableDismissByClickTheMask) {
                removeMySelf();
            } else if(!clickMask) {
                removeMySelf();
            }
        });


    }

    private void showGuideView() {
        if (mDramaHolderBUIDone == null) {
            return;
        }

        guideView.bindDramaHolder(mDramaHolderBUIDone);

        if (enableLightAnimator && mDramaHolderBUIDone.targetView != null){
            addLightAnimatorView(mDramaHolderBUIDone.targetView, getTargetViewPosition(mDramaHolderBUIDone.targetView));
            // Does nothing unless an overlay view has already been created, e.g. when the target
            // position was null on the first attempt.
            startLightAnimator();

        }

        guideView.show();

        DramaEventTracker.trackPopShow(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Keeps the first non-null event and ignores later calls.
     */
    public void setDramaHolderBUIDone(NewUserGuideEvent dramaHolderBUIDone) {
        if (mDramaHolderBUIDone == null) {
            mDramaHolderBUIDone = dramaHolderBUIDone;
        }
    }

    private boolean enableBackPressed = true;
    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    private boolean enableDismissByClickTheMask = true;
    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }

    /**
     * Always consumes the back press. While back handling is disabled nothing else happens;
     * otherwise the callback gets true and the fragment is removed.
     */
    @Override
    public boolean onBackPressed() {

        if (!enableBackPressed){
            return true;
        }
        if (clickLookMoreRunnable != null) clickLookMoreRunnable.onResult(true);
        removeMySelf();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers destruction that does not pass through removeMySelf.
        stopLightAnimator();
    }

    private void stopLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.stopAnimation();
        }
    }

    private void startLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.setVisibility(View.VISIBLE);
            lightAnimatorView.startAnimation();
        }
    }

    private boolean enableLightAnimator = true;
    private LightAnimatorView lightAnimatorView = null;
    /**
     * Reuses one overlay view, sized to the target and placed with margins equal to its screen
     * coordinates, so it lines up only when the root view starts at the screen's top-left corner.
     * It is detached from any earlier parent first, because a view that already has a parent
     * cannot be added again.
     */
    public void addLightAnimatorView(View view, int[] loc) {
        if (loc == null) {
            return;
        }
        if (lightAnimatorView == null) {
            lightAnimatorView = new LightAnimatorView(getContext());
        }
        ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(view.getWidth(), view.getHeight());
        param.topMargin = loc[1];
        param.leftMargin = loc[0];
        ViewParent viewParent = lightAnimatorView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeViewInLayout(lightAnimatorView);
        }
        View rootView = getView();
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(lightAnimatorView, param);
        }
    }
}
