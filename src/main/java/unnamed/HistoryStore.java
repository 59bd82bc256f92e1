/*
 * Keeps a newest-first list of AdInfo2 records as one JSON string in an MMKV store. addRecord
 * hands work to TaskExecutor, which loads the list, prepends the entry and writes the whole list
 * back; the storage helpers are static, and the singleton serves as the entry point.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {
   private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String historyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

   public static HistoryStore getInstance() {
      return Holder.getInstance();
   }

   private static void addToHistory(AdInfo2 entry) {
      List<AdInfo2> adInfo2s = loadHistory();
      // A missing store, empty value or unparsable JSON all yield null, so the old history is
      // replaced by a one-element list.
      if (adInfo2s == null) {
         adInfo2s = new ArrayList<>();
      }

      // Index 0 keeps newest first; nothing trims the list, so it grows by one each call.
      adInfo2s.add(0, entry);
      saveHistory(adInfo2s);
   }

   private static List<AdInfo2> loadHistory() {
      MMKV kv = MmkvProvider.getInstance().getMmkv(storeId);
      if (kv != null) {
         try {
            String history = kv.decodeString(historyKey, "");
            if (!TextUtils.isEmpty(history)) {
               List<AdInfo2> list = JSON.parseArray(history, AdInfo2.class);
               return list;
            }
         } catch (Exception e) {
            return null;
         }
      }

      return null;
   }

   private static void saveHistory(List<AdInfo2> data) {
      MMKV kv = MmkvProvider.getInstance().getMmkv(storeId);
      // If the store is unavailable the write is dropped silently.
      if (kv != null) {
         kv.encode(historyKey, JSON.toJSONString(data));
      }
   }

   private HistoryStore() {
      MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   public void addRecord(final AdInfo2 entry) {
      TaskExecutor.getInstance().execute(new Runnable() {
         public void run() {
            HistoryStore.addToHistory(entry);
         }
      });
   }

   public static class Holder {
      private static final HistoryStore INSTANCE = new HistoryStore();

      private Holder() {
      }

      public static HistoryStore getInstance() {
         return Holder.INSTANCE;
      }
   }
}
