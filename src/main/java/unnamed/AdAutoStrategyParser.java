/*
 * Turns an ad auto-strategy protobuf response into an AdAutoStrategyFile tree and writes a short
 * text summary of such a tree. parseResponse maps the plain strategy list into the file's extras
 * and the V2 list into its sections, with one Shelf per strategy. V2 entries go through
 * parseStrategy, while the plain list repeats the same three steps inline. Each Shelf's tables are
 * built by buildTables, which calls buildDetails for every table's detail rows. serializeConfig
 * reads extras and sections back to produce the summary; all methods are static and share no
 * state.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdAutoStrategyParser {

    /**
     * 构建表格
     */
    private static ArrayList<AdAutoStrategyFile.Parcel2> buildTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        // Stays null when tables is null or empty, so a Shelf whose strategy has no tables gets
        // null parcels rather than an empty list; otherwise there is one Parcel2 per table, in
        // input order.
        ArrayList<AdAutoStrategyFile.Parcel2> adTables = null;
        if (tables != null && tables.size() > 0) {
            adTables = new ArrayList();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                AdAutoStrategyFile.Parcel2 notifyParcel = new AdAutoStrategyFile.Parcel2();
                adTables.add(notifyParcel);
                // Maps abscissa to serial, the high bid price to priority and the low bid price to
                // rank, both narrowed by an int cast, then attaches the table's details and its ad
                // platform list as labels.
                notifyParcel.setSerial(table.getAbscissa());
                notifyParcel.setPriority((int) table.getBidPriceHigh());
                notifyParcel.setRank((int) table.getBidPriceLow());
                notifyParcel.setDimensions(buildDetails(table.getAutoStrategyDetailsList()));
                notifyParcel.setLabels(table.getAdPlatformsList());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTables;
    }

    /**
     * 构建详情列表
     */
    private static ArrayList<AdAutoStrategyFile.Dimensions> buildDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startTime = System.currentTimeMillis();
        // Follows the same rule as buildTables: null or empty details yield null, not an empty
        // list.
        ArrayList<AdAutoStrategyFile.Dimensions> adDetails = null;
        if (details != null && details.size() > 0) {
            adDetails = new ArrayList();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                AdAutoStrategyFile.Dimensions adDetail = new AdAutoStrategyFile.Dimensions();
                adDetails.add(adDetail);
                // Maps the high and low eCPM gaps, each cast to int, to count and width, the
                // ordinate to height and the probability to weight.
                adDetail.setCount((int) detail.getEcpmGapHigh());
                adDetail.setWidth((int) detail.getEcpmGapLow());
                adDetail.setHeight(detail.getOrdinate());
                adDetail.setWeight(detail.getProbability());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDetails;
    }

    /**
     * 解析基础数据结构
     */
    public static AdAutoStrategyFile parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyFile configFile = new AdAutoStrategyFile();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies = response.getAutoStrategiesList();
        // Extras is assigned before the loop, so an empty strategy list still yields an empty,
        // non-null extras list.
        if (autoStrategies != null) {
            ArrayList<AdAutoStrategyFile.Shelf> autoLevels = new ArrayList();
            configFile.setExtras(autoLevels);
            for (AdAutoStrategyProto.AdAutoStrategy autoStrategy : autoStrategies) {
                AdAutoStrategyFile.Shelf autoLevel = new AdAutoStrategyFile.Shelf();
                autoLevel.setTitle(autoStrategy.getAutoStrategyId());
                autoLevel.setSlot(autoStrategy.getAdPositionType());
                // Same steps as parseStrategy, done inline for the plain list.
                autoLevel.setParcels(buildTables(autoStrategy.getAdAutoStrategyTablesList()));
                autoLevels.add(autoLevel);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2Strategies = response.getAutoV2StrategiesList();
        if (autoV2Strategies != null) {
            ArrayList<AdAutoStrategyFile.Shelf> autoLevels = new ArrayList();
            // V2 strategies go to sections under the same empty-but-non-null rule as extras.
            configFile.setSections(autoLevels);
            for (AdAutoStrategyProto.AdAutoStrategy autoStrategy : autoV2Strategies) {
                AdAutoStrategyFile.Shelf autoLevel = parseStrategy(autoStrategy);//获取一个自动竞胜策略层
                autoLevels.add(autoLevel);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configFile;
    }

    /**
     * 将策略数据转换为数据结构
     */
    public static AdAutoStrategyFile.Shelf parseStrategy(AdAutoStrategyProto.AdAutoStrategy autoStrategy) {//获取一个自动竞胜策略层
        long startTime = System.currentTimeMillis();
        // Builds one Shelf from one strategy: its id becomes the title, its ad position type the
        // slot, and its tables the parcels via buildTables.
        AdAutoStrategyFile.Shelf autoLevel = new AdAutoStrategyFile.Shelf();
        autoLevel.setTitle(autoStrategy.getAutoStrategyId());
        autoLevel.setSlot(autoStrategy.getAdPositionType());
        autoLevel.setParcels(buildTables(autoStrategy.getAdAutoStrategyTablesList()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoLevel;
    }

    /**
     * 将自动竞价配置序列化为字符串
     */
    public static String serializeConfig(AdAutoStrategyFile groups){
        long startTime = System.currentTimeMillis();
        ArrayList<AdAutoStrategyFile.Shelf> extras = groups.getExtras();
        ArrayList<AdAutoStrategyFile.Shelf> sections = groups.getSections();
        StringBuilder builder = new StringBuilder();
        // Collects the Shelves whose titles get listed: extras when present, plus sections
        // whenever the title is still empty after that step.
        List<AdAutoStrategyFile.Shelf> validGroups = new ArrayList<>();

        String title = "";
        int extrasCount = 0;
        if (extras != null){
            extrasCount = extras.size();
        }
        if (extrasCount > 0){
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            validGroups.addAll(extras);
        }

        int sectionsCount = 0;
        if(sections != null){
            sectionsCount = sections.size();
        }

        // The count written out is extras plus sections, for example 2 + 3 = 5, even when
        // validGroups holds only one of the two lists.
        int groupCount = extrasCount + sectionsCount;
        // An empty title here means either there were no extras or their title came out empty; in
        // both cases sections are appended and the second title is used.
        if(TextUtils.isEmpty(title)){
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            if(sections != null){
                validGroups.addAll(sections);
            }
        }

        builder.append(title);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(groupCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The title list is written only for a positive count, and each group title is followed by
        // the same separator, including the last one.
        if(groupCount > 0){
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for(AdAutoStrategyFile.Shelf group : validGroups ) {
                builder.append(group.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
