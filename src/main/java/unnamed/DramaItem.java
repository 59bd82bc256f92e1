/*
 * Holds one drama entry that fastjson reads from and writes to JSON, together with per-episode
 * lock and finished state. The drama's data sits in one of gzdpDrama, ksDrama or zpDrama, and
 * sourceType picks which one copy duplicates. Most getters for title, ids, cover, current and
 * total episodes try gzdpDrama first, then ksDrama, then zpDrama (getDramaUrl skips ksDrama), and
 * fall back to an empty string or zero. copy builds a new item, deep-copies the episode list and
 * recounts finished episodes from it. Episode is the nested per-episode record, ordered by its
 * index.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {

    /**
     * Read from the JSON key "isFinishedNum"; copy overwrites it with a fresh count from episodes.
     */
    @JSONField(name = "isFinishedNum")
    public int finishedNum;

    /**
     * serialize = false keeps fastjson from writing this getter as a property; it returns
     * gzdpDrama's status, or 0 when gzdpDrama is null.
     */
    @JSONField(serialize = false)
    public int getFinishedNum() {
        return gzdpDrama != null ? gzdpDrama.status : 0;
    }

    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;
    @JSONField(name = "episode")
    public List<Episode> episodes;

    @JSONField(name = "heatType")
    public int heatType;

    @JSONField(name = "gzdpDrama")
    public DramaInfo gzdpDrama;

    @JSONField(name = "gzZPDrama")
    public UserProfile.ActivityConfig.TopDramaConfig zpDrama;

    @JSONField(name = "gzKSDrama")
    public DramaEpisode ksDrama;

    @JSONField(name = "heatNum")
    public long heatNum;

    @JSONField(name = "lastViewNo")
    public int lastViewNo;

    @JSONField(name = "lastViewTime")
    public String lastViewTime;

    @JSONField(name = "finishEpisodes")
    public List<String> finishedEpisodes;

    @JSONField(name = "unLockEpisodes")
    public List<String> unlockedEpisodes;

    @JSONField(name = "indexUnlock")
    public int unlockIndex;

    @JSONField(name = "viewOrder")
    public int viewOrder;

    /**
     * Defaults to 1, the gzdpDrama branch in copy.
     */
    @JSONField(name = "dramaSourceType")
    public int sourceType = 1;

    @JSONField(name = "receiveFinishAwardNo")
    public int receiveAwardNo = -1;

    /**
     * Excluded from JSON output, and copy does not carry it over.
     */
    @JSONField(serialize = false)
    public Integer sourceId;

    public String coverUrl;

    /**
     * ksDrama, unlockedEpisodes and finishedEpisodes are assigned by reference, so the copy shares
     * them with other. Episodes are copied one by one. Fields that copy never assigns, such as
     * sourceUrl, sourceTag, unlockState, coverUrl and sourceId, keep their defaults.
     */
    public static DramaItem copy(DramaItem other) {
        DramaItem item = new DramaItem();
        String id = "";
        // The id is taken from the new item's source and used below only as the hash seed for
        // heatNum. For type 2 it keeps its initial value.
        if (other.sourceType == 1) {
            item.gzdpDrama = DramaInfo.copyOf(other.gzdpDrama);
            id = item.getDramaId();

        } else if (other.sourceType == 3) {
            item.zpDrama = other.zpDrama.copyOf(other.zpDrama);
            id = item.zpDrama.dramaName;
        } else if (other.sourceType == 2) {
            item.ksDrama = other.ksDrama;
        }
        // A heatNum of 0 is treated as unset, so one is derived from the id's hash. For example, a
        // hash of -12345 gives abs 12345 and 12345 % 10000 = 2345.
        if (other.heatNum == 0) {
            item.heatNum = hashToId(id.hashCode());
        } else {
            item.heatNum = other.heatNum;
        }
        item.heatType = other.heatType;
        item.lastViewNo = other.lastViewNo;
        item.lastViewTime = other.lastViewTime;
        item.unlockedEpisodes = other.unlockedEpisodes;
        item.finishedEpisodes = other.finishedEpisodes;
        item.unlockIndex = other.unlockIndex;
        item.gzType = other.gzType;
        item.receiveAwardNo = other.receiveAwardNo;
        if (other.episodes != null) {
            List<Episode> copy = new ArrayList<>();
            for (Episode o : other.episodes) {
                copy.add(Episode.copy(o));
            }
            item.episodes = copy;
        }
        // Must run after episodes is filled, because both calls read item.episodes. When other has
        // no episodes, both become 0.
        item.finishedNum = item.countFinishedEpisodes();
        item.finishedMaxNum = item.getMaxFinishedNo();
        item.viewOrder = other.viewOrder;
        item.sourceType = other.sourceType;
        return item;
    }

    /**
     * Maps a hash code to a value in the range 0..9999.
     */
    public static long hashToId(int hash) {
        // For example, a hash of 123456 gives 3456.
        return Math.abs(hash) % 10000;
    }

    @JSONField(name = "gzType")
    public int gzType;

    @JSONField(serialize = false)
    public String sourceUrl;

    @JSONField(serialize = false)
    public String sourceTag;

    public int unlockState;

    /**
     * Like exchangeRate and ratio below, this only returns getTotalEpisodes.
     */
    @JSONField(serialize = false)
    public int getExpPerTicket() { return getTotalEpisodes(); }

    public int exchangeRate() { return getTotalEpisodes(); }

    public int ratio() { return getTotalEpisodes(); }

    /**
     * episode is 1-based. A value outside 1..size makes List.get throw IndexOutOfBoundsException.
     * A null list reports unlocked.
     */
    public boolean isEpisodeLocked(int episode) {
        if (episodes != null) {
            return episodes.get(episode - 1).locked;
        }
        return false;
    }

    /**
     * Returns 0 both for a null list and when every episode is locked.
     */
    public int countUnlockedEpisodes() {
        if (episodes != null) {
            int count = 0;
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    public int countFinishedEpisodes() {
        if (episodes != null) {
            int count = 0;
            for (Episode episode : episodes) {
                if (episode.finished) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    /**
     * Highest index among the locked episodes.
     */
    @JSONField(serialize = false)
    public int getMaxViewedNo() {
        // Comparing index unboxes the Integer, so a locked episode with a null index throws
        // NullPointerException. With no locked episodes the result is 0.
        int max = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.locked) {
                    if (episode.index > max) {
                        max = episode.index;
                    }
                }
            }
        }
        return max;
    }

    @JSONField(serialize = false)
    public int getMaxFinishedNo() {
        int max = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    if (episode.index > max) {
                        max = episode.index;
                    }
                }
            }
        }
        return max;
    }

    /**
     * position is 1-based: position 1 returns element 0, while 0 or anything past size returns
     * null instead of throwing.
     */
    public Episode getEpisode(int position) {
        if (episodes != null) {
            if (position - 1 >= 0 && episodes.size() > position - 1) {
                return episodes.get(position - 1);
            }
        }
        return null;
    }

    @JSONField(deserialize = false)
    public void setCurrentNo(int currentNo) {
        if (gzdpDrama != null) {
            gzdpDrama.currentEpisode = currentNo;
        }
        if (zpDrama != null) {
            zpDrama.current = currentNo;
        }
    }

    @JSONField(serialize = false)
    public int getTotalEpisodes() {
        if (gzdpDrama != null) {
            return gzdpDrama.totalEpisodes;
        }
        if (ksDrama != null) {
            return ksDrama.episode.totalCount;
        }
        if (zpDrama != null) {
            return zpDrama.maxEpisodeNo;
        }
        return 0;
    }

    @JSONField(serialize = false)
    public String getTitle() {
        if (gzdpDrama != null && gzdpDrama.description != null) {
            return gzdpDrama.description;
        }
        if (ksDrama != null && ksDrama.episode != null && ksDrama.episode.dramaName != null) {
            return ksDrama.episode.dramaName;
        }
        if (zpDrama != null) {
            if (TextUtils.isEmpty(zpDrama.desc)) {
                return zpDrama.dramaName;
            } else {
                return zpDrama.desc;
            }
        }
        return "";
    }

    @JSONField(serialize = false)
    public String getDramaId() {
        if (gzdpDrama != null) {
            return gzdpDrama.title;

        }
        if (ksDrama != null) {
            return ksDrama.episode.dramaName;
        }
        if (zpDrama != null) {
            return zpDrama.dramaName;
        }
        return "";
    }

    @JSONField(serialize = false)
    public String getIdText() {
        if (gzdpDrama != null) {
            return String.valueOf(gzdpDrama.dramaId);

        }
        if (ksDrama != null) {
            return String.valueOf(ksDrama.episode.dramaId);
        }
        if (zpDrama != null) {
            return zpDrama.dramaId;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @JSONField(serialize = false)
    public String getDramaUrl() {
        if (gzdpDrama != null) {
            return gzdpDrama.type;
        }
        if (zpDrama != null) {
            return zpDrama.typeName;
        }
        return "";
    }

    @JSONField(serialize = false)
    public int getCurrentNo() {
        if (gzdpDrama != null) {
            return gzdpDrama.currentEpisode;
        }
        if (ksDrama != null) {
            return ksDrama.episode.episodeNo;
        }
        if (zpDrama != null) {
            return zpDrama.current;
        }
        return 0;
    }

    @JSONField(serialize = false)
    public String getCoverUrl() {
        if (gzdpDrama != null && gzdpDrama.coverImage != null) {
            return gzdpDrama.coverImage;
        }
        if (ksDrama != null && ksDrama.episode != null && ksDrama.episode.coverUrl != null) {
            return ksDrama.episode.coverUrl;
        }
        if (zpDrama != null) {
            return zpDrama.coverUrl;
        }
        return "";
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + gzdpDrama +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockedEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockIndex +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + episodes +
                '}';
    }

    /**
     * Natural order is ascending by index, so sorting a list of these puts episodes in index
     * order.
     */
    public static class Episode implements Comparable<Episode> {

        @JSONField(name = "episode")
        public String title;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;
        @JSONField(name = "episodeIndex")
        public Integer index;

        /**
         * Every field is a primitive or an immutable Integer or String, so the copy is independent
         * of other.
         */
        public static Episode copy(Episode other) {
            Episode episode = new Episode();
            episode.index = other.index;
            episode.title = other.title;
            episode.locked = other.locked;
            episode.finished = other.finished;
            return episode;
        }

        /**
         * finished stays false. The title is the index wrapped between two decoded pieces.
         */
        public static Episode create(int index, boolean locked) {
            Episode episode = new Episode();
            episode.index = index;
            episode.title = StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = locked;
            return episode;
        }

        @Override
        public int compareTo(Episode o) {
            // Integer.compareTo unboxes both sides, so a null index on either episode throws
            // NullPointerException.
            return index.compareTo(o.index);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + locked + '}';
        }
    }

}
