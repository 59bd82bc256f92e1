package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdBlocker {

    private static final int FLAG_256 = 256;

    private static final int FLAG_1 = 1;

    private static final int FLAG_16 = 16;

    private static final int FLAG_2048 = 2048;

    private static final int FLAG_4 = 4;

    private static final int FLAG_128 = 128;

    private static final int FLAG_64 = 64;

    private static final int FLAG_32 = 32;

    @Deprecated
    public static final String DEFAULT_TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public String sourceName;

    private long startTime;

    private WaterfallSlot adChain;

    private String adPosId;

    private String slotId;

    private Context context;

    /** Reports a failed load of one ad position and notifies the owner's listener. */
    public static class AdFailureHandler implements ConfigCallback {

        private final String adTag;
        private final AdBlocker owner;

        AdFailureHandler(AdBlocker owner, String adTag) {
            this.owner = owner;
            this.adTag = adTag;
        }

        @Override
        public void reportEvent(int code, String msg) {
            final long t = System.currentTimeMillis();
            if (owner == null || owner.isReady()) {
                final long td = System.currentTimeMillis() - t;
                if (td > 1714467462920L) {
                    System.out.println(String.valueOf(td)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (getListener(owner) != null) {
                getListener(owner).reportEvent(code, msg);
            }

            long ts = owner.getPositionState(adTag).getOffset();
            if (code == -2) {
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.error(null, getPositionKey(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg);
            }

            long td = SystemClock.uptimeMillis() - ts;
            LogUtils.info(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + td);

            AdPositionConfig m = new AdPositionConfig();
            m.setCapacity(owner.hashCode());
            m.setAdTag(adTag);
            m.setPositionKey(getPositionKey(owner));
            m.setCreatedAt(ts);

            if (owner.hasFlag64()) {
                m.setSize(getStartTime(owner));
            } else {
                m.setSize(SystemClock.uptimeMillis());
            }

            if (owner.hasLoadMode4()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBit1024Set()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode512()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode2048()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            m.setLevel2(code);
            m.setTitle4(msg);
            m.setStatusBinary(owner.getStatusBinary());

            if (getConfig(owner) != null) {
                m.setPayload(getConfig(owner).getJsonData());
            }
            ReportBuilder.reportMetrics(m);

            EventReporter5.getInstance(getContext(owner))
                    .reportMetric(3, getPositionKey(owner), "", "", msg);

            HandlerUtils.runOnMainThread(() -> owner.handleResult(msg));

            td = System.currentTimeMillis() - t;
            if (td > 1714467462920L) {
                System.out.println(td + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
