/*
 * Groups string constants used as keys and tags: two top-level values, plus nested sets for ad
 * fields and for errors. Each value comes from StringDecoder.decode on a pair of byte arrays,
 * evaluated when the interface that declares it is initialized. It is not evaluated at each use.
 */
package unnamed;

public interface AdKeys {

    /**
     * Interface fields are implicitly public, static and final. Because the value comes from a
     * method call, it is not a compile-time constant, so readers get it at run time rather than
     * having it inlined.
     */
    String baseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String baseTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A nested interface is initialized separately from AdKeys, so the decode calls below run only
     * when one of its own fields is first read.
     */
    interface AdFieldKeys {

        String adIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adPriorityKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adTimeoutKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adTagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adSourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adPriceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adViewKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String buttonTextKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String descriptionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adCreativeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String iconUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String imageListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adExtraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adTypeNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String interactionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String downloadKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String installKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String landingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String videoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String expressKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Keeps the single error-related key apart from the ad field keys. It is decoded in the same
     * way.
     */
    interface ErrorKeys {
        String errorMessageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
