/*
 * Empty subclass of IDPNewsListener; every callback keeps the superclass behaviour.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPNewsListener;

public class SingleTabNewsListener extends IDPNewsListener {
}
