/*
 * A placeholder controller. It calls pause() as soon as it is constructed and ignores load
 * requests. It reports every ad type as unsupported, yet available, and returns a fixed decoded
 * string as its ad type.
 */
package unnamed;

import android.content.Context;

public class DefaultAdStrategy extends BaseAdController {
    public DefaultAdStrategy() {
        // Paused from construction onward, in whatever state BaseAdController.pause() sets.
        // Nothing in this class resumes it.
        pause();
    }

    @Override
    public void doLoad(Context context, AdConfig5 sdkConfig2) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False for every adType. isAvailable below returns true for every adType, so callers that
        // check both get opposite answers for the same code.
        return false;
    }

    @Override
    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        // AdSourceResolver.resolveAdSource uses a controller's getAdType() as the adSourceMap key,
        // so this string picks the style table for loaders using this controller.
        String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }

    @Override
    public boolean isAvailable(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
