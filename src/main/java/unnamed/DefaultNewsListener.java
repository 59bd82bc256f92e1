/*
 * IDPNewsListener with nothing overridden, so every news event gets the base class's handling.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPNewsListener;

public class DefaultNewsListener extends IDPNewsListener {
}
