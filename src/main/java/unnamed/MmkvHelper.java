/*
 * Fetches the MMKV store registered under a name through MmkvStore.getStore, timing the call and
 * printing the elapsed milliseconds past a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {

  public static MMKV openMmkv(String name) {
    long startTime = System.currentTimeMillis();
    MMKV result = MmkvStore.getStore(name);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1714467462950L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
