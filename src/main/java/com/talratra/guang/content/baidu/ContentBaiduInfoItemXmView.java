/*
 * A list row that displays an ad slot in place of its normal children. It keeps one
 * AdBannerController per bound StringHolder, so rebinding the same slot reuses its controller
 * instead of creating a new one. Binding hides every child except that controller's ad view and
 * asks the controller to show the ad. release frees every controller and drops the map for good.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdBannerController;
import unnamed.Holdable;
import unnamed.StringDecoder;
import unnamed.StringHolder;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    /**
     * Keyed by the bound slot, using Holdable's equals and hashCode; it is set to null by release.
     */
    private Map<Holdable, AdBannerController> viewHolders = new HashMap<>();

    private AdRemoveListener listener;

    public interface AdRemoveListener {

        /**
         * 移除广告
         *
         * @param item 广告 Item
         */
        void onRemove(Holdable item);

    }

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindItem(StringHolder item) {
        // 耗时检查
        long currentTimeMillis = System.currentTimeMillis();
        if (item == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 若当前视图绑定过该 Item 控制器，则直接显示广告，否则新建
        AdBannerController view = viewHolders.get(item);
        if (view == null) {
            view = new AdBannerController(this, item);
            // The listener is captured when the controller is created, so a later setListener does
            // not reach existing controllers.
            view.setListener(listener);
            viewHolders.put(item, view);
        }
        View adView = view.getAdView();
        // 搜索非广告视图，将其隐藏，然后显示广告
        for (int i = 0; i < this.getChildCount(); i++) {
            View v = this.getChildAt(i);
            if (adView != v) {
                if (v != null && v.getVisibility() != View.INVISIBLE) {
                    // 防止重复隐藏
                    v.setVisibility(View.INVISIBLE);
                }
            }
        }
        // 显示广告
        view.ensureAdShown();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be called before bindItem for new controllers to receive the listener.
     */
    public void setListener(AdRemoveListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // After the first release the map is null, so a second call only clears the listener.
        if (viewHolders != null) {
            for (Holdable item : viewHolders.keySet()) {
                AdBannerController holder = viewHolders.get(item);
                if (holder != null) {
                    holder.release();
                }
            }
            viewHolders.clear();
            viewHolders = null;
        }
        this.listener = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
