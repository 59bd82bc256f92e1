/*
 * Empty subclass of IDPAdListener that inherits every callback unchanged.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class TabAdListener extends IDPAdListener {
}
