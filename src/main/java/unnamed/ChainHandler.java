/*
 * One link in a handler chain: each link holds its successor and tries to load a string for a
 * Context.
 */
package unnamed;

import android.content.Context;

public interface ChainHandler {
    ChainHandler getNext();

    void setNext(ChainHandler next);

    boolean tryLoad(Context context, String str);
}
