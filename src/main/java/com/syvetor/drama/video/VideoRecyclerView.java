/*
 * Hosts a vertically paged, pull-to-refresh video feed: a RecyclerView paged one item at a time by
 * ViewPagerLayoutManager and fed by ListVideoAdapter, with a single shared MyVideoView that is
 * moved into whichever page is current. Page changes arrive through the callback methods
 * (onInitComplete, onPageSelected) or by command (pageSelect, pageSelectByCmd). They flow through
 * pausePage, resumePage, startPlayVideo and onPageChanged, with mCurPos holding the current
 * adapter position. Items come from saved preferences or from DramaNetModel via requestData, which
 * replaces or appends to the adapter list and records recent exam ids. Lifecycle hooks pause
 * playback and persist the unanswered tail of the list, and detaching releases the player and
 * adapter.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.MainThreadHelper;
import unnamed.DebugConfig;
import unnamed.ToastHelper;
import unnamed.VideoPageCallback;
import unnamed.SharedPrefsManager;
import unnamed.ResultCallback;
import unnamed.AppContextHolder;
import unnamed.PreloadCache;
import unnamed.VideoLifecycleListener;
import unnamed.StringDecoder;
import unnamed.Callbacks;
import unnamed.ViewParentHelper;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class VideoRecyclerView extends SwipeRefreshLayout implements VideoPageCallback,
        MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener, VideoLifecycleListener {

    private WebView webView;
    private RecyclerView mRecyclerView;
    private ListVideoAdapter listVideoAdapter;
    /**
     * The one player shared by every page; startPlayVideo releases it, detaches it from its
     * previous container and adds it into the current holder's mPlayerContainer.
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    private TikTokController mController;
    /**
     * Taken from the init bean and set to false on the first successful user-info response in
     * requestData.
     */
    private boolean isNewly;
    /**
     * Exam ids of loaded videos, oldest first, held to at most 100 by saveRecentVideoIds; guarded
     * by recentVideoIdLock and snapshotted as a JSONArray by getIdsJsonArray.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();
    /**
     * Count of unanswered type 1 videos that getReturnPos looks for before choosing a return
     * point, and the number of newest records removeLastIntervalResumeIds trims.
     */
    private int answerInterval;
    /**
     * Gates both restoring the list from preferences in getData and writing it back in
     * setNonAnswerListSp.
     */
    private boolean isSaveList;
    /**
     * Per-video order records whose key is the exam id as a string; getVideoOrder drops the oldest
     * entry before each lookup once the size reaches 100. Guarded by alreadyResumeVideoIdLock.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    private final Object alreadyResumeVideoIdLock = new Object();
    /**
     * Current adapter position, -1 until the first page is selected; written in onPageChanged and
     * read by almost every page operation.
     */
    private int mCurPos = -1;
    /**
     * Set once page 0 has been resumed after app init; onResume does nothing until then.
     */
    private boolean isLaunchStatus;
    /**
     * Guard that makes overlapping requestData calls return at once; reset on success, on error
     * and in the catch path.
     */
    private boolean isRequestData;
    /**
     * When set, onInitComplete resumes at returnPos instead of page 0 and clears the flag.
     */
    private boolean isScrollReturn;
    private int returnPos = 0;
    /**
     * While true, a player reaching state 3 in onPlayStateChanged is paused immediately.
     */
    private boolean isOnPause;
    /**
     * resumeVideo only resumes the player while this is true; setVideoShow toggles it.
     */
    private boolean isVideoShow = true;
    /**
     * Set by enterVideo once the selected position's order resolves, and cleared from
     * onPlayStateChanged for states -1 and 3.
     */
    private boolean waitPlayVideo = false;
    private int waitPlayVideoPos = 0;
    /**
     * Callbacks waiting for the order of a video that has no record yet, grouped by adapter
     * position.
     */
    private final Map<Integer, List<ResultCallback<Long>>> waitgetVideoOrder = new HashMap<>();

    /**
     * Forwards a touch event into the SwipeRefreshLayout's own dispatch path.
     */
    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
    }

    /**
     * The background is made transparent so whatever sits behind this layout shows through; all
     * setup is done in initView.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean videoInitBean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, videoInitBean);
    }

    /**
     * Copies the init bean values first because getData reads isSaveList; the RecyclerView and
     * adapter must exist before getData touches listVideoAdapter, and the player and refresh
     * listener are set up before any data is requested.
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean videoInitBean) {
        this.webView = webView;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + videoInitBean;
        answerInterval = videoInitBean.getAnswerInterval();
        isNewly = videoInitBean.isNewly();
        isSaveList = videoInitBean.isSaveList();
        // Turns off the pull gesture of the SwipeRefreshLayout; requestData can still be started
        // from code.
        setEnabled(false);
        initRecyclerView(videoInitBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    /**
     * @param videoShowBean 视频
     * @param isEffective 是否可答题
     * @param isShowFinger 是否显示手势提示
     * @param isSkipReward 是否跳过奖励
     */
    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean isEffective,
                                                 boolean isShowFinger, boolean isSkipReward) {
        // 第一个答案不正确时选中第二个
        boolean isSelectRight = false;
        // Selects answer 0 when it is the correct one, otherwise answer 1; for example, if answer
        // 0 reports isCorrect false, index 1 gets select(). The answer list needs at least two
        // entries, or get throws IndexOutOfBoundsException.
        boolean isSelectLeft = videoShowBean.getAnswerVos().get(0).isCorrect();
        if (!isSelectLeft) {
            isSelectRight = true;
        }
        videoShowBean.getAnswerVos().get(isSelectRight ? 1 : 0).select();
        getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean videoActionBean) {

            }
        });
    }

    /**
     * Resolves the order through getVideoOrder first, then builds the VideoActionBean inside that
     * callback. A negative position is clamped to 0; a position past the list end leaves taskNo
     * empty and hasAd null. taskNo is passed as both the second and fourth constructor argument.
     */
    private void getVideoActionBean(final int position, ResultCallback<VideoActionBean> callback) {
        getVideoOrder(position, new ResultCallback<Long>() {
            @Override
            public void onResult(Long order) {
                // For example, position -1 is read as item 0, while position 50 in a 10-item list
                // skips the item lookup.
                int usePosition = position < 0 ? 0 : position;
                String params = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                Boolean hasAd = null;
                String taskNo = "";
                if (usePosition < listVideoAdapter.videoList.size()) {
                    VideoShowBean videoShowBean = listVideoAdapter.videoList.get(usePosition);
                    taskNo = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoShowBean.getExamId();
                    hasAd = videoShowBean.getHasAd();
                }
                VideoActionBean videoActionBean = new VideoActionBean(params, taskNo, url, taskNo, order, hasAd);
                callback.onResult(videoActionBean);
            }
        });
    }

    /**
     * An out-of-range position answers 0 at once. Otherwise the video's exam id is searched among
     * the records by string key; a hit answers synchronously with the stored order, and a miss
     * adds the callback to the list kept for that position in waitgetVideoOrder and returns
     * without answering.
     */
    private void getVideoOrder(int position, ResultCallback<Long> runnable) {
        if ((position < 0) || (position >= listVideoAdapter.videoList.size())) {
            runnable.onResult(0L);
            return;
        }
        synchronized (alreadyResumeVideoIdLock) {
            // Eviction happens on each lookup rather than on insert: with 100 records the oldest
            // is dropped before searching, so it can no longer be found.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            final AlreadyResumeVideoBean[] find = {null};
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
            int examId = videoShowBean.getExamId();
            for (AlreadyResumeVideoBean alreadyResumeVideoBean : alreadyResumeVideoBeanList) {
                if (Objects.equals(alreadyResumeVideoBean.getKey(), String.valueOf(examId))) {
                    find[0] = alreadyResumeVideoBean;
                    break;
                }
            }
            if (find[0] == null) {
                List<ResultCallback<Long>> callbacks;
                if (!waitgetVideoOrder.containsKey(position)) {
                    callbacks = new ArrayList<>();
                    waitgetVideoOrder.put(position, callbacks);
                } else {
                    callbacks = waitgetVideoOrder.get(position);
                    // containsKey can be true while the mapped value is null, so a null list is
                    // replaced too.
                    if (callbacks == null) {
                        callbacks = new ArrayList<>();
                        waitgetVideoOrder.put(position, callbacks);
                    }
                }
                callbacks.add(runnable);
            } else {
                // The callback runs while alreadyResumeVideoIdLock is still held.
                runnable.onResult(find[0].getOrder());
            }
        }
    }

    /**
     * Arms waitPlayVideo for this position only after its order has resolved; onPlayStateChanged
     * later clears the flag.
     */
    private void enterVideo(int position) {
        getVideoActionBean(position, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean videoActionBean) {
                waitPlayVideo = true;
                waitPlayVideoPos = position;
            }
        });
    }

    /**
     * When isSaveList is on, restores the saved list from settings preferences as a JSON array of
     * VideoShowBean and inserts it at the top. The network is asked for a fresh list only if the
     * adapter is still empty afterwards, for example when nothing was saved or the parse returned
     * null.
     */
    private void getData() {
        if (isSaveList) {
            String videoList = SharedPrefsManager.getSettingsPrefs(AppContextHolder.getApplication())
                    .getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            if (!TextUtils.isEmpty(videoList)) {
                List<VideoShowBean> dataList = JSON.parseArray(videoList, VideoShowBean.class);
                if (dataList != null) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    dataList.size();
                    listVideoAdapter.videoList.addAll(dataList);
                    listVideoAdapter.notifyItemRangeInserted(0, dataList.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }

    }

    /**
     * Built under the lock so the array is a snapshot of the ids at call time.
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            return new JSONArray(recentVideoIds);
        }
    }

    /**
     * Walks back from the item before currentPosition, counting only type 1 items, and stops at
     * the first answered one. Once the count reaches answerInterval, each further item sets pos to
     * currentPosition minus the count. Example: interval 2, currentPosition 5, items 4, 3, 2
     * unanswered and item 1 answered give counts 1, 2, 3, pos 3 then 2, and 2 is returned. -1
     * means fewer than answerInterval unanswered videos were found.
     */
    private int getReturnPos(int currentPosition) {
        int videoTotal = 0;
        int pos = -1;
        for (int i = currentPosition - 1; i >= 0; i--) {
            VideoShowBean data = listVideoAdapter.videoList.get(i);
            if (data.getType() == 1) {
                if (data.isAlreadyAnswer()) {
                    return pos;
                } else {
                    videoTotal++;
                    if (videoTotal >= answerInterval) {
                        pos = currentPosition - videoTotal;
                    }
                }
            }
        }
        return pos;
    }

    private boolean isAlreadyResumeVideoId(int position) {
        if ((position < 0) || (position >= listVideoAdapter.videoList.size())) {
            return false;
        }
        VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
        int examId = videoShowBean.getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return (alreadyResumeVideoBeanList.contains(examId));
        }
    }

    /**
     * lastPosition is the old mCurPos, -1 before the first page. The resume record is handled
     * first; reselecting 0 from 0 re-enters the current page; equal positions stop there; a real
     * move from a known page builds the action for waitPlayVideoPos, then mCurPos advances and
     * enterVideo arms the new page.
     */
    private void onPageChanged(int lastPosition, int selectedPosition, boolean isAlreadyAnswer) {
        addResumeBean(lastPosition, selectedPosition);
        if ((lastPosition == 0) && (selectedPosition == 0)) {
            enterVideo(mCurPos);
        }
        if (lastPosition == selectedPosition) {
            return;
        }
        if (lastPosition != -1) {
            getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean videoActionBean) {

                }
            });
        }
        mCurPos = selectedPosition;
        enterVideo(selectedPosition);
    }

    private void addResumeBean(int lastPosition, int selectedPosition) {
        if ((selectedPosition < 0) || (selectedPosition >= listVideoAdapter.videoList.size())) {
            return;
        }
        // -1 means there was no previous page, so the first selection records nothing.
        if (lastPosition == -1) {
            return;
        }
        VideoShowBean videoShowBean = listVideoAdapter.videoList.get(selectedPosition);
        int examId = videoShowBean.getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            // 查找已记录的同一视频
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.iterator();
            while (iterator.hasNext()
                    && !Objects.equals(iterator.next().getKey(), String.valueOf(examId))) {
            }
        }
    }

    /**
     * Removes up to answerInterval of the newest records from the tail through the descending
     * iterator, stopping early when the list runs out; with an interval of 3 and two records, the
     * list ends empty.
     */
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            for (int i = 0; i < answerInterval; i++) {
                if (iterator.hasNext()) {
                    iterator.next();
                    iterator.remove();
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Added as this layout's content child, filling it in both directions.
     */
    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, layoutParams);
    }

    /**
     * Sets the global VideoViewManager config, with logging only in debug builds and the ijk
     * player factory, before the player view is created. Looping is off, so each video ends
     * instead of restarting, and this class listens to both state changes and info callbacks.
     */
    private void initMyVideoView() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isDebug())
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
        //代码动态添加
        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        //可以选择不要循环播放
        mVideoView.setLooping(false);
        //监听播放状态
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);
        mController = new TikTokController(getContext());
        //这个view随便你自己这么实现嗷
        mVideoView.setVideoController(mController);
    }

    /**
     * Answer clicks from the adapter go to callBackVideoAnswerToWebView, and the vertical
     * ViewPagerLayoutManager reports page events back to this class as its listener.
     */
    private void initRecyclerView(@NonNull VideoInitBean videoInitBean) {
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(
                getContext(),
                videoInitBean);
        listVideoAdapter.setAnswerClickListener((videoShowBean, isEffective, isShowFinger, isSkipReward) -> {
            callBackVideoAnswerToWebView(videoShowBean, isEffective, isShowFinger, isSkipReward);
        });
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        viewPagerLayoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(viewPagerLayoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initRefreshLayout() {
        // A pull always reloads with isRefresh true, which replaces the list instead of appending.
        setOnRefreshListener(() -> {
            requestData(true);
        });
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    private void onRefreshComplete() {
        setRefreshing(false);
    }

    /**
     * Scans from the end of the list back to the current position (0 while mCurPos is -1), stops
     * at the first answered item, and keeps type 1 items in their original order through addFirst.
     * Example: size 6, mCurPos 2, item 4 answered: only item 5 is scanned and saved if it is type
     * 1. An empty result is written as an empty string; nothing is written when isSaveList is off.
     */
    private void setNonAnswerListSp(SharedPrefsManager sharedPreferences) {
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        LinkedList<VideoShowBean> list = new LinkedList<>();
        int position = Math.max(mCurPos, 0);
        if (isSaveList) {
            for (int i = listVideoAdapter.videoList.size() - 1; i >= position; i--) {
                if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    break;
                }
                if (listVideoAdapter.videoList.get(i).getType() == 1) {
                    list.addFirst(listVideoAdapter.videoList.get(i));
                }
            }
            if (list.isEmpty()) {
                sharedPreferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String string = JSON.toJSONString(list);
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + string;
                sharedPreferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
            }
        }
    }

    /**
     * Writes the unanswered tail, then commits; commit still runs when setNonAnswerListSp wrote
     * nothing.
     */
    private void saveVideoMessage() {
        SharedPrefsManager sharedPreferences = SharedPrefsManager.getSettingsPrefs(AppContextHolder.getApplication());
        setNonAnswerListSp(sharedPreferences);
        sharedPreferences.commit();
    }

    /**
     * Unregisters from EventBus, releases the shared player, tears down the adapter and drops the
     * WebView reference.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    /**
     * With a pending scroll-return, trims the last answerInterval records, resumes at returnPos
     * and shows the answer guide. Otherwise it waits for the app init service, then on the main
     * thread resumes page 0 and sets isLaunchStatus, which onResume checks before resuming
     * playback.
     */
    @Override
    public void onInitComplete() {
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            ComponentManager.Companion.getInstance().getAppInitService().doAfterInit(() -> {
                MainThreadHelper.post(() -> {
                    resumePage(0, true, false);
                    isLaunchStatus = true;
                });
            });
        }
    }

    /**
     * Ignores the current position and targets outside 0 to itemCount - 1. Otherwise it pauses the
     * old page, scrolls with or without animation, resumes the target with the old page's finger
     * hint, and loads more when the target is among the last three items: with 10 items, targets 7
     * to 9 call requestData(false).
     */
    private void scrollToPosByCmd(int targetPosition, boolean isScrollAnim) {
        int oldPosition = mCurPos;
        if (oldPosition == targetPosition || targetPosition < 0 || targetPosition > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPosition;
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(oldPosition);
        boolean isShowFinger = false;
        if (viewHolder instanceof VideoViewHolder) {
            isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
        }
        pausePage(oldPosition, true);
        if (isScrollAnim) {
            mRecyclerView.smoothScrollToPosition(targetPosition);
        } else {
            mRecyclerView.scrollToPosition(targetPosition);
        }
        // resumePage runs right after the scroll call, so the target holder may not be laid out
        // yet; in that case only onPageChanged runs for it.
        resumePage(targetPosition, true, isShowFinger);
        if (targetPosition >= listVideoAdapter.getItemCount() - 1 - 2) {
            requestData(false);
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    /**
     * A hidden feed stays paused even when the player reports state 5 or the host resumes.
     */
    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    /** 恢复页面 */
    private void resumePage(int targetPosition, boolean onPageReSelect, boolean isShowFinger) {
        // With onPageReSelect true, the holder's onResume runs and the shared player is moved to
        // targetPosition and started, then onPageChanged records the move from mCurPos; with false
        // it just resumes the player. onPageChanged runs even when no VideoViewHolder is found.
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(targetPosition);
        if (viewHolder instanceof VideoViewHolder) {
            if (onPageReSelect) {
                ((VideoViewHolder) viewHolder).onResume(onPageReSelect);
                startPlayVideo(targetPosition);
            } else {
                resumeVideo();
            }
        }
        if (onPageReSelect) {
            onPageChanged(mCurPos, targetPosition, isShowFinger);
        }
    }

    /** 暂停页面 */
    private void pausePage(int targetPosition, boolean onPageSelected) {
        // Positions past the list end are ignored; the player is paused only when a
        // VideoViewHolder is found at the position, and that holder is then told whether the pause
        // comes from a page change.
        if (targetPosition >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(targetPosition);
        if (viewHolder instanceof VideoViewHolder) {
            pauseVideo();
            ((VideoViewHolder) viewHolder).onPause(onPageSelected);
        }
    }

    /** 翻页时 */
    private void pageSelect(boolean isSeverReturn, int selectedPosition) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + selectedPosition;
        // The outgoing page's finger hint is read before it is paused and carried into resumePage
        // for the new page.
        RecyclerView.ViewHolder viewHolder = null;
        boolean isShowFinger = false;
        if (mCurPos < listVideoAdapter.videoList.size()) {
            viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (viewHolder instanceof VideoViewHolder) {
                isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
            }
        }
        pausePage(mCurPos, true);
        resumePage(selectedPosition, true, isShowFinger);
    }

    /** 主动翻页 */
    public void pageSelectByCmd(boolean canPageDown, boolean canPageUp, int pageChangeVal) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + canPageDown + StringDecoder.decode(new byte[]{},
                new byte[]{}) + canPageUp + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageChangeVal;
        // Moves one page: down wins when both flags are true, and neither flag means no move.
        if (canPageDown) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (canPageUp) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    /** 开始播放准备好的视频 */
    private void startPlayVideo(int position) {
        // Releases and detaches the shared player, points it at the preload cache path for the
        // item while keeping the original URL, attaches the holder's control view to the
        // controller, and inserts the player at index 0 so later children draw over it. Without a
        // VideoViewHolder at the position nothing changes.
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            mVideoView.release();
            ViewParentHelper.removeFromParent(mVideoView);
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
            String playUrl = PreloadCache.getInstance(getContext()).getPath(videoShowBean.getPlayUrl());
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + playUrl;
            mVideoView.setUrl(playUrl);
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());
            mController.addControlComponent(((VideoViewHolder) viewHolder).videoControlView, true);
            ((VideoViewHolder) viewHolder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    @Override
    public void setVideoShow(boolean isVideoShow) {
        // Toggles playback for the current page without a page change (onPageReSelect false), so
        // onPageChanged is not run.
        this.isVideoShow = isVideoShow;
        if (isVideoShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void onPageSelected(boolean onPageReSelect, int selectedPosition, boolean isSeverReturn) {
        // Only a real position change is handled; isSeverReturn also asks for the next group to be
        // appended.
        if (mCurPos != selectedPosition) {
            pageSelect(onPageReSelect, selectedPosition);
            if (isSeverReturn) {
                requestData(false);
            }
        }
    }

    @Override
    public void onPause() {
        // Set before pausing so a player that becomes ready later is paused at once; the
        // unanswered tail is then saved.
        isOnPause = true;
        pausePage(mCurPos, false);
        // 页面暂停保存答题记录
        saveVideoMessage();
    }

    @Override
    public void onResume() {
        // Before the launch path in onInitComplete has run, a resume is ignored.
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    /**
     * Appends each exam id, dropping the oldest first whenever 100 are already stored, so the list
     * never exceeds 100; 98 stored plus 5 new leaves 100 with the 3 oldest gone.
     */
    private void saveRecentVideoIds(List<VideoShowBean> videoExamVos) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean videoShowBean : videoExamVos) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(videoShowBean.getExamId());
            }
        }
    }

    @Override
    public void setUserLabel(String age, String gender) {
    }

    /**
     * 播放器的各种状态
     * @param playerState 播放器状态，见{@link MyVideoView}
     */
    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /** 监听播放状态 */
    @Override
    public void onPlayStateChanged(int playState) {
        // States -1 and 3 both resolve the action for waitPlayVideoPos and clear waitPlayVideo
        // only inside that callback, so the flag stays set while the order is pending. State 3
        // also pauses again when the host is paused; state 5 calls resumeVideo, which acts only
        // while the feed is visible.
        switch (playState) {
            case -1: {
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean videoActionBean) {
                            waitPlayVideo = false;
                        }
                    });
                }
            }
            break;
            case 3: {
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean videoActionBean) {
                            waitPlayVideo = false;
                        }
                    });
                }
            }
            break;
            case 5:
                resumeVideo();
                break;
        }
    }

    @Override
    public void onInfoRenderingStart() {
    }

    /**
     * isRequestData makes overlapping calls return at once until success, error or the catch path
     * resets it. On success, an empty or missing group only ends the spinner; a refresh cancels
     * all preloads and replaces the adapter data on the main thread; a load-more appends and
     * notifies an inserted range. Both non-empty cases add the new exam ids to the recent list.
     */
    public void requestData(boolean isRefresh) {
        if (isRequestData) {
            return;
        }
        try {
            isRequestData = true;
            DramaNetModel.Companion.getInstance().requestUserInfo(new Callbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    isNewly = false;
                    String json = String.valueOf(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    NextGroupResp nextGroupResp = JSON.parseObject(json, NextGroupResp.class);
                    if ((nextGroupResp == null) || (nextGroupResp.getVideoExamVos() == null) || nextGroupResp.getVideoExamVos().isEmpty()) {
                        MainThreadHelper.post(() -> {
                            if (isRefresh) {
                                onRefreshComplete();
                            }
                        });
                    } else {
                        if (isRefresh) {
                            if (mCurPos != -1) {
                                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                boolean isShowFinger = false;
                                if (viewHolder instanceof VideoViewHolder) {
                                    isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
                                }
                                getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean videoActionBean) {

                                    }
                                });
                            }
                            PreloadCache.getInstance(getContext()).cancelAll();
                            MainThreadHelper.post(() -> {
                                listVideoAdapter.setData(nextGroupResp.getVideoExamVos());
                                onRefreshComplete();
                            });
                        } else {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Read before posting, so the inserted range starts at the list size
                            // when the response arrived; with 10 items and 5 new ones it covers
                            // positions 10 to 14.
                            int itemCount = listVideoAdapter.videoList.size();
                            MainThreadHelper.post(() -> {
                                listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
                                listVideoAdapter.notifyItemRangeInserted(itemCount, nextGroupResp.getVideoExamVos().size());
                            });
                        }
                        saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    }
                    isRequestData = false;
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    isRequestData = false;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    error.getMessage();
                    MainThreadHelper.post(() -> {
                        if (isRefresh) {
                            onRefreshComplete();
                        }
                        ToastHelper.showToast(getContext(), error.getMessage());
                    });
                }
            });
        } catch (Exception e) {
            // Covers a throw while starting the request; the flag is reset and the spinner hidden
            // whatever isRefresh is.
            e.printStackTrace();
            isRequestData = false;
            MainThreadHelper.post(VideoRecyclerView.this::onRefreshComplete);
        }
    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    @Override
    public void videoGuideAnswer(boolean isShow) {
        // Only the holder at mCurPos is affected; if it is not laid out, nothing happens.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            if (isShow) {
                ((VideoViewHolder) viewHolder).showGuideAnswer();
            } else {
                ((VideoViewHolder) viewHolder).hideGuideAnswer();
            }
        }
    }

    @Override
    public void resetVideoAnswer() {
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).resetAnswer();
        }
    }

    @Override
    public void pageSelect(boolean canPageDown, boolean canPageUp, int pageChangeVal) {
        pageSelectByCmd(canPageDown, canPageUp, pageChangeVal);
    }
}
