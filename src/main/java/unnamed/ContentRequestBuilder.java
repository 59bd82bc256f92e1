/*
 * Turns a content-provider configuration into Baidu content-ad request objects, one for the native
 * list and one for web ad pages. Both builders read the same provider getters for dark mode,
 * sub-channel and city, so changing what a getter returns affects both paths. The channel id given
 * to the constructor adds list-specific settings in buildCpuAdRequest, and the remaining getters
 * hand raw config values to callers.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.PrintStream;

public final class ContentRequestBuilder {
    /**
     * Channel id kept as text; parseChannelId converts it again on every call rather than once in
     * the constructor.
     */
    private final String channelId;
    private final ContentConfig config;
    /**
     * Source of display settings: its flag drives landing-page dark mode, its title the
     * sub-channel, and its subtitle the city.
     */
    private final ApiConfig2 provider;

    public ContentRequestBuilder(@NonNull ApiConfig2 config2, @NonNull ContentConfig contentConfig, @NonNull String channelId) {
        this.provider = config2;
        this.config = contentConfig;
        this.channelId = channelId;
    }

    /**
     * Reports the same flag that both request builders pass as landing-page dark mode, so it
     * matches what a built request used as long as the provider's flag has not changed since.
     */
    public boolean isLpDarkMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isCancelableFlag = this.provider.isCancelableFlag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467468108L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isCancelableFlag;
    }

    /**
     * Sets the user id, font size and dark mode, then adds channel-specific options. Channel 1080
     * takes the provider subtitle as its city, channel 1090 sets list scene 19, and any other
     * number adds neither. Example: channel id "1080" with subtitle X sets the city to X, while
     * channel id "abc" parses to 1090 and gets list scene 19. A sub-channel is set only when the
     * provider title is non-empty.
     */
    public CPUAdRequest buildCpuAdRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(UserIdProvider.getUniqueId());
        builder.setLpFontSize(getLpFontSize());
        builder.setLpDarkMode(this.provider.isCancelableFlag());
        int parseChannelId = parseChannelId();
        if (parseChannelId == 1080) {
            builder.setCityIfLocalChannel(this.provider.getSubtitle());
        } else if (parseChannelId == 1090) {
            builder.setListScene(19);
        }
        if (!TextUtils.isEmpty(this.provider.getTitle())) {
            builder.setSubChannelId(this.provider.getTitle());
        }
        CPUAdRequest build = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467468108L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    public ContentConfig getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentConfig contentConfig = this.config;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467468108L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentConfig;
    }

    /**
     * Unlike buildCpuAdRequest, this fixes the font size to regular instead of using
     * getLpFontSize, and it sets the city from the subtitle for every channel, not just 1080. The
     * sub-channel is again added only for a non-empty title.
     */
    public CPUWebAdRequestParam buildWebAdRequestParam() {
        long currentTimeMillis = System.currentTimeMillis();
        String uniqueId = UserIdProvider.getUniqueId();
        boolean isCancelableFlag = this.provider.isCancelableFlag();
        String subtitle = this.provider.getSubtitle();
        CPUWebAdRequestParam.Builder lpDarkMode = new CPUWebAdRequestParam.Builder().setCustomUserId(uniqueId).setLpFontSize(CpuLpFontSize.REGULAR).setLpDarkMode(isCancelableFlag);
        if (!TextUtils.isEmpty(this.provider.getTitle())) {
            lpDarkMode.setSubChannelId(this.provider.getTitle());
        }
        CPUWebAdRequestParam build = lpDarkMode.setCityIfLocalChannel(subtitle).build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467468108L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Returns the provider's max count as the feed type without any mapping, so the two values
     * share the same numbering.
     */
    public int getFeedType() {
        long currentTimeMillis = System.currentTimeMillis();
        int maxCount = this.provider.getMaxCount();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467468108L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxCount;
    }

    /**
     * Maps the provider text size onto the library font size: small and large carry over, and
     * every other value becomes regular.
     */
    public CpuLpFontSize getLpFontSize() {
        CpuLpFontSize cpuLpFontSize;
        long currentTimeMillis = System.currentTimeMillis();
        switch (this.provider.getTextSize()) {
            case SMALL:
                cpuLpFontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                cpuLpFontSize = CpuLpFontSize.LARGE;
                break;
            default:
                cpuLpFontSize = CpuLpFontSize.REGULAR;
                break;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467468108L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuLpFontSize;
    }

    /**
     * Passes the provider's options object straight through as the style.
     */
    public AdEventListener2 getStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 options = this.provider.getOptions();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467468108L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }

    /**
     * Reads sourceId directly from the content config given to the constructor.
     */
    public String getSourceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.config.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467468108L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Uses Integer.parseInt, so surrounding whitespace, a null id, or a number outside int range
     * all land in the catch and give 1090, while a leading plus or minus sign is accepted.
     */
    public int parseChannelId() {
        int i;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            i = Integer.parseInt(this.channelId);
        } catch (Exception e) {
            // a channel id that is not a number falls back to 1090
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467468108L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714467468108L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns the provider count unchanged as the refresh interval, with no unit conversion here.
     */
    public int getRefreshInterval() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = this.provider.getCount();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467468108L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }
}
