/*
 * Converts a protobuf ad auto-strategy file response into an AdAutoStrategyFile model and builds a
 * text summary of that model. fromResponse is the entry point: each config becomes a Shelf in
 * extras, whose groups pass through toGroupList and then toItemList, and each address becomes a
 * Shelf in sections via toAddressConfig. describe reads a built model back and reports counts and
 * titles. Every method records its start time and prints the elapsed time with a decoded suffix
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AdAutoStrategyMapper {

    /**
     * Builds one Parcel2 per group, in input order; a null or empty input yields null rather than
     * an empty list, so a Shelf's parcels may be null.
     */
    private static ArrayList<AdAutoStrategyFile.Parcel2> toGroupList(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdAutoStrategyFile.Parcel2> list;

        if (groups != null && groups.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                AdAutoStrategyFile.Parcel2 data = new AdAutoStrategyFile.Parcel2();
                data.setSerial(group.getAbscissa());
                // Both bid prices are narrowed to int by the casts, so a value outside int range
                // will not be kept unchanged.
                data.setPriority((int) group.getBidPriceHigh());
                data.setRank((int) group.getBidPriceLow());
                // Nested items follow the same rule: with no items, dimensions is set to null.
                data.setDimensions(toItemList(group.getAutoStrategyDetailsList()));
                data.setLabels(group.getAdPlatformsList());
                list.add(data);
            }
        } else {
            list = null;
        }

        // Elapsed wall-clock time is compared with the fixed threshold; only above it is the cost
        // printed to standard output, and the result is unaffected either way.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462745L) {
            String toast = costTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(toast);
        }

        return list;
    }

    /**
     * Maps each item onto a Dimensions value: the high and low eCPM gaps become count and width,
     * both cast to int, and ordinate and probability become height and weight; a null or empty
     * input yields null.
     */
    private static ArrayList<AdAutoStrategyFile.Dimensions> toItemList(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdAutoStrategyFile.Dimensions> list;

        if (items != null && items.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                AdAutoStrategyFile.Dimensions data = new AdAutoStrategyFile.Dimensions();
                data.setCount((int) item.getEcpmGapHigh());
                data.setWidth((int) item.getEcpmGapLow());
                data.setHeight(item.getOrdinate());
                data.setWeight(item.getProbability());
                list.add(data);
            }
        } else {
            list = null;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462745L) {
            String toast = costTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(toast);
        }

        return list;
    }

    /**
     * Always returns a new model, but extras or sections stays unset when the matching getter
     * returns null.
     */
    public static AdAutoStrategyFile fromResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyFile data = new AdAutoStrategyFile();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> configs = response.getFlashList();
        // The extras list is handed to the model before it is filled, and an empty configs list
        // leaves an empty list rather than null, unlike the helpers below.
        if (configs != null) {
            ArrayList<AdAutoStrategyFile.Shelf> list = new ArrayList<>();
            data.setExtras(list);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : configs) {
                AdAutoStrategyFile.Shelf item = new AdAutoStrategyFile.Shelf();
                item.setTitle(config.getAutoStrategyId());
                item.setSlot(config.getAdPositionType());
                item.setParcels(toGroupList(config.getAdAutoStrategyTablesList()));
                list.add(item);
            }
        }

        // Address entries keep their input order in sections.
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addresses = response.getAddrList();
        if (addresses != null) {
            ArrayList<AdAutoStrategyFile.Shelf> list = new ArrayList<>();
            data.setSections(list);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addresses) {
                list.add(toAddressConfig(address));
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462745L) {
            String toast = costTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(toast);
        }

        return data;
    }

    /**
     * Address entries carry no strategy groups, so parcels is set to null and the URL is kept in
     * note.
     */
    private static AdAutoStrategyFile.Shelf toAddressConfig(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyFile.Shelf config = new AdAutoStrategyFile.Shelf();
        config.setTitle(address.getAutoStrategyId());
        config.setSlot(address.getAdPositionType());
        config.setParcels(null);
        config.setNote(address.getUrl());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462745L) {
            String toast = costTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(toast);
        }
        return config;
    }

    /**
     * Null lists count as zero, so a model with 2 extras and no sections reports a total of 2,
     * then 2, then the two titles, then 0.
     */
    public static String describe(AdAutoStrategyFile data) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdAutoStrategyFile.Shelf> extras = data.getExtras();
        ArrayList<AdAutoStrategyFile.Shelf> sections = data.getSections();
        int extra = extras != null ? extras.size() : 0;
        int address = sections != null ? sections.size() : 0;
        StringBuilder builder = new StringBuilder();
        builder
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(extra + address).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(extra).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Title lists are written only for non-empty groups; each title is followed by the same
        // decoded separator.
        if (extra > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdAutoStrategyFile.Shelf config : extras) {
                builder.append(config.getTitle()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(address).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (address > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdAutoStrategyFile.Shelf config : sections) {
                builder.append(config.getTitle()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String description = builder.toString();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462745L) {
            String toast = costTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(toast);
        }
        return description;
    }
}
