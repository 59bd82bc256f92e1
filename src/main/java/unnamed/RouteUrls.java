/*
 * Builds route and web-page URL strings, and starts in-app navigations, all rooted at an
 * identifier that ParamBuilder.getIdentifier returns for the current AppEnv.isDebug() flag. Most
 * builders join a decoded prefix to a URL-encoded "identifier + suffix" path, where the suffixes
 * are the decoded static constants below. A few builders add caller values, place an
 * already-encoded URL inside a second encoded copy, or branch on ParamBuilder.isIdMissing(). The
 * navigate and report methods pass a path to ARouter or RouteNavigator instead of returning it.
 * The shown code keeps no state beyond the constants, and no method depends on another having run
 * first.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Every member is static, so callers use the class directly and never create an instance.
 */
public class RouteUrls {
    /**
     * Follows the pattern most builders here use. A decoded prefix stays unencoded, and
     * "identifier + decoded tail" is passed through the one-argument URLEncoder.encode, which uses
     * the platform default charset, turns spaces into '+' and turns '/' into %2F. For example, a
     * path "a b/c" becomes "a+b%2Fc".
     */
    public static String shareUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These constants are filled once, in declaration order, when the class is first initialised,
     * before any static method body runs. Each one costs a StringDecoder call at that point. The
     * public ones are also read outside this class, so renaming or reordering them touches their
     * callers.
     */
    public static final String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String defaultSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String indexSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sceneSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cookieSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String shareSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String querySeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String nonceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String latSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String routeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String detailSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String titleSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String idSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String formatSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String categorySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String countSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String modeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String typeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String flagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String nameSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String itemSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lineSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String filterSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String offsetSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathQuery = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String refSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sortSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String rankSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keywordPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appIdSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts a route directly instead of returning a string. The path is "identifier + decoded
     * tail", not encoded here, and null is passed as the parameter argument.
     */
    public static void reportDefault() {
        RouteNavigator.openRouteWithParams(ParamBuilder.getIdentifier(AppEnv.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Unlike the other builders, this one names the charset explicitly through the two-argument
     * URLEncoder.encode.
     */
    public static String buildCharsetUrl() {
        String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encodedValue = null;
        try {
            encodedValue = URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + sourceSuffix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedPrefix + encodedValue;
    }

    public static String versionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + queryPrefix);
    }

    /**
     * Returns an unencoded path. classname is appended as given, so a null argument becomes the
     * text "null".
     */
    public static String categoryPath(String classname) {
        return ParamBuilder.getIdentifier(AppEnv.isDebug()) + keywordPrefix + classname;
    }

    /**
     * Builds an ARouter request for a decoded path and attaches the two ints under two decoded
     * keys. navigation() then dispatches it in the same chained call.
     */
    public static void navigateWithIntArgs(int intValue1, int intValue2) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue1).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue2).navigation();
    }

    public static String lineUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + offsetSuffix);
    }

    /**
     * Attaches three fixed boolean extras (true, false, true) and the caller's string under
     * decoded keys before navigating.
     */
    public static void navigateWithFlags(String stringParam) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), stringParam).navigation();
    }

    /**
     * Unlike orderUrl, which encodes only identifier + categorySuffix, this inserts a decoded
     * separator and stringParam before encoding. The caller's value is therefore encoded together
     * with the path.
     */
    public static String routeUrl(String stringParam) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + categorySuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + stringParam);
    }

    /**
     * Compares the identifier for the current debug flag against a decoded constant and returns
     * one of two decoded values. No URL is built here.
     */
    public static String modeValue() {
        return ParamBuilder.getIdentifier(AppEnv.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String nameUrl(String stringParam) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + nameSuffix + stringParam);
    }

    /**
     * Returns the path twice. First comes prefix + encode(id); then a decoded tail is followed by
     * encode(prefix + id), so the prefix appears unencoded in front and encoded inside the second
     * copy. With prefix P and id "x/y" the result is "P" + "x%2Fy" + tail + encode("Px/y").
     */
    public static String buildIdUrl() {
        String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String id = ParamBuilder.getIdentifier(AppEnv.isDebug()) + pathQuery;
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(encodedPrefix + id);
        return encodedPrefix + URLEncoder.encode(id) + result;
    }

    /**
     * Logs at error level the same URL it returns, encoding id once for the log message and once
     * for the return value.
     */
    public static String logAndBuildUrl() {
        String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String id = ParamBuilder.getIdentifier(AppEnv.isDebug()) + logSuffix;
        Log.e(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedPrefix + URLEncoder.encode(id));
        return encodedPrefix + URLEncoder.encode(id);
    }

    /**
     * This is a plain substring test against searchSuffix. A null searchUrl throws
     * NullPointerException because contains is called on it.
     */
    public static boolean containsSearchKey(String searchUrl) {
        return searchUrl.contains(searchSuffix);
    }

    /**
     * Has the same double-copy shape as buildIdUrl. refValue is first appended to versionSuffix
     * after a decoded separator; an int such as 12 is appended as "12".
     */
    public static String buildRefUrl(int refValue) {
        String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = ParamBuilder.getIdentifier(AppEnv.isDebug()) + versionSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + refValue;
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(encodedPrefix + path);
        return encodedPrefix + URLEncoder.encode(path) + result;
    }

    public static String rankUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + titleSuffix);
    }

    public static String offsetUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + userSuffix);
    }

    public static String sceneUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + tokenSuffix);
    }

    public static String itemUrl(String stringParam) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + itemSuffix + stringParam);
    }

    /**
     * The branch depends only on ParamBuilder.isIdMissing(), not on the debug identifier. Each
     * branch encodes its own decoded path after the same decoded prefix.
     */
    public static String environmentUrl() {
        String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ParamBuilder.isIdMissing()) {
            return encodedPrefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return encodedPrefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String pathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + pathSuffix);
    }

    /**
     * Picks between two decoded values using the same isIdMissing() check as environmentUrl. No
     * encoding is applied.
     */
    public static String flagValue() {
        if (ParamBuilder.isIdMissing()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Builds exactly the same way as buildRefUrl, including versionSuffix and the double copy.
     * Only the decoded separator and tail calls differ.
     */
    public static String buildIndexedUrl(int index) {
        String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = ParamBuilder.getIdentifier(AppEnv.isDebug()) + versionSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(encodedPrefix + path);
        return encodedPrefix + URLEncoder.encode(path) + result;
    }

    public static String detailUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + detailSuffix);
    }

    public static String searchUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + searchSuffix);
    }

    public static String sortUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + tagSuffix);
    }

    public static String typeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + formatSuffix);
    }

    /**
     * Uses Android's Uri.encode instead of URLEncoder, so spaces become %20 rather than '+'.
     * String.format receives five arguments (identifier, appIdSuffix, communityId, aid,
     * timestamp); the decoded format string decides which of them appear and in what order.
     */
    public static String formatUrl(String communityId, String aid, long timestamp) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ParamBuilder.getIdentifier(AppEnv.isDebug()), appIdSuffix, communityId, aid, timestamp));
    }

    public static String keyUrl(String sceneId, String channelId) {
        // channelId is joined before sceneId, the reverse of the parameter order, with a decoded
        // separator before each.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + sortSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId);
    }

    public static String titleUrl(String classname) {
        // An empty or null classname drops both the separator and the class name. Only identifier
        // + filterSuffix is encoded in that case.
        String encodedTitle = TextUtils.isEmpty(classname) ? URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + filterSuffix) : URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + filterSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + classname);
        // The encoded path is placed into a decoded format template. The result is then used both
        // raw and, on the next line, encoded again.
        String title = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedTitle);
        String id = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(title);
        // The result is title followed by a decoded tail and URLEncoder.encode(title), so the
        // already-encoded path inside title is percent-encoded a second time in the second half.
        return title + id;
    }

    public static String latUrl(double latitude) {
        // The double is appended through its default string form, so 39.9 becomes "39.9" but
        // 0.0001 becomes "1.0E-4" before encoding.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + latSuffix + latitude);
    }

    /**
     * Despite its name, encodedPrefix is appended after detailSuffix and a decoded separator, then
     * encoded with the rest of the path.
     */
    public static String buildDetailUrl(String encodedPrefix) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + detailSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedPrefix);
    }

    /**
     * Reuses sessionPath() so the encoded path and the plain path returned to other callers stay
     * identical.
     */
    public static String sessionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(sessionPath());
    }

    public static String keyOnlyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + keySuffix);
    }

    /**
     * Returns the session path without any encoding; callers that embed it in a URL must encode
     * it, as sessionUrl does.
     */
    public static String sessionPath() {
        return ParamBuilder.getIdentifier(AppEnv.isDebug()) + cookieSuffix;
    }

    public static String numberUrl(int index) {
        // The int is appended straight after flagSuffix with no separator, so index 7 yields
        // "...7" and -3 yields "...-3"; URLEncoder leaves '-' unchanged.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + flagSuffix + index);
    }

    public static String tokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + rankSuffix);
    }

    public static String sourceUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + nonceSuffix);
    }

    public static void reportTokenEvent() {
        RouteNavigator.openRouteWithParams(ParamBuilder.getIdentifier(AppEnv.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String appIdUrl() {
        // Unlike most builders, this does not start from the debug identifier. It wraps
        // AppConstants.pathSegment between two decoded strings before encoding.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.pathSegment + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildFlagQuery(String name, int totalDistance, int pageSize, boolean downloadByGet) {
        // The inner StringBuffer builds identifier + querySeparator + decoded key, then name,
        // totalDistance, pageSize and downloadByGet, each after a decoded separator. The whole
        // inner string is encoded once. The boolean is appended as "true" or "false", and a null
        // name appears as "null".
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(ParamBuilder.getIdentifier(AppEnv.isDebug())).append(querySeparator).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(name).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(totalDistance).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pageSize).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(downloadByGet).toString())).toString();
    }

    public static String buildGeoQuery(String geoParam1, double geoParam2, double geoParam3, boolean geoParam4) {
        // Has the same shape as buildFlagQuery. The two doubles use their default string forms,
        // for example 120.5 becomes "120.5", and the boolean becomes "true" or "false".
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(ParamBuilder.getIdentifier(AppEnv.isDebug())).append(querySeparator).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(geoParam1).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(geoParam2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(geoParam3).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(geoParam4).toString())).toString();
    }

    public static String defaultTitleUrl() {
        // Passing null makes TextUtils.isEmpty true, so titleUrl takes its branch without a class
        // name.
        return titleUrl(null);
    }

    public static String buildCookieQuery(String cookieVal, int someInt) {
        // cookieVal is appended as given, without encoding, between the decoded leading strings.
        // Only identifier + indexSuffix + someInt goes through URLEncoder, so reserved characters
        // in cookieVal pass through unchanged.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cookieVal).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + indexSuffix + someInt)).toString();
    }

    public static String orderUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + categorySuffix);
    }

    public static String userUrl() {
        // Encodes the same identifier + pathSuffix path as pathUrl; the two differ only in the
        // decoded prefix each one reads.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + pathSuffix);
    }

    public static String nonceUrl() {
        // Combines the debug identifier, shareSuffix and AppConstants.pathSegment, with no
        // separator between them before encoding.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + shareSuffix + AppConstants.pathSegment);
    }

    public static String logUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + idSuffix);
    }

    public static String indexedSceneUrl(int index) {
        // index is joined after sceneSuffix and a decoded separator; an int such as 4 becomes "4".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + sceneSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
    }

    public static void reportIndexEvent() {
        // Has the same shape as reportDefault and reportTokenEvent: an unencoded identifier path
        // and null parameters passed to RouteNavigator.
        RouteNavigator.openRouteWithParams(ParamBuilder.getIdentifier(AppEnv.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String indexUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + modeSuffix);
    }

    public static String buildTagQuery(int index, boolean flag) {
        // The boolean is written as 1 or 0 here, not as "true"/"false" as in buildFlagQuery. For
        // index 2 and flag true, the encoded tail ends in "2", a decoded separator and "1".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + countSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 1 : 0));
    }

    public static String appIdUrl2() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + typeSuffix);
    }

    public static String tagUrl() {
        // Has the same double-copy shape as buildIdUrl, built on refSuffix: the prefix plus
        // encoded id, then a decoded tail and the encoded prefix + id.
        String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String id = ParamBuilder.getIdentifier(AppEnv.isDebug()) + refSuffix;
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(encodedPrefix + id);
        return encodedPrefix + URLEncoder.encode(id) + result;
    }

    public static String filterUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + orderSuffix);
    }

    public static String queryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + pageSuffix);
    }

    public static String pageQueryUrl() {
        // Has the single-encoding shape of shareUrl, applied to identifier + routeSuffix.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(ParamBuilder.getIdentifier(AppEnv.isDebug()) + routeSuffix);
    }
}
