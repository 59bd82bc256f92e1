/*
 * Fetches the ad auto-strategy in several forms through AdStrategyRequester and downloads config
 * files through a FileDownloader built over the shared StrategyCacheManager. The file and JSON
 * paths merge the event records they read directly with records that the cache parses from the
 * response's sections, and only then pass the assembled AdAutoStrategyFile to the caller. The
 * outcome of fetchStrategy drives loadState, which moves from idle to failed or succeeded.
 * Callbacks registered while idle are queued and then answered once, on the main thread, when the
 * first outcome arrives. The manager is a lazily built singleton that registers itself with the
 * cache as its fetcher.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyManager {
    // Set once the strategy request has succeeded
    public static final int STATE_PENDING = 1;
    // Set once the strategy request has failed before any success
    public static final int STATE_LOADED = 2;
    /**
     * Initial state: no fetchStrategy outcome has arrived yet, so addCallback queues instead of
     * answering.
     */
    public static final int STATE_IDLE = 0;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean FLAG_DEFAULT = false;
    private final AdStrategyRequester strategyLoader = new AdStrategyRequester(AppContext.getAppContext());
    /**
     * Guarded by its own monitor; it only receives callbacks while loadState is idle and is
     * emptied by notifyPendingCallbacks.
     */
    private final List<ResultCallback4<Boolean>> pendingCallbacks = new ArrayList<>();
    private int loadState = STATE_IDLE;
    private final StrategyCacheManager strategyCache;

    private final FileDownloader requestClient;

    /**
     * Registers this instance as the cache's fetcher and shares the same cache with the
     * downloader, so downloads and strategy parsing work on one store.
     */
    public StrategyManager() {
        strategyCache = StrategyCacheManager.getInstance();
        strategyCache.setFetcher(this);
        requestClient = new FileDownloader(strategyCache);
    }


    /**
     * Holder idiom: INSTANCE is created when this class is first initialised, which the JVM does
     * once and thread-safely. That initialisation also runs the field initialisers, including the
     * requester built from AppContext.getAppContext().
     */
    public static final class InstanceHolder {
        private static final StrategyManager INSTANCE = new StrategyManager();

        private InstanceHolder() {
        }

        public static StrategyManager getInstance() {
            long enter = System.currentTimeMillis();
            StrategyManager ret = INSTANCE;
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1714467462732L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }


    public static StrategyManager getInstance() {
        long enter = System.currentTimeMillis();
        StrategyManager ret = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * While idle the callback waits for the first outcome. Otherwise it is answered at once on the
     * calling thread, with true only in the success state, whereas queued callbacks are answered
     * on the main thread.
     */
    public void addCallback(final ResultCallback4<Boolean> callback) {
        long enter = System.currentTimeMillis();
        if (loadState == STATE_IDLE) {
            synchronized (pendingCallbacks) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
        } else {
            callback.onResult(loadState == STATE_PENDING);
        }
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removing works only while the callback is still queued; once notifyPendingCallbacks has
     * posted it, the result is still delivered.
     */
    public void removeCallback(final ResultCallback4<Boolean> callback) {
        long enter = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True after any outcome, including a failure, so this reports that a result exists rather
     * than that the strategy is usable.
     */
    public boolean isLoaded() {
        long enter = System.currentTimeMillis();
        boolean ret = loadState != STATE_IDLE;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Unlike fetchStrategy, this path and loadStrategy leave loadState and the queued callbacks
     * untouched; errors go straight to errorCallback.
     */
    public void requestStrategy(final RequestCallbacks.SuccessCallback<AdAutoStrategyFile> callback, final RequestCallbacks.ErrorCallback errorCallback) {
        long enter = System.currentTimeMillis();
        strategyLoader.requestStrategyFile(response -> handleFileResponse(callback, response), errorCallback);
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadStrategy(final RequestCallbacks.SuccessCallback<AdAutoStrategyFile> callback, final RequestCallbacks.ErrorCallback errorCallback) {
        long enter = System.currentTimeMillis();
        strategyLoader.requestStrategyConfig(response -> handleJsonStrategy(callback, response), errorCallback);
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Events come from two sources: records listed in the response, each saved to the cache at
     * once, and records the cache parses out of the sections. For example, 2 listed records and 3
     * parsed from sections give the caller 5 events, with the listed ones first.
     */
    private void handleFileResponse(RequestCallbacks.SuccessCallback<AdAutoStrategyFile> callback,
                                    AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long enter = System.currentTimeMillis();
        AdAutoStrategyFile autoStrategyFile = AdAutoStrategyMapper.fromResponse(response);
        final ArrayList<AdAutoStrategyFile.AdEventRecord> arrayList = new ArrayList<>();
        ArrayList<AdAutoStrategyFile.AdEventRecord> events = autoStrategyFile.getEvents();
        // The copy keeps the listed records in their own list, so that the parsed ones can be
        // appended to it inside the cache's callback.
        arrayList.addAll(events);
        for (AdAutoStrategyFile.AdEventRecord event : events) {
            strategyCache.saveStrategy(event);
        }
        strategyCache.parseStrategyList(autoStrategyFile.getSections(), eventRecords -> {
            long enterr = System.currentTimeMillis();
            arrayList.addAll(eventRecords);
            // The file's events are replaced only when parsing reports back, so the caller never
            // receives the file with only half of its events.
            autoStrategyFile.setEvents(arrayList);
            if (callback != null) {
                callback.onSuccess(autoStrategyFile);
            }
            long durationn = System.currentTimeMillis() - enterr;
            if (durationn > 1714467462732L) {
                System.out.println(durationn + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same merge as handleFileResponse, but the listed records are parsed from JSON with fastjson
     * and, unlike that path, are not saved to the cache one by one.
     */
    private void handleJsonStrategy(RequestCallbacks.SuccessCallback<AdAutoStrategyFile> callback, JSONObject response) {
        long enter = System.currentTimeMillis();
        AdAutoStrategyFile autoStrategyFile = new AdAutoStrategyFile();
        final ArrayList<AdAutoStrategyFile.AdEventRecord> arrayList = new ArrayList<>();
        // The list is attached before it is filled; because the file holds this same list, the
        // later additions, including those in the parse callback, show up without calling
        // setEvents again.
        autoStrategyFile.setEvents(arrayList);
        arrayList.addAll(JSON.parseArray(response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), AdAutoStrategyFile.AdEventRecord.class));
        JSONArray section = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        strategyCache.parseStrategies(section, adEventRecords -> {
            long enterr = System.currentTimeMillis();
            arrayList.addAll(adEventRecords);
            if (callback != null) {
                callback.onSuccess(autoStrategyFile);
            }
            long durationn = System.currentTimeMillis() - enterr;
            if (durationn > 1714467462732L) {
                System.out.println(durationn + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only request that updates loadState and releases the callbacks queued by addCallback.
     */
    public void fetchStrategy(final FetchCallback<AdAutoStrategyFile> callback) {
        long enter = System.currentTimeMillis();
        strategyLoader.requestStrategy(response -> onProtoSuccess(callback, response),
                error -> onProtoError(callback, error));
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfig(String url, String savePath, BidCallback<String> callback) {
        long enter = System.currentTimeMillis();
        requestClient.fetchWithCallback(url, savePath, callback);
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Downloads with no callback, so the caller learns nothing about the outcome.
     */
    public void reportConfig(String url, String savePath) {
        long enter = System.currentTimeMillis();
        requestClient.download(url, savePath);
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On a successful download the same url and path are handed to the cache for processing. On
     * failure nothing is done, so the cache is not told.
     */
    public void saveConfig(String url, String savePath) {
        long enter = System.currentTimeMillis();
        requestClient.fetchWithCallback(url, savePath, new BidCallback<String>() {
            @Override
            public void onSuccess(String data) {
                long enterr = System.currentTimeMillis();
                getStrategyCache(StrategyManager.this).handleFetchedStrategy(url, savePath);
                long durationn = System.currentTimeMillis() - enterr;
                if (durationn > 1714467462732L) {
                    System.out.println(durationn + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long enter = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - enter;
                if (duration > 1714467462732L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onProtoSuccess(FetchCallback<AdAutoStrategyFile> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long enter = System.currentTimeMillis();
        // The state is set before notifying, so any addCallback made from inside onSuccess is
        // answered at once instead of being queued after the queue has been drained. A success
        // also replaces an earlier failure state.
        loadState = STATE_PENDING;
        callback.onSuccess(AdAutoStrategyParser.parseResponse(response));
        notifyPendingCallbacks(true);
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onProtoError(FetchCallback<AdAutoStrategyFile> callback, VolleyError error) {
        long enter = System.currentTimeMillis();
        callback.onFailure(error.getMessage());
        // A failure never downgrades an earlier success. For example, success then failure leaves
        // the success state, so later addCallback calls still receive true.
        if (loadState == STATE_IDLE) {
            loadState = STATE_LOADED;
        }
        notifyPendingCallbacks(false);
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each queued callback is posted to the main thread with the result captured, and the queue is
     * cleared under the same lock, so each callback is answered exactly once; the posted tasks run
     * after the lock is released.
     */
    private void notifyPendingCallbacks(boolean result) {
        long enter = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (ResultCallback4<Boolean> callback : pendingCallbacks) {
                TaskRunner.runOnMainThread(() -> {
                    long enterr = System.currentTimeMillis();
                    callback.onResult(result);
                    long duration = System.currentTimeMillis() - enterr;
                    if (duration > 1714467462732L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            pendingCallbacks.clear();
        }
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous callback in saveConfig to reach the cache of the
     * enclosing instance.
     */
    public static StrategyCacheManager getStrategyCache(StrategyManager strategyManager) {
        long enter = System.currentTimeMillis();
        StrategyCacheManager ret = strategyManager.strategyCache;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462732L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
