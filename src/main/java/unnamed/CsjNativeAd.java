/*
 * Adapts an openadsdk TTNativeAd to BaseNativeAd, mapping the SDK's text, images, view and
 * interaction type onto the accessor methods. onViewsReady registers the caller's views with the
 * SDK and routes its click, creative-click and show callbacks to reportClick and reportImpression.
 * prepareView forwards a single view to onViewsReady only when a reflection check fails. The image
 * URL list is built once and cached in tags. Every method times itself and prints the elapsed
 * milliseconds when the cost exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends BaseNativeAd<TTNativeAd> {

    /**
     * Loader passed at construction; the field is public and not final.
     */
    public AdLoader loader;

    public CsjNativeAd(TTNativeAd data, AdListener2 adListener, AdLoader loader) {
        super(data, adListener);
        this.loader = loader;
    }

    /**
     * The value returned here is the SDK's description text.
     */
    @Override
    public String getIconUrl() {
        String result;
        long start = System.currentTimeMillis();
        result = data.getDescription();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    /**
     * Any exception from destroy is swallowed, so a caller releasing the ad never sees a failure
     * from this call.
     */
    @Override
    public void recycle() {
        long start = System.currentTimeMillis();
        try {
            data.destroy();
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Returns a drawable id from this module's R class with no SDK call.
     */
    @Override
    public int getPlaceholderRes() {
        int result;
        long start = System.currentTimeMillis();
        result = R.drawable.ygsdk_csj_ad_tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public void onViewsReady(@NonNull ViewGroup adPlaceholder, @NonNull final List<View> clickableViews) {
        long start = System.currentTimeMillis();
        // When data is null, or the view list is null or empty, nothing is registered and only the
        // timing runs.
        if (data != null) {
            if (clickableViews != null && clickableViews.size() > 0) {
                // Despite @NonNull, a null placeholder is handled. The first clickable view is
                // used if it is a ViewGroup; otherwise its parent is used, or null when it has no
                // parent.
                if (adPlaceholder == null) {
                    View view = clickableViews.get(0);
                    if (view instanceof ViewGroup) {
                        adPlaceholder = (ViewGroup) view;
                    } else {
                        adPlaceholder = view.getParent() != null ? (ViewGroup) view.getParent() : null;
                    }
                }
                // Two separate copies go to the SDK as the clickable and creative view lists, so
                // later changes to the caller's list do not reach the SDK's lists.
                List<View> list = new ArrayList<>(clickableViews);
                List<View> list1 = new ArrayList<>(clickableViews);
                // A new AppDownloadReporter is attached on every call, before the views are
                // registered.
                data.setDownloadListener(new AppDownloadReporter());
                // Both kinds of click report a click and a show reports an impression. Each
                // callback is timed against its own threshold.
                data.registerViewForInteraction(adPlaceholder, list, list1, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        long start = System.currentTimeMillis();
                        reportClick();
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1714467462514L) {
                            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(msg);
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        long start = System.currentTimeMillis();
                        reportClick();
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1714467462514L) {
                            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(msg);
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        long start = System.currentTimeMillis();
                        reportImpression();
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1714467462514L) {
                            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(msg);
                        }
                    }
                });
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    @Override
    public List<String> getImageUrls() {
        List<String> result;
        long start = System.currentTimeMillis();
        // Built lazily on the first call by walking the SDK image list once and appending each
        // image URL. Later calls return the same cached list even if the SDK data changes. A null
        // image list yields an empty list. Callers that modify the returned list change what later
        // calls see.
        if (tags == null) {
            tags = new ArrayList<>();
            List<TTImage> imageList = data.getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    tags.add(image.getImageUrl());
                }
            }
        }
        result = tags;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public String getBody() {
        String result;
        long start = System.currentTimeMillis();
        // Returns the icon's image URL, or null when the SDK has no icon. Each branch logs its
        // timing before returning.
        TTImage icon = data.getIcon();
        if (icon != null) {
            result = icon.getImageUrl();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462504L) {
                final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return result;
        }
        result = null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public String getCtaText() {
        String result;
        long start = System.currentTimeMillis();
        result = data.getButtonText();
        // TextUtils.isEmpty treats null and empty button text alike. Either case falls back to a
        // decoded default string.
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public String getSource() {
        String result;
        long start = System.currentTimeMillis();
        result = data.getSource();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public String getAdType() {
        String result;
        long start = System.currentTimeMillis();
        Map<String, Object> extraMap = data.getMediaExtraInfo();
        // The result starts as the empty string. A null map, a missing entry, a value that is not
        // a JSONObject, or any other exception therefore all return it.
        result = "";
        if (extraMap != null) {
            try {
                // A missing entry gives null, so optString throws and the empty catch absorbs it.
                // optString itself returns the empty string when the inner key is absent.
                JSONObject extraJson = (JSONObject) extraMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public View getNativeView() {
        View result;
        long start = System.currentTimeMillis();
        // The view built by the SDK is returned directly, without wrapping or caching.
        result = data.getAdView();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public void prepareView(@NonNull ViewGroup adPlaceholder, @NonNull View clickableView) {
        long start = System.currentTimeMillis();
        // Becomes true only when getDeclaredMethod finds the named method with ViewGroup and List
        // parameters declared on AdHolder itself. Methods AdHolder merely inherits are not found
        // this way.
        boolean hasBaseMethod = false;
        // Registers the single view here only when the base class lacks the list-based method
        try {
            String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdHolder.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasBaseMethod = true;
        } catch (NoSuchMethodException e) {
            // On a missing method the stack trace is printed and execution goes on with
            // hasBaseMethod still false.
            e.printStackTrace();
        }
        boolean inherit = (hasBaseMethod == false ? true : false);
        if (inherit) {
            // The warning is logged with a null first argument. The one view is then wrapped in a
            // list, so onViewsReady does the registration just as for a multi-view call.
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(clickableView);
            onViewsReady(adPlaceholder, views);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    @Override
    public String getHeadline() {
        String result;
        long start = System.currentTimeMillis();
        result = data.getTitle();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public boolean isValid() {
        boolean result;
        long start = System.currentTimeMillis();
        // True only when the SDK interaction type equals 4; every other type makes the ad invalid.
        result = data.getInteractionType() == 4;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public String getButtonText() {
        String result;
        long start = System.currentTimeMillis();
        // Returns a decoded fixed string without consulting the SDK data, unlike getCtaText.
        result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714467462504L) {
            final String msg = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return result;
    }
}
