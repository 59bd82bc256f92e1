/*
 * Request entry point, called either bare or with a specific ad loader.
 */
package unnamed;

public interface AdDispatcher {
    void request();

    void request(com.talratra.guang.adcore.ad.loader.AdLoader adLoader);
}
