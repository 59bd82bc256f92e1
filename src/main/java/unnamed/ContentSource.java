/*
 * Declares a content source that loads content for an id, reports the result through a
 * ContentLoadListener and builds a Fragment for that id; the type and destroy hooks come from
 * ContentSource3. NoOpContentProvider is a do-nothing implementation: it reports UNKNOWN, never
 * calls the listener and returns a blank Fragment, so callers can hold a source without null
 * checks.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容源接口
 * 定义内容提供者的通用行为
 */
public interface ContentSource extends ContentSource3 {
    /**
     * 加载内容
     *
     * @param sourceId 内容ID
     * @param listener 加载监听器
     */
    void loadContent(String sourceId, ContentLoadListener listener);
    
    /**
     * 创建内容Fragment
     *
     * @param sourceId 内容ID
     * @return Fragment实例
     */
    Fragment createFragment(String sourceId);
    
    /**
     * 空实现的内容提供者
     */
    final class NoOpContentProvider implements ContentSource {
        /**
         * Reports ContentType.UNKNOWN so callers can tell this provider apart from a real source.
         */
        @Override
        public ContentType getType() {
            // Each method here times its own body and prints the elapsed milliseconds with a
            // decoded suffix only when they exceed the fixed threshold below.
            long jstartMs = System.currentTimeMillis();
            ContentType result = ContentType.UNKNOWN;
            long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
            if (jtotalTimeMs > 1714467468076L) {
                System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return result;
        }
        
        /**
         * The listener is never called, so a caller waiting on it gets neither content nor an
         * error.
         */
        @Override
        public void loadContent(String sourceId, ContentLoadListener listener) {
            long jstartMs = System.currentTimeMillis();
            // 不做任何操作
            long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
            if (jtotalTimeMs > 1714467468076L) {
                System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }
        
        @Override
        public Fragment createFragment(String sourceId) {
            long jstartMs = System.currentTimeMillis();
            // A new empty Fragment is created on every call; nothing is cached or reused.
            Fragment result = new Fragment(); // 返回空Fragment
            long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
            if (jtotalTimeMs > 1714467468076L) {
                System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return result;
        }

        /**
         * Holds no resources, so there is nothing to release.
         */
        @Override
        public void onDestroy() {
            long jstartMs = System.currentTimeMillis();
            long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
            if (jtotalTimeMs > 1714467468076L) {
                System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }
    }
}
