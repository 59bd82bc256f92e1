/*
 * Picks and constructs the view object that renders a native ad, keyed by an integer style code.
 * There are two switch-based builders. createAdStyleView returns AdRenderView instances, and
 * createAdStyleViewFor returns AdConfig3 instances. Each has its own set of codes and its own
 * fallback class for codes it does not list. Both can first ask isAdEmpty about the ad; when the
 * ad has neither image URLs nor a native view, they ignore the code and return one fixed class.
 * The two Default methods call their builder with that check switched on, and every path's timing
 * printout leaves the returned view unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds no fields, so the static methods share no state and may be called in any order. Each call
 * constructs a new view from the caller's Context and parent.
 */
public class AdViewFactory {
    // True when the ad has no images and no native view to show
    private static boolean isAdEmpty(@NonNull BaseNativeAd<?> baseNativeAd) {
        // Starts the clock for the diagnostic below; the timing covers only the emptiness test
        // itself.
        long startTime = System.currentTimeMillis();
        // Empty requires both halves. The image URL list must be null or have zero entries, and
        // getNativeView must return null. An ad with one image URL and no native view is not
        // empty. An ad with a null URL list but a native view is not empty either.
        boolean isEmpty = (baseNativeAd.getImageUrls() == null || baseNativeAd.getImageUrls().isEmpty()) && baseNativeAd.getNativeView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are compared with a fixed constant, and the value is printed
        // with a decoded suffix only above it. isEmpty is returned unchanged either way.
        if (elapsed > 1714467463016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }


    /**
     * Builds an AdRenderView for viewType. When checkAdValid is true and baseNativeAd is non-null
     * and empty, it returns SceneAdViewHolder whatever the code. Otherwise codes 6, 7, 8, 9, 16,
     * 17, 18, 19, 20, 25, 26, 33 and 50 map to their own classes. Every other value, including 0,
     * negatives and gaps such as 10, falls to NativeInteractionAdView2. The ad is read only by the
     * emptiness check. Every branch constructs a view, so the result is never null.
     */
    public static AdRenderView createAdStyleView(int viewType, Context mContext, ViewGroup parent, BaseNativeAd<?> baseNativeAd, boolean checkAdValid) {
        long startTime = System.currentTimeMillis();
        // The null test sits before isAdEmpty, whose parameter is marked @NonNull, so a null ad
        // short-circuits to the switch. With checkAdValid false the ad is never inspected at all.
        if (checkAdValid && baseNativeAd != null && isAdEmpty(baseNativeAd)) {
            // Example: checkAdValid true, an ad with an empty URL list and no native view, and
            // viewType 6. The result is SceneAdViewHolder rather than InteractionAdView, the same
            // class code 16 produces.
            SceneAdViewHolder adViewHolder = new SceneAdViewHolder(mContext, parent);
            long elapsed = System.currentTimeMillis() - startTime;
            // The timing starts at method entry, so this check includes the time spent in
            // isAdEmpty as well as the construction.
            if (elapsed > 1714467463016L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adViewHolder;
        }
        AdRenderView adView;
        // Every case constructs its view, runs the same elapsed-time check and returns
        // immediately, so no case falls through into the next. A newly added case needs its own
        // return, or it would run into the following case's constructor.
        switch (viewType) {
            // Code 6 gives the plain interaction view; codes 9, 17 and 33 give the numbered
            // variants InteractionAdView2, 3 and 4.
            case 6:
                adView = new InteractionAdView(mContext, parent);
                long elapsed6 = System.currentTimeMillis() - startTime;
                if (elapsed6 > 1714467463016L) {
                    System.out.println(elapsed6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Code 7 and the default both build native interaction views, but different classes:
            // NativeInteractionAdView here and NativeInteractionAdView2 for unlisted codes.
            case 7:
                adView = new NativeInteractionAdView(mContext, parent);
                long elapsed7 = System.currentTimeMillis() - startTime;
                if (elapsed7 > 1714467463016L) {
                    System.out.println(elapsed7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 8:
                adView = new InteractionAdViewHolder(mContext, parent);
                long elapsed8 = System.currentTimeMillis() - startTime;
                if (elapsed8 > 1714467463016L) {
                    System.out.println(elapsed8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 9:
                adView = new InteractionAdView2(mContext, parent);
                long elapsed9 = System.currentTimeMillis() - startTime;
                if (elapsed9 > 1714467463016L) {
                    System.out.println(elapsed9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Code 16 yields the same class that the empty-ad path returns, so for code 16 the
            // emptiness check does not change the outcome.
            case 16:
                adView = new SceneAdViewHolder(mContext, parent);
                long elapsed16 = System.currentTimeMillis() - startTime;
                if (elapsed16 > 1714467463016L) {
                    System.out.println(elapsed16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 17:
                adView = new InteractionAdView3(mContext, parent);
                long elapsed17 = System.currentTimeMillis() - startTime;
                if (elapsed17 > 1714467463016L) {
                    System.out.println(elapsed17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 18:
                adView = new InteractionView(mContext, parent);
                long elapsed18 = System.currentTimeMillis() - startTime;
                if (elapsed18 > 1714467463016L) {
                    System.out.println(elapsed18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Codes 18 and 19 build InteractionView and InteractionStyleView respectively; each is
            // constructed only from the context and parent, with no ad data.
            case 19:
                adView = new InteractionStyleView(mContext, parent);
                long elapsed19 = System.currentTimeMillis() - startTime;
                if (elapsed19 > 1714467463016L) {
                    System.out.println(elapsed19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 20:
                adView = new PulseBottomAdView(mContext, parent);
                long elapsed20 = System.currentTimeMillis() - startTime;
                if (elapsed20 > 1714467463016L) {
                    System.out.println(elapsed20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Codes 25 and 26 map to NativeInteractionSceneView and SceneAdView, distinct from the
            // SceneAdViewHolder used by code 16 and the empty path.
            case 25:
                adView = new NativeInteractionSceneView(mContext, parent);
                long elapsed25 = System.currentTimeMillis() - startTime;
                if (elapsed25 > 1714467463016L) {
                    System.out.println(elapsed25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 26:
                adView = new SceneAdView(mContext, parent);
                long elapsed26 = System.currentTimeMillis() - startTime;
                if (elapsed26 > 1714467463016L) {
                    System.out.println(elapsed26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 33:
                adView = new InteractionAdView4(mContext, parent);
                long elapsed33 = System.currentTimeMillis() - startTime;
                if (elapsed33 > 1714467463016L) {
                    System.out.println(elapsed33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Code 50 is the highest code this builder lists; anything above it, such as 55,
            // reaches the default.
            case 50:
                adView = new NewsAdViewHolder(mContext, parent);
                long elapsed50 = System.currentTimeMillis() - startTime;
                if (elapsed50 > 1714467463016L) {
                    System.out.println(elapsed50 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Fallback for every unlisted code. A mistyped or out-of-range code therefore still
            // produces a view instead of failing.
            default:
                adView = new NativeInteractionAdView2(mContext, parent);
                long elapsedDefault = System.currentTimeMillis() - startTime;
                if (elapsedDefault > 1714467463016L) {
                    System.out.println(elapsedDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;

        }

    }

    /**
     * Convenience entry that always turns the emptiness check on, so an empty non-null ad yields
     * NativeBannerStyleView. The timing here wraps the whole inner call, inner check included.
     */
    public static AdConfig3 createAdStyleViewDefault(int viewType, Context mContext, ViewGroup parent, BaseNativeAd<?> baseNativeAd) {
        long startTime = System.currentTimeMillis();
        AdConfig3 adView = createAdStyleViewFor(viewType, mContext, parent, baseNativeAd, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Builds an AdConfig3 for viewType. Listed codes are 1, 3, 4, 10, 11, 13, 14, 15, 21 to 24, 34
     * to 49, and 55 to 57. Anything else, such as 2, 12 or 50, falls to AdViewHolder. This code
     * space overlaps createAdStyleView's (for example 33 and 50) but maps to unrelated classes, so
     * a code only has meaning alongside the builder it is passed to.
     */
    public static AdConfig3 createAdStyleViewFor(int viewType, Context mContext, ViewGroup parent, BaseNativeAd<?> baseNativeAd, boolean checkAdValid) {

        long startTime = System.currentTimeMillis();
        // Same short-circuit as in createAdStyleView, but an empty ad here gives
        // NativeBannerStyleView, the class that code 15 also produces.
        if (checkAdValid && baseNativeAd != null && isAdEmpty(baseNativeAd)) {
            NativeBannerStyleView adView = new NativeBannerStyleView(mContext, parent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463016L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adView;
        }
        AdConfig3 adView;
        switch (viewType) {
            case 1:
                adView = new NativeAdStyleView(mContext, parent);
                long elapsed1 = System.currentTimeMillis() - startTime;
                if (elapsed1 > 1714467463016L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Codes 3 and 4 can both end in NewsAdView; only code 4 looks at how many images the
            // ad carries.
            case 3:
                adView = new NewsAdView(mContext, parent);
                long elapsed3 = System.currentTimeMillis() - startTime;
                if (elapsed3 > 1714467463016L) {
                    System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 4:
                // More than one image URL picks the multi-image holder. Example: three URLs give
                // NewsNativeAdHolder. One URL, a null list or a null ad falls through to
                // NewsAdView below. When the empty check is on, an ad with no URLs and no native
                // view never reaches this case.
                if (baseNativeAd != null && baseNativeAd.getImageUrls() != null && baseNativeAd.getImageUrls().size() > 1) {
                    adView = new NewsNativeAdHolder(mContext, parent);
                    long elapsedMulti4 = System.currentTimeMillis() - startTime;
                    if (elapsedMulti4 > 1714467463016L) {
                        System.out.println(elapsedMulti4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adView;
                }
                // Single-image or no-image fallback for code 4, identical to what code 3 returns.
                adView = new NewsAdView(mContext, parent);
                long elapsed4 = System.currentTimeMillis() - startTime;
                if (elapsed4 > 1714467463016L) {
                    System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 10:
                adView = new NativeAdStyle5(mContext, parent);
                long elapsed10 = System.currentTimeMillis() - startTime;
                if (elapsed10 > 1714467463016L) {
                    System.out.println(elapsed10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 11:
                adView = new NativeAdViewHolder(mContext, parent);
                long elapsed11 = System.currentTimeMillis() - startTime;
                if (elapsed11 > 1714467463016L) {
                    System.out.println(elapsed11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 13:
                adView = new NativeStyle7AdView(mContext, parent);
                long elapsed13 = System.currentTimeMillis() - startTime;
                if (elapsed13 > 1714467463016L) {
                    System.out.println(elapsed13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 14:
                adView = new NativeAdView3(mContext, parent);
                long elapsed14 = System.currentTimeMillis() - startTime;
                if (elapsed14 > 1714467463016L) {
                    System.out.println(elapsed14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Reached with the same class as the empty-ad path, so an empty ad and code 15 render
            // the same way.
            case 15:
                adView = new NativeBannerStyleView(mContext, parent);
                long elapsed15 = System.currentTimeMillis() - startTime;
                if (elapsed15 > 1714467463016L) {
                    System.out.println(elapsed15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Codes 21 and 22 share NativeAdView2 and differ only in the third constructor
            // argument: 3 for code 21 and 2 for code 22.
            case 21:
                adView = new NativeAdView2(mContext, parent, 3);
                long elapsed21 = System.currentTimeMillis() - startTime;
                if (elapsed21 > 1714467463016L) {
                    System.out.println(elapsed21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 22:
                adView = new NativeAdView2(mContext, parent, 2);
                long elapsed22 = System.currentTimeMillis() - startTime;
                if (elapsed22 > 1714467463016L) {
                    System.out.println(elapsed22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Codes 23 and 24 share NativeAdStyle11View with the third argument the other way
            // round from the previous pair: 2 for code 23 and 3 for code 24. Swapping these values
            // changes which variant each code shows.
            case 23:
                adView = new NativeAdStyle11View(mContext, parent, 2);
                long elapsed23 = System.currentTimeMillis() - startTime;
                if (elapsed23 > 1714467463016L) {
                    System.out.println(elapsed23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 24:
                adView = new NativeAdStyle11View(mContext, parent, 3);
                long elapsed24 = System.currentTimeMillis() - startTime;
                if (elapsed24 > 1714467463016L) {
                    System.out.println(elapsed24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Codes 34 to 38 are all news-style variants, each a separate class, so one code can
            // be restyled without affecting the others.
            case 34:
                adView = new NewsNativeAdView(mContext, parent);
                long elapsed34 = System.currentTimeMillis() - startTime;
                if (elapsed34 > 1714467463016L) {
                    System.out.println(elapsed34 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 35:
                adView = new NewsSingleImgAdView(mContext, parent);
                long elapsed35 = System.currentTimeMillis() - startTime;
                if (elapsed35 > 1714467463016L) {
                    System.out.println(elapsed35 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 36:
                adView = new NewsAdView2(mContext, parent);
                long elapsed36 = System.currentTimeMillis() - startTime;
                if (elapsed36 > 1714467463016L) {
                    System.out.println(elapsed36 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 37:
                adView = new NewsSingleImageRender(mContext, parent);
                long elapsed37 = System.currentTimeMillis() - startTime;
                if (elapsed37 > 1714467463016L) {
                    System.out.println(elapsed37 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 38:
                adView = new NewsSingleImageStyle(mContext, parent);
                long elapsed38 = System.currentTimeMillis() - startTime;
                if (elapsed38 > 1714467463016L) {
                    System.out.println(elapsed38 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 39:
                adView = new NativeAdStyle17View(mContext, parent);
                long elapsed39 = System.currentTimeMillis() - startTime;
                if (elapsed39 > 1714467463016L) {
                    System.out.println(elapsed39 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Codes 40 to 42 build banner-style classes, separate from NativeBannerStyleView used
            // by code 15 and the empty path.
            case 40:
                adView = new NativeBannerAd(mContext, parent);
                long elapsed40 = System.currentTimeMillis() - startTime;
                if (elapsed40 > 1714467463016L) {
                    System.out.println(elapsed40 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 41:
                adView = new BannerStyle15View(mContext, parent);
                long elapsed41 = System.currentTimeMillis() - startTime;
                if (elapsed41 > 1714467463016L) {
                    System.out.println(elapsed41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 42:
                adView = new BannerStyle15Ad(mContext, parent);
                long elapsed42 = System.currentTimeMillis() - startTime;
                if (elapsed42 > 1714467463016L) {
                    System.out.println(elapsed42 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 43:
                // Code 43 builds DefaultNativeAdView, which is not the fallback; unlisted codes go
                // to AdViewHolder at the end of the switch.
                adView = new DefaultNativeAdView(mContext, parent);
                long elapsed43 = System.currentTimeMillis() - startTime;
                if (elapsed43 > 1714467463016L) {
                    System.out.println(elapsed43 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 44:
                adView = new SimpleNativeAdView(mContext, parent);
                long elapsed44 = System.currentTimeMillis() - startTime;
                if (elapsed44 > 1714467463016L) {
                    System.out.println(elapsed44 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 45:
                adView = new NewsSingleImageNativeAdView(mContext, parent);
                long elapsed45 = System.currentTimeMillis() - startTime;
                if (elapsed45 > 1714467463016L) {
                    System.out.println(elapsed45 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 46:
                adView = new SceneAdStyleView(mContext, parent);
                long elapsed46 = System.currentTimeMillis() - startTime;
                if (elapsed46 > 1714467463016L) {
                    System.out.println(elapsed46 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 47:
                adView = new NewsAdView3(mContext, parent);
                long elapsed47 = System.currentTimeMillis() - startTime;
                if (elapsed47 > 1714467463016L) {
                    System.out.println(elapsed47 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 48:
                // Code 48 builds SingleImageAdView without consulting the ad's image count, unlike
                // code 4.
                adView = new SingleImageAdView(mContext, parent);
                long elapsed48 = System.currentTimeMillis() - startTime;
                if (elapsed48 > 1714467463016L) {
                    System.out.println(elapsed48 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 49:
                adView = new NativeNewsAdView(mContext, parent);
                long elapsed49 = System.currentTimeMillis() - startTime;
                if (elapsed49 > 1714467463016L) {
                    System.out.println(elapsed49 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 55:
                adView = new NativeAdView4(mContext, parent);
                long elapsed55 = System.currentTimeMillis() - startTime;
                if (elapsed55 > 1714467463016L) {
                    System.out.println(elapsed55 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            case 56:
                adView = new NativeAdView(mContext, parent);
                long elapsed56 = System.currentTimeMillis() - startTime;
                if (elapsed56 > 1714467463016L) {
                    System.out.println(elapsed56 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // The only class here imported from another package; every other class is resolved
            // within this package.
            case 57:
                adView = new NativeAdStyle29(mContext, parent);
                long elapsed57 = System.currentTimeMillis() - startTime;
                if (elapsed57 > 1714467463016L) {
                    System.out.println(elapsed57 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;

            // Fallback for every code not listed above. Because of it the method never returns
            // null for a bad code.
            default:
                adView = new AdViewHolder(mContext, parent);
                long elapsedDefault = System.currentTimeMillis() - startTime;
                if (elapsedDefault > 1714467463016L) {
                    System.out.println(elapsedDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;

        }

    }

    /**
     * AdRenderView counterpart of createAdStyleViewDefault. With the check forced on, an empty
     * non-null ad yields SceneAdViewHolder, and any other ad goes to the code-based switch.
     */
    public static AdRenderView createAdRenderViewDefault(int viewType, Context mContext, ViewGroup parent, BaseNativeAd<?> baseNativeAd) {
        long startTime = System.currentTimeMillis();
        AdRenderView adView = createAdStyleView(viewType, mContext, parent, baseNativeAd, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }
}
