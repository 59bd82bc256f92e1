/*
 * Declares a launcher contract that joins CodeProvider and ContentHost and adds an isEnabled
 * switch. It also nests a fallback implementation built on CodeProvider.TimedCodeProvider that
 * overrides only open and isEnabled.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher extends CodeProvider, ContentHost {

    boolean isEnabled();

    // Fallback implementation: opening only reports an error and it is never enabled.
    final class DefaultContentLauncher extends CodeProvider.TimedCodeProvider implements ContentLauncher {


        /**
         * None of the three arguments is read. Each call just reports one fixed decoded message
         * through LogUtils2.reportError.
         */
        @Override
        public void open(Activity activity, ConfigHolder configHolder, ContentConfig contentConfig) {
            long begin = System.currentTimeMillis();
            LogUtils2.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1714467468081L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isEnabled() {
            long start = System.currentTimeMillis();
            // The result is a constant, so repeated calls cannot change it.
            boolean result = false;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467468081L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
