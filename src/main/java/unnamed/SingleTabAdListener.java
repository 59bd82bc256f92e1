/*
 * Empty subclass of IDPAdListener; every callback keeps the superclass behaviour.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class SingleTabAdListener extends IDPAdListener {
}
