/*
 * Declares a signer that turns a non-null map of string parameters into one signature string, and
 * holds five decoded key constants for callers to use.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface Signer {

    interface Keys {
        String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    String sign(@NonNull Map<String, String> params);

}
