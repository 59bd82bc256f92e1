/*
 * Contract for a content module that joins CodeProvider, ContentLifecycle and ContentCallback and
 * adds a support check. DefaultContentView is the fallback implementation: isSupported returns
 * false, and both loadContent and loadInfo only report an error through LogUtils2 without loading
 * anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentView extends CodeProvider, ContentLifecycle, ContentCallback {

    /**
     * Tells whether this implementation can actually load content.
     */
    public boolean isSupported();

    /**
     * Fallback that gets its timing support from CodeProvider.TimedCodeProvider and loads nothing.
     */
    public static final class DefaultContentView extends CodeProvider.TimedCodeProvider implements ContentView {

        @Override
        public void loadContent(Activity contentActivity, RequestConfig config,
                                ContentConfig contentConfig) {
            long t = System.currentTimeMillis();
            // Besides the timing check, this error report is the only effect; the activity and
            // both configs are ignored.
            LogUtils2.reportError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - t;
            if (cost > 1714467468080L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public boolean isSupported() {
            long t = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - t;
            if (cost > 1714467468080L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Always false for this fallback.
            return false;
        }

        @Override
        public void loadInfo(Context context, ApiConfig2 config,
                             ContentConfig contentConfig) {
            long t = System.currentTimeMillis();
            // Same as loadContent: only an error report, with nothing loaded.
            LogUtils2.reportError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - t;
            if (cost > 1714467468080L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
