/*
 * Opens MMKV instances whose ids are prefixed with a string derived from the current process name.
 * The prefix is computed once, on the first getStore call, and cached in a static field for every
 * later call. MMKV must already be initialized before getStore is called.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

/**
 * MMKV封装类
 */
public class MmkvStore {

    /**
     * Holds the cached prefix. Null means it has not been computed yet; an empty string is a valid
     * cached result.
     */
    private static String processName;

    public static MMKV getStore(String id) {
        long timer = System.currentTimeMillis();
        initProcessName();
        // The prefix and the id are joined with no separator, so the caller's id must supply any
        // separation it needs.
        MMKV kv = MMKV.mmkvWithID(processName + id);
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463192L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return kv;
    }

    // Derives a per-process prefix for MMKV ids once
    private static void initProcessName() {
        long timer = System.currentTimeMillis();
        if (null != processName) {
            long end = System.currentTimeMillis();
            long delay = end - timer;
            if (delay > 1714467463192L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName2 = ProcessUtils.getCurrentProcessName();
        // A process name lacking the decoded substring gets an empty prefix, so ids from that
        // process reach MMKV unchanged.
        if (!processName2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processName = "";
            long end = System.currentTimeMillis();
            long delay = end - timer;
            if (delay > 1714467463192L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // replaceAll treats its first argument as a regular expression. A suffix is then appended
        // to form the cached prefix.
        processName = processName2.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        processName += StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463192L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
