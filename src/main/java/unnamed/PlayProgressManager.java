/*
 * Keeps the resume position for the drama item set through setCurrentDramaItem, overriding the
 * player's url-based progress hooks. Positions live in a 100-entry LRU map from the item's id text
 * to its episode number and position joined by a separator; updateProgress writes an entry and
 * getSavedProgress reads it back only for the same episode. While the test-group check is on,
 * reads return 0 and updates are ignored. The map is mirrored to MMKV as JSON, loaded on a
 * background task when the singleton is built and rewritten in full after each accepted update.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.player.ProgressManager;

public class PlayProgressManager extends ProgressManager {

    private static final String progressCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile PlayProgressManager instance;
    private final LruCache<String, String> progressCache = new LruCache<>(100);
    private DramaItem currentDramaItem;

    private PlayProgressManager() {
        // Loading is asynchronous, so reads made right after construction may find the map still
        // empty.
        TaskExecutor.getInstance().execute(this::loadProgressCache);
    }

    /**
     * Url-based saves are ignored; positions enter the map only through updateProgress.
     */
    @Override
    public void saveProgress(String url, long progress) {

    }

    @Override
    public long getSavedProgress(String url) {
        if (UserGroupTestManager.Companion.getInstance().isPackageNameTest()) {
            return 0;
        }
        long progress = 0;
        if (currentDramaItem != null) {
            String v = progressCache.get(currentDramaItem.getIdText());
            if (v != null) {
                try {
                    String[] array = v.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only a matching episode resumes: with "3", the separator and "45000" stored,
                    // episode 3 gets 45000 and episode 4 gets 0; a malformed entry also yields 0.
                    if (array[0].equals(String.valueOf(currentDramaItem.getCurrentNo()))) {
                        progress = Long.parseLong(array[1]);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return progress;
    }

    public void updateProgress(long progress) {
        if (UserGroupTestManager.Companion.getInstance().isPackageNameTest()) {
            return;
        }
        if (currentDramaItem != null) {
            // A negative position clears the item's entry; the save below runs on every call that
            // passes the check, even with no current item.
            if (progress < 0) {
                progressCache.remove(currentDramaItem.getIdText());
            } else {
                progressCache.put(currentDramaItem.getIdText(), currentDramaItem.getCurrentNo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
            }
        }
        TaskExecutor.getInstance().execute(this::saveProgressCache);
    }

    public void setCurrentDramaItem(DramaItem item) {
        currentDramaItem = item;
    }

    private void saveProgressCache() {
        MmkvProvider activityStack = MmkvProvider.getInstance();
        MMKV mmkv = activityStack.getMmkv(progressCacheKey);
        mmkv.encode(progressCacheKey, JSON.toJSONString(progressCache.snapshot()));
    }


    private void loadProgressCache() {
        MmkvProvider activityStack = MmkvProvider.getInstance();
        MMKV mmkv = activityStack.getMmkv(progressCacheKey);
        String v = mmkv.decodeString(progressCacheKey);
        if (!TextUtils.isEmpty(v)) {
            Map<String, String> map = JSON.parseObject(v, Map.class);
            if (map != null) {
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    String value = map.get(key);
                    if (value != null) {
                        progressCache.put(key, value);
                    }
                }
            }
        }
    }

    public static PlayProgressManager getInstance() {
        if (instance == null) {
            synchronized (PlayProgressManager.class) {
                if (instance == null) {
                    instance = new PlayProgressManager();
                }
            }
        }
        return instance;
    }
}
