/*
 * Tracks one ad slot's load lifecycle in a single mutable HttpResponse2 record and reports it
 * through ReportBuilder at several stages. startLoad stamps a start time, generates a request id
 * through initRecord and reports event data. performLoad stamps stop and end times, copies
 * position settings, derives retries, flag and error code, then reports a request.
 * handleLoadResult and handleFallbackLoad close a round through processResult, which commits the
 * strategy node as a media event. Most stages do nothing until the record has a request id and the
 * global exposure flag is on; the initialized and loading flags decide when ensureLoaded generates
 * a new id and dispatches a load.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance serves one slot id and creates its record once, in the constructor; every method
 * then mutates that same object in place, and reset clears it without replacing it.
 */
public class AdLoadController4 {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written into the record's author field at construction and again in fillRecordFromConfig,
     * and used in getStartTime's log line.
     */
    private final String slotId;
    /**
     * The one record every stage writes to and reports; getAdRecord returns this live object, not
     * a snapshot.
     */
    private final HttpResponse2 adRecord;
    /**
     * Set by initRecord and by performLoad's compareAndSet, cleared by processResult when it
     * commits and by release; while it is false, ensureLoaded generates a new request id.
     */
    private final AtomicBoolean initialized;
    /**
     * Set only after performLoad passes its request-id and insId checks, cleared by processResult
     * and release; ensureLoaded dispatches a load whenever this or initialized is false.
     */
    private final AtomicBoolean loading;
    /**
     * Null until the first recordLoadStart call that passes the exposure check; later calls keep
     * the first value, and reset sets it back to null.
     */
    private Long loadStartTime;
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_DONE = 1;

    /**
     * The record's author is the slot id from the start, so reports made before
     * fillRecordFromConfig still carry it.
     */
    public AdLoadController4(String slotId) {
        this.slotId = slotId;
        this.adRecord = new HttpResponse2();
        this.adRecord.setAuthor(slotId);
        this.initialized = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Stored directly on the record; reset puts it back to 0.
     */
    public void setLoadTimeout(long timeout) {
        long start = System.currentTimeMillis();
        this.adRecord.setTimeout(timeout);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A result with code 701 returns without touching the record. Any other result, including
     * null, takes the reporting path.
     */
    public void handleLoadResult(AdBlocker controller, AdLoader loader, ResultEntry result) {
        long start = System.currentTimeMillis();
        if (result != null && result.getCode() == 701) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467462916L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Without a request id, or with exposure off, the outcome is only logged and nothing
            // is committed.
            if (this.adRecord.getVersion() == null || !AppBootstrap.getConfig().isExposureFlag()) {
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (loader != null) {
                    // Loader ratio2 goes into the record's weight and loader weight into its
                    // score; performLoad and handleFallbackLoad use the same mapping.
                    this.adRecord.setWeight(loader.getAdInfo().getRatio2());
                    this.adRecord.setScore(loader.getAdInfo().getWeight());
                }

                // Enabled false marks this path; handleFallbackLoad sets it true. A null result
                // leaves the code and url from earlier rounds in place.
                this.adRecord.setEnabled(false);
                if (result != null) {
                    this.adRecord.categorizeCode(result.getCode());
                    this.adRecord.setUrl(result.getLabel());
                }
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Commits the node unless processResult takes its status-500 branch, which depends
                // on the status code left by categorizeCode.
                this.processResult(controller);
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467462916L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Returns the request id, which stays null until initRecord has run at least once.
     */
    public String getVersion() {
        long start = System.currentTimeMillis();
        String version = this.adRecord.getVersion();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return version;
    }

    /**
     * Shares handleLoadResult's guard: no request id or exposure off means log only.
     */
    public void handleFallbackLoad(AdBlocker controller, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (this.adRecord.getVersion() == null || !AppBootstrap.getConfig().isExposureFlag()) {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (loader != null) {
                this.adRecord.setWeight(loader.getAdInfo().getRatio2());
                this.adRecord.setScore(loader.getAdInfo().getWeight());
            }

            // Enabled true, category 0 and an empty url separate this path from handleLoadResult.
            // Status 200 means processResult never takes its 500 branch from here, so this call
            // always commits the node.
            this.adRecord.setEnabled(true);
            this.adRecord.setCategory(0);
            this.adRecord.setStatusCode(200);
            this.adRecord.setUrl("");
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.processResult(controller);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Restores per-round defaults: level 2, index and ratio -1, retries 0, and null marked and end
     * time, so performLoad captures them afresh. The request id, subtitle, author, token and both
     * atomic flags are left untouched.
     */
    public void reset() {
        long start = System.currentTimeMillis();
        this.adRecord.setTimeout(0L);
        this.loadStartTime = null;
        this.adRecord.setLevel(2);
        this.adRecord.setMarked(null);
        this.adRecord.setEndTime(null);
        this.adRecord.setIndex(-1);
        this.adRecord.setWeight(0.0D);
        this.adRecord.setScore(0.0D);
        this.adRecord.setRatio(-1.0D);
        this.adRecord.setDescription("");
        this.adRecord.setHeader("");
        this.adRecord.setRetries(0);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The same instance the controller keeps mutating, so a caller that holds it sees later
     * changes.
     */
    public HttpResponse2 getAdRecord() {
        long start = System.currentTimeMillis();
        HttpResponse2 result = this.adRecord;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * accountId is only logged. Before recordLoadStart has run, or after reset, this returns the
     * current uptime, so an elapsed time a caller computes from it comes out near zero.
     */
    public long getStartTime(String accountId) {
        long start = System.currentTimeMillis();
        long startTime = this.loadStartTime != null ? this.loadStartTime : SystemClock.uptimeMillis();
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + accountId + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return startTime;
    }

    /**
     * config must be non-null, since it is dereferenced at once; insId goes into the note field,
     * which processResult later reads as a position-state key.
     */
    public void fillRecordFromConfig(PositionConfigBean config, String insId) {
        long start = System.currentTimeMillis();
        this.adRecord.setAuthor(this.slotId);
        this.adRecord.setLabel(config.getAdPosName());
        this.adRecord.setRank(config.getAdPositionType());
        this.adRecord.setBody(config.getAdPositionTypeName());
        this.adRecord.setSummary(config.getVAdPosId());
        this.adRecord.setContentType(config.getVadPosName());
        this.adRecord.setMessage(config.getStgId());
        this.adRecord.setTitle(config.getStgName());
        this.adRecord.setPath(config.getCrowdId());
        this.adRecord.setNote(insId);
        PositionConfigBean.PositionConfigItem item = null;
        // Only the last adConfig entry supplies the priority: with three entries, index 2 is read.
        // A null or empty list leaves the priority at 0.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            item = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }

        int priorityS = item != null ? item.getPriorityS() : 0;
        this.adRecord.setPriority(priorityS);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Code 0 only switches the exposure flag on, and only when the config exists and bootstrap has
     * finished; it never calls startLoad, since that takes code 1.
     */
    public void enableExposure(String insId) {
        long start = System.currentTimeMillis();
        this.notifyStrategyResult(0, insId);
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A null result or an empty strategy id leaves the stored subtitle unchanged.
     */
    public void updateAutoStrategy(AutoStrategyManager.StrategyResult strategyResult) {
        long start = System.currentTimeMillis();
        String strategyId;
        if (strategyResult != null) {
            strategyId = strategyResult.strategyId;
        } else {
            strategyId = null;
        }

        if (TextUtils.isEmpty(strategyId)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467462916L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Only overwrite the stored strategy id when it actually changed
        String current = this.adRecord.getSubtitle();
        if (TextUtils.isEmpty(current) || !strategyId.equals(current)) {
            this.adRecord.setSubtitle(strategyId);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Level 0 marks the auto strategy, against 1 in applyBidStrategy and 2 after reset. Unlike
     * updateAutoStrategy, this overwrites the subtitle even with a null or empty id.
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        this.adRecord.setLevel(0);
        this.adRecord.setSubtitle(config.getAutoStrategyId());
        this.adRecord.setCount(config.getAutoStrategyType());
        boolean hasItems = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        // Retries becomes 1 when the config has ad items and 2 when it has none; performLoad reads
        // the 1 to decide how to clear ratio, header and description when no position format is
        // available.
        if (hasItems) {
            this.setStateReady();
        } else {
            this.setStateFailed();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same steps as applyAutoStrategy, except the level is 1.
     */
    public void applyBidStrategy(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        this.adRecord.setLevel(1);
        this.adRecord.setSubtitle(config.getAutoStrategyId());
        this.adRecord.setCount(config.getAutoStrategyType());
        boolean hasItems = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasItems) {
            this.setStateReady();
        } else {
            this.setStateFailed();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Retries 1 is the value performLoad checks when no position format is available; performLoad
     * itself may later overwrite retries with 3 or 4.
     */
    public void setStateReady() {
        long start = System.currentTimeMillis();
        this.adRecord.setRetries(1);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Commits the given node with no exposure or request-id check, unlike the load-result paths.
     */
    public void reportResult(WaterfallSlot node) {
        long start = System.currentTimeMillis();
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.commitNode(node);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Retries 2 sends performLoad's fallback branch to a ratio of 0 instead of -1.
     */
    public void setStateFailed() {
        long start = System.currentTimeMillis();
        this.adRecord.setRetries(2);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A non-empty token is stored even while exposure is off; the rest needs the exposure flag.
     */
    public void startLoad(String token) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(token)) {
            this.adRecord.setToken(token);
        }

        if (!AppBootstrap.getConfig().isExposureFlag()) {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467462916L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Uses uptime, the same clock performLoad uses for the stop time. A start of 1000 and
            // a stop of 3500 give an elapsed time of 2500 ms.
            this.adRecord.setStartTime(SystemClock.uptimeMillis());
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each call generates a fresh request id and overwrites any earlier one, before the
            // event data is reported.
            this.initRecord();
            ReportBuilder.reportEventData(this.adRecord);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467462916L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * With exposure off, nothing happens: no load is dispatched and no start time is recorded.
     */
    public void recordLoadStart(AdBlocker controller, String positionId, String insId) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.getConfig().isExposureFlag()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467462916L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Runs before the start time is taken, so a dispatch triggered here may perform a
            // whole load (performLoad) first.
            this.ensureLoaded(controller);
            // Only the first call after construction or reset records a time; later calls just log
            // the stored time next to the current uptime.
            if (this.loadStartTime == null) {
                long startTime = SystemClock.uptimeMillis();
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + insId + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
                this.loadStartTime = startTime;
            } else {
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + insId + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadStartTime);
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467462916L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void performLoad(AdBlocker controller) {
        long start = System.currentTimeMillis();
        // All three are read before notifyStrategyResult runs; a null strategy gives an empty
        // insId, which stops the load below.
        AdLoader lastAdLoader = controller.getCurrentLoader();
        AdSlotState adSlotState = controller.getPendingResult();
        WaterfallSlot adMixChainData = controller.getAdStrategy();
        String insId = adMixChainData != null ? adMixChainData.getInsId() : "";
        // Code 1 turns exposure on and, when there is no request id yet, calls startLoad with the
        // content url as token, which creates the id that the next check needs. If bootstrap has
        // not finished, no id is made and only a log line follows.
        this.notifyStrategyResult(1, this.extractString(adSlotState));
        if (this.adRecord.getVersion() == null) {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467462916L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Without an insId there is no position state to look up, so the load ends here and
            // loading stays false.
            if (TextUtils.isEmpty(insId)) {
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1714467462916L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                // Once loading is true and initialized is true as well, ensureLoaded stops
                // dispatching further loads.
                this.loading.set(true);
                long currentTimeMillis = SystemClock.uptimeMillis();
                // The stop time moves on every call; the end time is kept from the first call
                // until reset clears it.
                this.adRecord.setStopTime(currentTimeMillis);
                if (this.adRecord.getEndTime() == null) {
                    this.adRecord.setEndTime(currentTimeMillis);
                }

                long time = this.adRecord.getStopTime() - this.adRecord.getStartTime();
                long loadDuration = this.adRecord.getDuration();
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadDuration);
                // getPositionState is assumed to return a non-null state for this insId; only its
                // owner may be null.
                AdPositionConfig adPositionConfig = controller.getPositionState(insId).getOwner();
                // A non-empty format counts as a usable position config and overwrites weight,
                // score, ratio, header and description. Otherwise retries 1 clears them to -1 and
                // empty strings, and any other retries value sets the ratio to 0 only.
                if (adPositionConfig != null && !TextUtils.isEmpty(adPositionConfig.getFormat())) {
                    this.adRecord.setWeight(adPositionConfig.getRatio2());
                    this.adRecord.setScore(adPositionConfig.getWeight());
                    this.adRecord.setRatio(adPositionConfig.getRatio3());
                    this.adRecord.setHeader(adPositionConfig.getFormat());
                    this.adRecord.setDescription(adPositionConfig.getBounds());
                } else if (this.adRecord.getRetries() == 1) {
                    this.adRecord.setRatio(-1.0D);
                    this.adRecord.setHeader("");
                    this.adRecord.setDescription("");
                } else {
                    this.adRecord.setRatio(0.0D);
                }

                // The flag stays false unless the controller is active and already has a current
                // loader.
                this.adRecord.setFlag(false);
                boolean isActive = (new AdBlocker.ControllerBridge(controller)).isActive();
                // Active controller: retries 4 and flag true when a current loader exists, retries
                // 3 without one, and error code -2 in both cases. Inactive: the error code comes
                // from walking the strategy chain.
                if (isActive) {
                    if (lastAdLoader != null) {
                        this.adRecord.setFlag(true);
                        this.adRecord.setRetries(4);
                    } else {
                        this.adRecord.setRetries(3);
                    }

                    this.adRecord.setErrorCode(-2);
                } else {
                    long tempDuration = System.currentTimeMillis();
                    int result = this.computeErrorCode(controller.getAdStrategy());
                    this.adRecord.setErrorCode(result);
                    long tempDuration2 = System.currentTimeMillis() - tempDuration;
                    LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adRecord.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempDuration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // The marked value is taken once per round, so it keeps the flag from the first
                // load after reset.
                if (this.adRecord.getMarked() == null) {
                    this.adRecord.setMarked(this.adRecord.getFlag());
                }

                // compareAndSet makes only the first load after initialized was cleared, for
                // example by processResult, generate a new request id; other calls keep the
                // current id.
                if (this.initialized.compareAndSet(false, true)) {
                    LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.initRecord();
                }

                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ReportBuilder.reportRequest(this.adRecord);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1714467462916L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }

    /**
     * Processes a finished load round: it stores the chain's error code as the record's index,
     * then commits the node and clears both flags, unless the position is parked as cached.
     */
    private void processResult(AdBlocker controller) {
        long start = System.currentTimeMillis();
        boolean cached = false;
        // Only status 500 with a non-empty note, the insId from fillRecordFromConfig, whose
        // position state is not running counts as cached. That state is then set active and the
        // node is not committed.
        boolean isRequestFailed = this.adRecord.getStatusCode() == 500;
        if (isRequestFailed) {
            String label = this.adRecord.getNote();
            if (!TextUtils.isEmpty(label)) {
                Snapshot state = controller.getPositionState(label);
                if (!state.isRunning()) {
                    cached = true;
                    state.setActive(true);
                }
            }
        }

        // The index is written whether or not the round is cached.
        this.adRecord.setIndex(this.computeErrorCode(controller.getAdStrategy()));
        if (!cached) {
            // Clearing both flags makes the next ensureLoaded generate a new id and dispatch
            // again, and the next performLoad generate one through compareAndSet.
            this.loading.set(false);
            this.initialized.set(false);
            this.commitNode(controller.getAdStrategy());
        } else {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only routes ensureLoaded to performLoad, with one extra log line.
     */
    private void dispatchLoad(AdBlocker controller) {
        long start = System.currentTimeMillis();
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.performLoad(controller);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The size field holds the result code derived from the node (-1, -2 or a node type) and is
     * set before the media event is reported, so the report carries the current value.
     */
    private void commitNode(WaterfallSlot node) {
        long start = System.currentTimeMillis();
        this.adRecord.setSize(this.computeResultCode(node));
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReportBuilder.reportMediaEvent(this.adRecord);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Both codes switch exposure on when the config exists and bootstrap has finished. Only code 1
     * with an empty request id also starts a load; insId is passed on as startLoad's token.
     */
    private void notifyStrategyResult(int code, String insId) {
        long start = System.currentTimeMillis();
        AdConfig5 config = AppBootstrap.getConfig();
        if (config != null && AppBootstrap.isInitialized()) {
            config.setExposureFlag(true);
            if (code == 1 && TextUtils.isEmpty(this.adRecord.getVersion())) {
                this.startLoad(insId);
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Initialises the record and dispatches a load unless both flags are already set
    private void ensureLoaded(AdBlocker controller) {
        long start = System.currentTimeMillis();
        boolean isDataReady = this.initialized.get();
        boolean isLoadActive = this.loading.get();
        // Both flags true: nothing. Initialized false: a new id, then a dispatch. Initialized true
        // but loading false: a dispatch that keeps the current id.
        if (!isDataReady || !isLoadActive) {
            if (!isDataReady) {
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.initRecord();
            } else {
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.dispatchLoad(controller);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Each call replaces the request id with a newly generated one and marks the record
     * initialized.
     */
    private void initRecord() {
        long start = System.currentTimeMillis();
        this.adRecord.setVersion(RequestIdGenerator.generateRequestId());
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adRecord.getVersion());
        this.initialized.set(true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467462916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Null gives -1, a node that unwraps to null gives -2, and an AdChainLoader gives -1; any
     * other node is walked link by link.
     */
    public int computeResultCode(WaterfallSlot node) {
        long startTime = System.currentTimeMillis();
        LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (node == null) {
            LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462916L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        } else {
            node = this.unwrapNode(node);
            if (node == null) {
                LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714467462916L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -2;
            } else if (node instanceof AdChainLoader) {
                LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714467462916L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -1;
            } else {
                int result = -1;

                // Walk the chain until a node reports a usable type
                while (true) {
                    LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getType());
                    if (node.isEmpty()) {
                        result = node.getType();
                        LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }

                    boolean isLastNode = node.getNext() == null;
                    boolean isNodeLoading = node.isLoading();
                    if (isLastNode && isNodeLoading) {
                        LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1714467462916L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return -1;
                    }

                    if (node.isFilled()) {
                        result = node.getType();
                        LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }

                    node = node.getNext();
                    if (node == null) {
                        break;
                    }
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714467462916L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }
    }

    /**
     * Returns -1 for a null node and -2 when unwrapping yields null; otherwise the walk starts
     * with a result of -2.
     */
    private int computeErrorCode(WaterfallSlot node) {
        long startTime = System.currentTimeMillis();
        LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallback = -1;
        if (node == null) {
            LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462916L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        } else {
            WaterfallSlot current = this.unwrapNode(node);
            int result = -2;
            if (current == null) {
                LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714467462916L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -2;
            } else {
                while (true) {
                    LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getType());
                    boolean isFilled = current.isFilled();
                    boolean isDisabled = current.isDisabled();
                    // A filled node ends the walk without assigning a result, so the value set
                    // before it is returned, -2 when none was set.
                    if (isFilled) {
                        LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getType());
                        break;
                    }

                    // Disabled nodes are skipped. A disabled last node sets the fallback to -2,
                    // and the null check below then returns it.
                    if (isDisabled) {
                        if (current.getNext() == null) {
                            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            fallback = -2;
                        }

                        current = current.getNext();
                    } else {
                        boolean chainBroken = !current.isChainValid();
                        // Completion counts as 0 when the original, unwrapped argument is skipped
                        // or the current node is an AdSlotHandler; the skipped check is not made
                        // on the current node.
                        if (current.isCompleted() && (node.isSkipped() || current instanceof AdSlotHandler)) {
                            result = 0;
                            LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                            break;
                        }

                        // On an invalid chain, a skipped node reports the ad type of its first
                        // available loader, or keeps -2 when there is none; a node that is not
                        // skipped reports its own type.
                        if (chainBroken) {
                            if (current.isSkipped()) {
                                AdLoader firstFilledInfo = current.getFirstAvailable();
                                if (firstFilledInfo != null) {
                                    result = firstFilledInfo.getAdType();
                                }

                                LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                            } else {
                                result = current.getType();
                                LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                            }
                            break;
                        }

                        // Reaching the last enabled node without a decision returns the current
                        // result, -2 unless it was set earlier.
                        if (current.getNext() == null) {
                            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        }

                        current = current.getNext();
                    }

                    if (current == null) {
                        result = fallback;
                        break;
                    }
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714467462916L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }
    }

    /**
     * Only a type-0 AbstractAdChain is swapped for its getNext2 node, which may be null. The
     * argument must be non-null, which both callers check first.
     */
    private WaterfallSlot unwrapNode(WaterfallSlot node) {
        long startTime = System.currentTimeMillis();
        if (node.getType() == 0 && node instanceof AbstractAdChain) {
            node = ((AbstractAdChain) node).getNext2();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462916L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return node;
    }

    /**
     * A null slot state gives null, which performLoad passes on as the token.
     */
    private String extractString(AdSlotState adSlotState) {
        long startTime = System.currentTimeMillis();
        String result = adSlotState != null ? adSlotState.getContentUrl() : null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462916L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    /**
     * A null match gives a null strategy id, which updateAutoStrategy ignores.
     */
    public void onRegionMatched(RegionFinder.RegionMatch m) {
        AutoStrategyManager.StrategyResult r = new AutoStrategyManager.StrategyResult();
        r.strategyId = m != null ? m.text : null;
        updateAutoStrategy(r);
    }
    /**
     * Reports the record as it stands, without recomputing the size that commitNode sets.
     */
    public void flush() { ReportBuilder.reportMediaEvent(adRecord); }
    /**
     * reset leaves the request id in place, so version checks still pass afterwards; clearing both
     * flags makes the next ensureLoaded generate a new id and dispatch a load.
     */
    public void release() { reset(); loading.set(false); initialized.set(false); }
}
