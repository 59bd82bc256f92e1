/*
 * Video list holder whose item view is a FrameLayout that gets a full-size VodControlView on
 * creation. Binding stores the item and resets its answers; pausing on page selection and
 * resetting both clear the guide-finger flag, and resuming shows the controls.
 */
package com.syvetor.drama.video;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final VodControlView videoControlView;
    private VideoShowBean videoShowBean;
    private boolean showFinger;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        // The item view must be a FrameLayout, or this cast throws.
        mPlayerContainer = (FrameLayout) itemView;
        videoControlView = new VodControlView(itemView.getContext());
        mPlayerContainer.addView(videoControlView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
        this.videoShowBean = videoShowBean;
        resetAnswer();
    }

    /**
     * Relies on the constructor having attached the control view with FrameLayout params.
     */
    public void setAnswerLayoutBottom(int bottom) {
        ((FrameLayout.LayoutParams) videoControlView.getLayoutParams()).bottomMargin = bottom;
    }

    public void onResume(boolean onPageReSelect) {
        videoControlView.setVisibility(View.VISIBLE);
    }

    public void onPause(boolean onPageSelected) {
        if (onPageSelected) {
            hideGuideAnswer();
        }
    }

    public boolean isShowFinger() {
        return showFinger;
    }

    public void showGuideAnswer() {
        showFinger = true;
    }

    public void hideGuideAnswer() {
        showFinger = false;
    }

    public void resetAnswer() {
        hideGuideAnswer();
        // Clears selections on the bean's own answer objects, so the bound item itself changes; a
        // null bean or answer list is skipped.
        if (videoShowBean != null && videoShowBean.getAnswerVos() != null) {
            for (VideoShowBean.AnswerVo answerVo : videoShowBean.getAnswerVos()) {
                answerVo.selected = false;
            }
        }
    }
}
