/*
 * Describes an ad view template: its context, binding of a native ad through setNativeDate, and
 * optional getters for the views an ad fills in. Almost every view getter defaults to null, so an
 * implementation overrides only the views its layout has, and callers must null-check each result.
 * Several defaults forward to a partner that forwards back, so implementations must override at
 * least one method of each such pair.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public interface AdConfig3 {
    /**
     * Binding entry point; with getContext, one of only two methods that have no default.
     */
    void setNativeDate(BaseNativeAd<?> ad);
    Context getContext();
    /**
     * getRootView and getAdContainer call each other. One must be overridden, or either call
     * recurses until StackOverflowError.
     */
    default <T extends ViewGroup> T getRootView() { return getAdContainer(); }
    default <T extends ViewGroup> T getAdContainer() { return getRootView(); }
    /**
     * setViewEnabled and setVisible form the same kind of ring; overriding one makes a call to
     * either land there.
     */
    default void setViewEnabled(boolean enabled) { setVisible(enabled); }
    default void setVisible(boolean visible) { setViewEnabled(visible); }
    /**
     * setClosable and setClickable call each other too, so one must be overridden or the call
     * recurses without end.
     */
    default void setClosable(boolean closable) { setClickable(closable); }
    default void setClickable(boolean clickable) { setClosable(clickable); }
    /**
     * setIconVisible and setTitleVisible form another such pair; overriding one serves both names.
     */
    default void setIconVisible(boolean visible) { setTitleVisible(visible); }
    default void setTitleVisible(boolean visible) { setIconVisible(visible); }
    /**
     * Falls to getRootView, so it depends on the same override as that pair.
     */
    default View getAdView() { return getRootView(); }
    /**
     * Null by default; getters below return null or 0 unless they forward to another method.
     */
    default ImageView getCtaView() { return null; }
    default int getAdPosition() { return 0; }
    default TextView getPriceView() { return null; }
    default ImageView getRatingView() { return null; }
    default ViewGroup getBannerContainer() { return null; }
    /**
     * Prefers getLayoutResId and uses getLayoutRes only when it is 0: 0 and layout id L give L,
     * while 0 from both gives 0.
     */
    default int getLayoutId() { int id = getLayoutResId(); return id != 0 ? id : getLayoutRes(); }
    default int getLayoutResId() { return 0; }
    default int getLayoutRes() { return 0; }
    default ImageView getImageView() { return null; }
    default TextView getTitleView() { return null; }
    /**
     * Forwards through getDescView to getDesView. Overriding getDesView serves all three names;
     * overriding getDescView serves itself and getDescriptionView.
     */
    default TextView getDescriptionView() { return getDescView(); }
    default TextView getDescView() { return getDesView(); }
    default TextView getDesView() { return null; }
    default TextView getSubTitleView() { return null; }
    default TextView getBrandView() { return null; }
    default ImageView getLogoView() { return null; }
    default ImageView getAdTagView() { return null; }
    default View getContainerView() { return null; }
    default View getCloseButton() { return null; }
    default View getCloseView() { return null; }
    default View getClickView() { return null; }
    default ImageView getTagView() { return null; }
    default View getActionButton() { return null; }
    default View getActionView() { return null; }
    default View getButtonView() { return null; }
    default TextView getCountdownView() { return null; }
    default TextView getDefaultButton() { return null; }
    default ImageView getAdLogoView() { return null; }
    default View getInfoView() { return null; }
    default TextView getCountdownTextView() { return null; }
    default TextView getCountdownText() { return null; }
    default TextView getButton() { return null; }
    default ImageView getMediaView() { return null; }
    default ImageView getIconView() { return null; }
    default ImageView getAdTagIcon() { return null; }
    default View getTitleImage() { return null; }
    default View getCloseButtonView() { return null; }
    default View getBottomButton() { return null; }
    default TextView getSecondaryTextView() { return null; }
    default TextView getPrimaryTextView() { return null; }
    default TextView getDefaultTitleView() { return null; }
    default TextView getCtaButton() { return null; }
    default TextView getClickButton() { return null; }
    default TextView getBottomButtonView() { return null; }
    default TextView getActionTextView() { return null; }
    default ImageView getTagImageView() { return null; }
    default ImageView getFallbackImageView() { return null; }
    default ImageView getExtraImageView() { return null; }
    default ImageView getAdLogo() { return null; }
    default View getRootView3() { return null; }
    default View getRootView4() { return null; }
    default View getRootView5() { return null; }
    default View getRootView6() { return null; }
    default View getExtraView() { return null; }
    default View getClickableView() { return null; }
    default View getAdRootView() { return null; }
    default View getAdButtonView() { return null; }
    default TextView getTitleCopyView() { return null; }
    default TextView getTitle() { return null; }
    default TextView getSubtitleView3() { return null; }
    default TextView getSubtitleView8() { return null; }
    default TextView getSubtitleView12() { return null; }
    default TextView getSubTitle() { return null; }
    default TextView getNewsInfoView() { return null; }
    default TextView getIconNameView() { return null; }
    default TextView getDefaultTitle() { return null; }
    default TextView getCountDownView() { return null; }
    default TextView getCallToActionView() { return null; }
    default TextView getButtonText() { return null; }
    default TextView getAdTitleView() { return null; }
    default TextView getAdDescView() { return null; }
    default TextView getAdActionButton() { return null; }
    default ImageView getSecondaryImageView() { return null; }
    default ImageView getMainImageView() { return null; }
    default ImageView getEmptyIconView() { return null; }
    default ImageView getCoverImageView() { return null; }
    default ImageView getBanner2Icon() { return null; }
    default ImageView getAdTag() { return null; }
    default ImageView getAdRatingView() { return null; }
    default View getNativeView() { return null; }
    /**
     * No-op hooks an implementation may override to react to showing or to the marquee visibility
     * flag.
     */
    default void onShow(boolean show) { }
    default void setMarqueeVisible(boolean visible) { }
}
