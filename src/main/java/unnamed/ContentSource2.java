/*
 * Declares a type that combines CodeProvider and ContentCallback, with one nested implementation.
 * Its display method does not use the activity or either config: it reports a fixed error message
 * through LogUtils2 and times the call.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentSource2 extends CodeProvider, ContentCallback {

    final class ContentSourceImpl extends CodeProvider.TimedCodeProvider implements ContentSource2 {

        /**
         * 显示内容
         */
        @Override
        public void display(Activity activity,
                            RequestConfig requestConfig,
                            ContentConfig contentConfig) {

            long start = System.currentTimeMillis();
            
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            // No content is shown; the error report is the only effect apart from the timing line.
            LogUtils2.reportError(message);

            long end = System.currentTimeMillis();
            long durationMs = end - start;
            if (durationMs > 1714467468081L) {
                System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
