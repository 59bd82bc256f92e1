/*
 * One step run against a position config with a given loader.
 */
package unnamed;

public interface AdTask {
    void execute(AdPositionConfig adPositionConfig, com.talratra.guang.adcore.ad.loader.AdLoader loader);
}
