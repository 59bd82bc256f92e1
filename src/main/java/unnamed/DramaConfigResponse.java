/*
 * Response shape that nests Data and TopDramaConfig, whose only field is the int current.
 */
package unnamed;

public class DramaConfigResponse {
    public static class Data {
        public static class TopDramaConfig {
            public int current;
        }
    }
}
