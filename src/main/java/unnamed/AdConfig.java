package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfig {
    public boolean enabled;
    public boolean cacheEnabled;
    public List<AdPosition> positions;
    public static class AdPosition {
        /**
         * 广告位置配置
         */
        public PositionConfigBean positionConfig;
        /**
         * 广告位置
         */
        public int positionType;
        public List<String> adIds;

        public PositionConfigHolder buildAdInfo(boolean cacheEnabled) {
            long networkRequestTime = System.currentTimeMillis();
            PositionConfigHolder positionConfigHolder = new PositionConfigHolder();
            positionConfigHolder.setPositionConfig(positionConfig);
            positionConfig.setAdPositionType(positionType);
            positionConfigHolder.cacheEnabled = cacheEnabled;
            long elapsed = System.currentTimeMillis() - networkRequestTime;
            if (elapsed > 1714467462740L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return positionConfigHolder;
        }

        @Override
        public String toString() {
            long networkRequestTime = System.currentTimeMillis();
            String value = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionConfig +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adIds +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - networkRequestTime;
            if (elapsed > 1714467462741L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return value;
        }
    }
}
