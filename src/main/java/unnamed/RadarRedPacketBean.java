/*
 * Public-field holder of a red packet's id, status and video setting, plus a nested count config
 * that starts null.
 */
package unnamed;

public class RadarRedPacketBean {
    public int redpackId;
    public int status;
    public int videoConfig;
    public Config config;

    public static class Config {
        public int caches;
        public int currentCount;
        public int totalCount;
    }
}
