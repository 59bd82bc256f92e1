/*
 * Holds two lists that fastjson fills from a response whose keys match the JSONField names:
 * per-ad-code entries and per-ad-type entries. Each entry type is a raw Comparable whose compareTo
 * casts its argument and hands off to a typed compare method, so either list can be sorted.
 * Ad-code entries order by platform, then code id, then newest execTime first. Ad-type entries
 * order by adType ascending, then newest execTime first. In both, the ecpm string takes no part in
 * ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    /**
     * One entry per ad code. Equal platform, code id and execTime compare as 0 even when ecpm
     * differs, so a sort treats such entries as ties.
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            // The cast throws ClassCastException if o is not an AdIdEcpm, so a list that mixes
            // entry types cannot be sorted.
            int localResult = this.compareAdId((AdIdEcpm) o);
            long endTime = System.currentTimeMillis();
            long spentTime = endTime - startTime;
            if (spentTime > 1714467462742L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return localResult;
        }

        public int compareAdId(AdIdEcpm other) {
            long startTime = System.currentTimeMillis();
            // The identity shortcut returns 0 before any field is read, so comparing an entry with
            // itself works even when its fields are null.
            if (this == other) {
                long endTime = System.currentTimeMillis();
                long spentTime = endTime - startTime;
                if (spentTime > 1714467462742L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return 0;
            }
            // adPlatform and codeId are used directly: a null in this entry's field throws
            // NullPointerException, and a null in the other entry's field makes equals false and
            // then String.compareTo throws.
            if (!adPlatform.equals(other.adPlatform)) {
                long endTime = System.currentTimeMillis();
                long spentTime = endTime - startTime;
                if (spentTime > 1714467462742L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adPlatform.compareTo(other.adPlatform);
            }
            if (!codeId.equals(other.codeId)) {
                long endTime = System.currentTimeMillis();
                long spentTime = endTime - startTime;
                if (spentTime > 1714467462742L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return codeId.compareTo(other.codeId);
            }
            // Arguments are swapped so a larger execTime sorts first: with this.execTime 100 and
            // other.execTime 200, Long.compare(200, 100) gives 1, which places this after other.
            int localResult = Long.compare(other.execTime, execTime);
            long endTime = System.currentTimeMillis();
            long spentTime = endTime - startTime;
            if (spentTime > 1714467462742L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return localResult;
        }
    }

    /**
     * One entry per ad type, ordered by adType and then by recency. Like AdIdEcpm, it keeps ecpm
     * as an unparsed string.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            // Throws ClassCastException when o is not a SeriesEcpm.
            int localResult = this.compareSeries((SeriesEcpm) o);
            long endTime = System.currentTimeMillis();
            long spentTime = endTime - startTime;
            if (spentTime > 1714467462742L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return localResult;
        }

        public int compareSeries(SeriesEcpm other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long endTime = System.currentTimeMillis();
                long spentTime = endTime - startTime;
                if (spentTime > 1714467462742L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return 0;
            }
            // Integer.compare avoids the overflow that subtraction could hit. For example, adType
            // 1 against 3 gives -1, so smaller types come first.
            if (adType != other.adType) {
                long endTime = System.currentTimeMillis();
                long spentTime = endTime - startTime;
                if (spentTime > 1714467462742L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return Integer.compare(adType, other.adType);
            }
            // This uses the same descending execTime rule as the ad-code entries, so for the same
            // adType the latest execution sorts to the front.
            int localResult = Long.compare(other.execTime, execTime);
            long endTime = System.currentTimeMillis();
            long spentTime = endTime - startTime;
            if (spentTime > 1714467462742L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return localResult;
        }
    }
}
