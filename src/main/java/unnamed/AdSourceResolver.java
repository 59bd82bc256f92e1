/*
 * Maps an ad loader to an AdSourceType through a two-level table: the controller's ad type string
 * picks a per-source map, and the loader's integer style code picks the type inside it. The table
 * is filled once in a static initializer and then only read by resolveAdSource, which returns
 * OTHER whenever either level has no entry. The same style code can mean different types for
 * different sources.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver {
    /**
     * Public, static and mutable, so any code can add or replace entries after class
     * initialization. Keys are the decoded source strings. If two decoded keys are equal, the
     * later put replaces the earlier inner map.
     */
    public static final Map<String, Map<Integer, AdSourceType>> adSourceMap = new HashMap<>();

    // Per ad source: maps the loader's style code to the ad source type.
    static {
        // Each inner map is registered with adSourceMap before it is filled, which works because
        // the outer map holds a reference, not a copy.
        Map<Integer, AdSourceType> hashMap = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap);
        hashMap.put(3, AdSourceType.FEED);
        hashMap.put(5, AdSourceType.FEED);
        hashMap.put(6, AdSourceType.REWARD_VIDEO);
        hashMap.put(7, AdSourceType.FEED);
        hashMap.put(8, AdSourceType.SPLASH);
        hashMap.put(9, AdSourceType.INTERACTION);
        hashMap.put(10, AdSourceType.BANNER);
        hashMap.put(11, AdSourceType.INTERACTION);
        hashMap.put(12, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> hashMap2 = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap2);
        // Codes are per source: code 1 gives INTERACTION here but REWARD_VIDEO in the fourth table
        // and FEED in the fifth.
        hashMap2.put(1, AdSourceType.INTERACTION);
        hashMap2.put(2, AdSourceType.REWARD_VIDEO);
        hashMap2.put(4, AdSourceType.FEED);
        hashMap2.put(5, AdSourceType.FULL_VIDEO);
        hashMap2.put(6, AdSourceType.INTERACTION);
        hashMap2.put(7, AdSourceType.SPLASH);
        hashMap2.put(8, AdSourceType.FEED);
        hashMap2.put(12, AdSourceType.INTERACTION);
        hashMap2.put(15, AdSourceType.INTERACTION);
        hashMap2.put(16, AdSourceType.FEED);
        hashMap2.put(17, AdSourceType.FEED);
        hashMap2.put(20, AdSourceType.BANNER);
        hashMap2.put(21, AdSourceType.BANNER);
        hashMap2.put(23, AdSourceType.BANNER);
        Map<Integer, AdSourceType> hashMap3 = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap3);
        hashMap3.put(2, AdSourceType.SPLASH);
        hashMap3.put(3, AdSourceType.FEED);
        // Insertion order does not matter in a HashMap, so code 9 listed before 4 has no effect on
        // lookup.
        hashMap3.put(9, AdSourceType.FEED);
        hashMap3.put(4, AdSourceType.FEED);
        hashMap3.put(5, AdSourceType.FEED);
        hashMap3.put(6, AdSourceType.REWARD_VIDEO);
        hashMap3.put(7, AdSourceType.BANNER);
        hashMap3.put(8, AdSourceType.INTERACTION);
        hashMap3.put(10, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> hashMap4 = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap4);
        hashMap4.put(1, AdSourceType.REWARD_VIDEO);
        hashMap4.put(2, AdSourceType.FEED);
        hashMap4.put(3, AdSourceType.INTERACTION);
        hashMap4.put(4, AdSourceType.BANNER);
        hashMap4.put(5, AdSourceType.FULL_VIDEO);
        hashMap4.put(6, AdSourceType.SPLASH);
        hashMap4.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> hashMap5 = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap5);
        hashMap5.put(1, AdSourceType.FEED);
        Map<Integer, AdSourceType> hashMap6 = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap6);
        hashMap6.put(1, AdSourceType.FEED);
        hashMap6.put(2, AdSourceType.INTERACTION);
        hashMap6.put(3, AdSourceType.FEED);
        hashMap6.put(4, AdSourceType.SPLASH);
        hashMap6.put(5, AdSourceType.REWARD_VIDEO);
        hashMap6.put(6, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> hashMap7 = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap7);
        hashMap7.put(1, AdSourceType.REWARD_VIDEO);
        hashMap7.put(2, AdSourceType.FULL_VIDEO);
        hashMap7.put(3, AdSourceType.FEED);
        hashMap7.put(4, AdSourceType.FEED);
        hashMap7.put(5, AdSourceType.FEED);
        // The only explicit OTHER mapping in the table. Code 6 for this source therefore yields
        // the same result as an unknown code.
        hashMap7.put(6, AdSourceType.OTHER);
        hashMap7.put(7, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> hashMap8 = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap8);
        hashMap8.put(1, AdSourceType.REWARD_VIDEO);
        hashMap8.put(2, AdSourceType.INTERACTION);
        hashMap8.put(3, AdSourceType.FEED);
        hashMap8.put(4, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> hashMap9 = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap9);
        hashMap9.put(1, AdSourceType.SPLASH);
        hashMap9.put(2, AdSourceType.REWARD_VIDEO);
        hashMap9.put(3, AdSourceType.FULL_VIDEO);
        hashMap9.put(5, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> hashMap10 = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap10);
        hashMap10.put(1, AdSourceType.SPLASH);
        hashMap10.put(2, AdSourceType.REWARD_VIDEO);
        hashMap10.put(3, AdSourceType.FULL_VIDEO);
        hashMap10.put(4, AdSourceType.INTERACTION);
        hashMap10.put(5, AdSourceType.BANNER);
        hashMap10.put(6, AdSourceType.FEED);
        hashMap10.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> hashMap11 = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap11);
        hashMap11.put(1, AdSourceType.SPLASH);
        hashMap11.put(2, AdSourceType.REWARD_VIDEO);
        hashMap11.put(4, AdSourceType.INTERACTION);
        hashMap11.put(5, AdSourceType.BANNER);
        hashMap11.put(8, AdSourceType.FEED);
        Map<Integer, AdSourceType> hashMap12 = new HashMap<>();
        // This source is registered with an empty map, so every loader whose controller reports it
        // falls through to OTHER.
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap12);
    }

    /**
     * Throws NullPointerException if adLoader is null. A null controller or a NoOpFeature
     * controller skips the table entirely. Example: a controller whose type selects the first
     * table with style 8 gives SPLASH, while style 4 there has no entry and gives OTHER.
     */
    public static AdSourceType resolveAdSource(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = null;
        BaseAdController adController = adLoader.getAdController();
        if (!(adController == null || (adController instanceof NoOpFeature))) {
            Map<Integer, AdSourceType> adSourceTypes = adSourceMap.get(adLoader.getAdController().getAdType());
            if (adSourceTypes != null) {
                // The style code is used directly as the key. A code not listed for this source
                // leaves adSourceType null.
                adSourceType = adSourceTypes.get(adLoader.getAdStyle());
            }
        }
        // Unknown sources and style codes fall back to OTHER.
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
