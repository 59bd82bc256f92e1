/*
 * A content source that reports its ContentType and can be destroyed.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

public interface ContentSource3 {
    ContentType getType();

    void onDestroy();
}
