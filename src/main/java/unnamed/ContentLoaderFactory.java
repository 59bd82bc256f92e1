/*
 * Declares a factory that turns a context, an ApiConfig2 and a ContentConfig into a ContentSource,
 * plus a default implementation. The default hands back a no-op provider, and its loadInfo only
 * reports an error through LogUtils2.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends CodeProvider, ContentLifecycle {

    ContentSource createLoader(Context context, ApiConfig2 apiConfig, ContentConfig config);

    final class DefaultContentLoaderFactory extends CodeProvider.TimedCodeProvider implements ContentLoaderFactory {
        @Override
        public ContentSource createLoader(Context context, ApiConfig2 apiConfig, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            // A fresh NoOpContentProvider is returned on every call, and none of the arguments are
            // read.
            ContentSource result = new ContentSource.NoOpContentProvider();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467468080L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public void loadInfo(Context context, ApiConfig2 apiConfig, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            // Nothing is loaded here; the method reports a fixed decoded message and returns.
            LogUtils2.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467468080L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
