// Stand-in for the CSJ content (short-drama) SDK (not served): drama requests answer from a small catalogue of plain dramas; widgets are plain fragments.
package com.bytedance.sdk.dp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IDPWidgetFactory {
    static final int CATALOGUE = 20, EPISODES = 10;

    static DPDrama drama(long id) {
        DPDrama d = new DPDrama();
        d.id = id;
        d.title = "drama " + id;
        d.type = "type " + id % 3;
        d.total = EPISODES;
        d.index = 1;
        return d;
    }

    /**
     * Any id gets a made-up drama here; onError is never called.
     */
    public void requestDrama(List<Long> ids, DramaCallback cb) {
        List<DPDrama> list = new ArrayList<>();
        for (Long id : ids) list.add(drama(id));
        DPSdk.post(() -> cb.onSuccess(list, new HashMap<>()));
    }

    public void requestAllDrama(int page, int size, boolean order, DramaCallback cb) {
        List<DPDrama> list = new ArrayList<>();
        // Page 2 of size 8 gives ids 9 to 16; page 3 gives 17 to 20.
        long from = (long) Math.max(0, page - 1) * size;
        for (long i = from; i < CATALOGUE && i - from < size; i++) list.add(drama(i + 1));
        DPSdk.post(() -> cb.onSuccess(list, new HashMap<>()));
    }

    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams p) { return new IDPWidget(p.detailConfig == null ? null : p.detailConfig.listener, p.index, p.id); }

    public IDPWidget createDraw(DPWidgetDrawParams p) { return new IDPWidget(p.listener, 0); }

    public IDPWidget createNewsTabs(DPWidgetNewsParams p) { return new IDPWidget(p.listener, 0); }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams p) { return new IDPWidget(p.listener, 0); }

    public interface DramaCallback {
        void onError(int code, String msg);
        void onSuccess(List<DPDrama> list, Map<String, Object> info);
    }
}
