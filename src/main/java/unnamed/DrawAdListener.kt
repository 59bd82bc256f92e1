/*
 * IDPAdListener subclass that overrides nothing, so every ad event gets the base class behavior.
 */
package unnamed

import com.bytedance.sdk.dp.IDPAdListener

class DrawAdListener : IDPAdListener()
