/*
 * Declares a launcher that combines CodeProvider and ContentHost, with a nested timed
 * implementation whose openContent only reports an error.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher2 extends CodeProvider, ContentHost {
    final class ContentLauncherImpl extends CodeProvider.TimedCodeProvider implements ContentLauncher2 {
        @Override
        public void openContent(Activity activity, ConfigHolder configHolder, ContentConfig contentConfig) {
            // The activity, holder and content config are ignored, and nothing is opened.
            LogUtils2.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
