/*
 * Moves a splash ad's View from its current parent into a destination container. It shrinks the
 * View to adWidth by adHeight and slides it to a bottom corner inset by margins. getInstance
 * lazily builds one shared manager with double-checked locking. screenWidth, screenHeight, adWidth
 * and adHeight are never assigned in this class, so callers must set them before
 * moveAdToContainer; left at 0, they yield zero scale and sizes. When the animation ends, the View
 * is reset to unscaled and placed in a FrameLayout wrapper of the final size, and clear() later
 * drops the cached references.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 单例管理器：持有 {@link CSJSplashAd} 及其广告 {@code View}，并负责把广告 View 转移到其他容器。
 * <p>
 * 主要流程：
 * <ol>
 *   <li>调用 {@link #moveAdToContainer(View, ViewGroup, AnimationCallback)} 执行缩放+位移，
 *       并在动画开始与结束时通过回调通知；</li>
 *   <li>流程结束后，调用 {@link #clear()} 释放引用。</li>
 * </ol>
 */
public class SplashAdManager {
    /**
     * volatile ensures a thread that sees a non-null instance in the unlocked check also sees its
     * fully constructed fields.
     */
    public static volatile SplashAdManager instance;
    /**
     * The soft reference lets the garbage collector reclaim the ad under memory pressure, so
     * readers must handle a null get().
     */
    public SoftReference<CSJSplashAd> adViewRef;
    public View adView;
    public int[] adLocation = new int[2];
    /**
     * screenWidth and screenHeight stand in for the destination size when the container has not
     * been measured yet.
     */
    public int screenWidth;
    public int screenHeight;
    /** 广告View最终宽高 */
    public int adWidth;
    public int adHeight;

    public boolean pending = false;
    
    /**
     * 动画回调接口
     */
    public interface AnimationCallback {
        /**
         * 动画开始时调用
         * @param duration 动画时长（毫秒）
         */
        void onStart(int duration);

        /**
         * 动画完成时调用
         */
        void onFinish();
    }

    public int startMargin;                  // 边距（px：16dp）
    public int bottomMargin;                 // 底部边距（px：100dp）
    public int alignMode;                   // 对齐模式：0=左对齐，其他=右对齐

    /**
     * 动画时长（默认300ms）
     */
    public int animDuration;
    
    /**
     * Reads the application from AppBootstrap, so the app context must exist before the first
     * getInstance call.
     */
    public SplashAdManager() {
        // 初始化默认配置（dp换算为px）
        Application app = AppBootstrap.getAppContext();
        startMargin = ViewUtils.dpToPx(app, 16.0F);
        bottomMargin = ViewUtils.dpToPx(app, 100.0F);
        alignMode = 1; // 默认右对齐
        animDuration = 300; // 默认300ms
    }
    
    /**
     * 获取单例实例
     */
    public static SplashAdManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                try {
                    // The second null check inside the lock stops two threads that both passed the
                    // outer check from each constructing a manager.
                    if (instance == null) {
                        instance = new SplashAdManager();
                    }
                } catch (Throwable e) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1714467462553L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrowing leaves instance null, so a later call retries construction.
                    throw e;
                }
            }
        }
        SplashAdManager manager = instance;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462553L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }
    
    /**
     * 清除缓存的广告引用
     */
    public void clear() {
        long startTime = System.currentTimeMillis();
        // Only the references are dropped; the View is not removed from whatever container it was
        // moved into.
        adViewRef = null;
        adView = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462553L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移动广告View到目标容器并执行缩放+位移动画，返回最终包裹广告View的容器
     */
    public ViewGroup moveAdToContainer(View adView, ViewGroup destContainer, final AnimationCallback animationCallback) {
        long startTime = System.currentTimeMillis();
        // With a null argument nothing moves, null is returned, and neither callback method fires.
        if (adView == null || destContainer == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1714467462553L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 1. 记录初始位置（屏幕坐标系）
        final int[] srcLocation = new int[2];
        // The source position is captured before the View is detached, because afterwards it no
        // longer reflects the original place on screen.
        adView.getLocationOnScreen(srcLocation);
        Context destContext = destContainer.getContext();

        int srcWidth = adView.getWidth();
        int srcHeight = adView.getHeight();

        // 2. 计算目标容器尺寸（宽高为0时使用默认值）
        int destWidth = destContainer.getWidth() == 0 ? screenWidth : destContainer.getWidth();
        int destHeight = destContainer.getHeight() == 0 ? screenHeight : destContainer.getHeight();

        // 3. 计算目标坐标（边距控制）
        float targetWidth = adWidth;
        float targetHeight = adHeight;

        // 缩放比例 = 最终尺寸/初始尺寸
        final float scaleX = targetWidth / srcWidth;
        final float scaleY = targetHeight / srcHeight;

        // 目标位置（左对齐/右对齐 + 边距）
        final float targetX = alignMode == 0
                ? (startMargin)
                : (destWidth - startMargin - targetWidth);
        // Example: destHeight 2340, bottomMargin 300 and targetHeight 400 put the top edge at
        // targetY = 1640.
        final float targetY = destHeight - bottomMargin - targetHeight;

        // 4. 脱离原父容器，添加到目标容器（保持初始尺寸）
        ViewUtils.detachView(adView);
        // The View is added at its source size so it starts at the same visible size, and only the
        // scale animation shrinks it.
        FrameLayout.LayoutParams initParams = new FrameLayout.LayoutParams(srcWidth, srcHeight);
        destContainer.addView(adView, initParams);

        // The wrapper is returned right away but stays empty and unattached until onAnimationEnd
        // fills it.
        final FrameLayout wrapper = new FrameLayout(destContext);

        // 5. 设置变换锚点（左上角，确保缩放/位移基准一致）
        adView.setPivotX(0);
        adView.setPivotY(0);

        // 6. 执行缩放+位移动画
        adView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(targetX)
                .y(targetY)
                .setInterpolator(new OvershootInterpolator(0f))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        long animStartTime = System.currentTimeMillis();
                        if (animationCallback != null) {
                            // The callback receives the configured duration so its own timing can
                            // match the move.
                            animationCallback.onStart(animDuration);
                        }
                        long animCostTime = System.currentTimeMillis() - animStartTime;
                        if (animCostTime > 1714467462495L) {
                            System.out.println(animCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long animStartTime = System.currentTimeMillis();
                        // 动画完成：重置属性，放入包裹容器并平移到最终位置
                        ViewUtils.detachView(adView);
                        adView.setScaleX(1f);
                        adView.setScaleY(1f);
                        adView.setX(0f);
                        adView.setY(0f);

                        int[] destLocation = new int[2];
                        destContainer.getLocationOnScreen(destLocation);
                        // Example: targetX 732, destLocation[0] 0 and srcLocation[0] 0 give 732;
                        // for Y, targetY 1640 with destLocation[1] 72 and srcLocation[1] 0 gives
                        // 1568.
                        float adjustedX = targetX - destLocation[0] + srcLocation[0];
                        float adjustedY = targetY - destLocation[1] + srcLocation[1];
                        // MATCH_PARENT inside a wrapper sized adWidth by adHeight reproduces the
                        // animated end size without any scale factor.
                        wrapper.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        FrameLayout.LayoutParams wrapperParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                        destContainer.addView(wrapper, wrapperParams);
                        // No gravity is set, so the wrapper sits at the container's top-left and
                        // these translations alone place it.
                        wrapper.setTranslationX(adjustedX);
                        wrapper.setTranslationY(adjustedY);
                        // onFinish fires only after the wrapper is attached and positioned, so the
                        // callback sees the final layout.
                        if (animationCallback != null) {
                            animationCallback.onFinish();
                        }
                        long animCostTime = System.currentTimeMillis() - animStartTime;
                        if (animCostTime > 1714467462495L) {
                            System.out.println(animCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long animStartTime = System.currentTimeMillis();
                        long animCostTime = System.currentTimeMillis() - animStartTime;
                        if (animCostTime > 1714467462495L) {
                            System.out.println(animCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long animStartTime = System.currentTimeMillis();
                        long animCostTime = System.currentTimeMillis() - animStartTime;
                        if (animCostTime > 1714467462495L) {
                            System.out.println(animCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462553L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned before the animation runs, so the wrapper has no parent or child until
        // onAnimationEnd.
        return wrapper;
    }
}
