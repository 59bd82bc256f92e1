/*
 * Supplies app-wide settings and device details to callers through the AppInfoProvider interface.
 * Identity, URL, key and label strings are decoded by StringDecoder on every call, so repeated
 * calls decode again rather than reuse a cached value. Two ints come from shared constant classes,
 * one value is read from the app manifest meta-data, and the only state is the Application passed
 * to the constructor. Most other getters return fixed defaults: empty strings, a few nulls, a
 * timeout and a count.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

/**
 * 应用信息接口的默认实现
 */
public class DefaultAppInfo implements AppInfoProvider {

    /**
     * Only state of the class; it is returned as-is by getApplicationContext and is not read
     * anywhere else here.
     */
    private Application application;

    public DefaultAppInfo(Application application) {
        this.application = application;
    }

    @Override
    public int getPlayerType() {
        // Forwards a shared constant, so every caller sees the same player type without a
        // per-instance setting.
        return Constants5.MAX_BYTES;
    }

    @Override
    public int getScaleType() {
        // Reuses a constant from EventConstants.TrackKeys as the scale type, so changing that
        // constant changes this value too.
        return EventConstants.TrackKeys.eventCode;
    }

    @Override
    public String getChannelName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMetaDataValue() {
        // Looks up a manifest meta-data entry whose key is decoded on each call; the result
        // depends on the app's manifest, not on this class.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCacheDirName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getApiHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getPlatformId() {
        // Forwards a shared platform constant, the same way getPlayerType does.
        return Constants5.PLATFORM_ID;
    }

    @Override
    public String getDeviceIdOrEmpty() {
        // The local starts as the empty literal, so the isEmpty check always passes and the result
        // always comes from getDefaultDeviceId.
        String deviceId = "";
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getDefaultDeviceId();
        }
        return deviceId;
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUpdateUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAuthToken() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPrivacyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAgreementUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultDeviceId() {
        // Also used by getDeviceIdOrEmpty, so changing this value changes both getters.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getNickname() {
        // From here on, most getters return a fixed empty string; the ones that return null or
        // numbers are marked below.
        return "";
    }

    @Override
    public String getAvatarUrl() {
        return "";
    }

    @Override
    public String getEmailAddress() {
        return "";
    }

    @Override
    public String getPhoneNumber() {
        return "";
    }

    @Override
    public String getRegionCode() {
        return "";
    }

    @Override
    public String getCountryCode() {
        return "";
    }

    @Override
    public String getLanguageTag() {
        return "";
    }

    @Override
    public Float getDensityScale() {
        // Returns null rather than a number, so callers that unbox this Float to a float would
        // throw NullPointerException.
        return null;
    }

    @Override
    public String getCarrierName() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getModelName() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getBuildId() {
        return "";
    }

    @Override
    public String getSerialId() {
        return "";
    }

    @Override
    public String getKernelVersion() {
        return "";
    }

    @Override
    public String getCpuAbi() {
        return "";
    }

    @Override
    public String getGpuRenderer() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public String getWifiSsid() {
        return "";
    }

    @Override
    public String getIpAddress() {
        return "";
    }

    @Override
    public String getMacAddress() {
        // Unlike the nearby string getters this returns null, not an empty string, so callers must
        // check for null before using the value.
        return null;
    }

    @Override
    public String getLocaleName() {
        return "";
    }

    @Override
    public long getTimeoutMillis() {
        // The timeout is 600,000 milliseconds, which is 10 minutes.
        return 600_000;
    }

    @Override
    public String getTimezoneId() {
        return "";
    }

    @Override
    public String getCurrencyCode() {
        return "";
    }

    @Override
    public String getThemeName() {
        return "";
    }

    @Override
    public String getFontFamily() {
        return "";
    }

    @Override
    public String getImageQuality() {
        return "";
    }

    @Override
    public String getVideoQuality() {
        return "";
    }

    @Override
    public String getAudioCodec() {
        return "";
    }

    @Override
    public String getVideoCodec() {
        return "";
    }

    @Override
    public String getExtraInfo() {
        return "";
    }

    @Override
    public String getCdnHost() {
        return "";
    }

    @Override
    public String getProxyHost() {
        return "";
    }

    @Override
    public String getDnsServer() {
        return "";
    }

    @Override
    public String getPlayerTag() {
        return "";
    }

    @Override
    public String getBufferTag() {
        return "";
    }

    @Override
    public String getCacheTag() {
        return "";
    }

    @Override
    public int getMaxCount() {
        // A fixed limit of 100; it does not depend on any other setting.
        return 100;
    }

    @Override
    public String getHeaderName() {
        return "";
    }

    @Override
    public String getFooterName() {
        return "";
    }

    @Override
    public String getFallbackName() {
        return "";
    }

    @Override
    public String getSplashText() {
        return "";
    }

    @Override
    public String getShareText() {
        return "";
    }

    @Override
    public String getHelpText() {
        return "";
    }

    @Override
    public String getErrorText() {
        // Returns null, as getWarningText does, while getEmptyText returns an empty string;
        // callers should not treat the two cases alike.
        return null;
    }

    @Override
    public String getWarningText() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return "";
    }
}
