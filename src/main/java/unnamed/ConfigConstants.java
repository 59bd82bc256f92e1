/*
 * Shared constants: one key produced by StringDecoder and three integer codes, two of which are
 * equal (1090).
 */
package unnamed;

public interface ConfigConstants {
    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    int codeMain = 1090;
    int codeSecondary = 1090;
    int codeTertiary = 1080;
}
