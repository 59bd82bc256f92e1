/*
 * Declares a provider contract: an init step that takes the Application and a Settings2, a name, a
 * Context accessor and an integer code. It also holds a nested BaseContentInitializer subclass
 * that supplies the name and the code.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface CodeProvider {

    void init(Application application, Settings2 settings);

    String codeName();

    Context getApplicationContent();

    int getCode();

    class TimedCodeProvider extends BaseContentInitializer {

        @Override
        public String codeName() {
            long startTime = System.currentTimeMillis();
            // The name is whatever StringDecoder.decode yields for the two byte arrays, returned
            // unchanged.
            String codeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467468080L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return codeName;
        }

        @Override
        public int getCode() {
            long startTime = System.currentTimeMillis();
            long elapsedTime = System.currentTimeMillis() - startTime;
            int result;
            if (elapsedTime > 1714467468080L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The code is always Integer.MAX_VALUE, and nothing earlier in the method changes it.
            result = Integer.MAX_VALUE;
            return result;
        }

    }

}
