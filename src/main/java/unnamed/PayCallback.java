/*
 * Callback that receives one result as a Pair of an Integer and a String.
 */
package unnamed;

import android.util.Pair;

public interface PayCallback {
    void onResult(Pair<Integer, String> result);
}
