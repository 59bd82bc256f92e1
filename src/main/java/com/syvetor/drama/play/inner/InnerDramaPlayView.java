/*
 * Plays a list of episodes in a ViewPager2 by moving one shared InnerVideoView into the player
 * container of whichever page gets bound. Page selection, switchEpisode, setEpisodes and
 * auto-advance after completion all end up in bindAndPlay, through the pager or directly, usually
 * after the 100 ms delay of postWithDelay. Player state changes become ControlCallback events
 * carrying 1-based episode numbers, while currentIndex keeps the 0-based page index. The pager's
 * scroll state drives the PreloadCache: it preloads around currentIndex when idle and cancels
 * out-of-range work while moving. Nothing plays until setEpisodes fills the list shared with the
 * adapter.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeItem;
import unnamed.PreloadCache;
import unnamed.StringDecoder;
import unnamed.ToastHelper2;
import unnamed.VideoSurfaceHelper;

public class InnerDramaPlayView extends FrameLayout {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();

    // 剧集列表
    private final List<EpisodeItem> episodes = new ArrayList<>();

    // 播放器
    private InnerVideoController controller;
    /**
     * Single player instance; bindAndPlay detaches it from the old page and adds it to the
     * selected page's container.
     */
    private InnerVideoView videoView;

    // ViewPager
    private ViewPager2 viewPager;
    /**
     * The pager's internal RecyclerView; bindAndPlay scans its attached children for the target
     * page.
     */
    private RecyclerView recyclerView;
    private InnerVideoVPAdapter adapter;
    private PreloadCache preloader;

    /**
     * Episode last bound by bindAndPlay; the error toast reads its url.
     */
    private EpisodeItem currentEpisode;

    private ControlCallback controlCallback;

    /**
     * Zero-based index of the bound page, starting at 0, so onPageSelected(0) is ignored at first,
     * which is why scrollToEpisode binds page 0 directly.
     */
    private int currentIndex;
    /**
     * While true, the state 3 callbacks are suppressed; replayCurrent sets it around reset().
     */
    private boolean switching;
    /**
     * While true, the state 4 onPaused callback is suppressed; switchEpisode sets it around its
     * own pause().
     */
    private boolean pausing;

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.gz_inner_drama_play_view, this);

        preloader = PreloadCache.getInstance(context);

        initViewPager();
        setupPlayer();
    }

    // 初始化 ViewPager2
    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeps one neighbouring page on each side attached, so the adapter binds those pages and
        // starts their preloads.
        viewPager.setOffscreenPageLimit(1);
        adapter = new InnerVideoVPAdapter(episodes);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Direction of the latest scroll, passed to the preloader with currentIndex.
            private boolean isForward;
            private int lastPosition;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Remembers the page the drag started from, for the direction test in
                    // onPageScrolled.
                    lastPosition = viewPager.getCurrentItem();
                }
                // Once settled, preload around the current episode; in any other state drop
                // preloads outside that range.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    preloader.preloadInRange(currentIndex, isForward);
                } else {
                    preloader.cancelOutOfRange(currentIndex, isForward);
                }
            }

            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Offsets reported while still on the start page leave the direction unchanged.
                if (position == lastPosition) return;

                // lastPosition > position 时表示滑向前一页
                isForward = lastPosition >= position;
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Reselecting the bound page does nothing, including page 0 at startup.
                if (position == currentIndex) return;
                // Callback gets the 1-based number first, then the page is bound after the post
                // delay.
                postWithDelay(new Runnable() {
                    @Override
                    public void run() {
                        if (controlCallback != null) {
                            controlCallback.onEpisodeSelected(position + 1);
                        }
                        bindAndPlay(position);
                    }
                });
            }
        });
        // Relies on ViewPager2 holding its RecyclerView as its first child.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);

    }


    private void setupPlayer() {
        controller = new InnerVideoController(getContext());
        controller.setup();

        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {

            private void setPageIndex(int pageIndex) {
                // Animated page change; the resulting onPageSelected performs the bind.
                viewPager.setCurrentItem(pageIndex, true);
            }

            @Override
            public void onPlayStateChanged(int state) {
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + state;
                int episodeNumber = currentIndex + 1;
                switch (state) {
                    // State 3 reports both onPlaying and onStarted unless replayCurrent is
                    // resetting.
                    case 3:
                        if (!switching) {
                            if (controlCallback != null) {
                                controlCallback.onPlaying(episodeNumber);
                            }
                            if (controlCallback != null) {
                                controlCallback.onStarted(episodeNumber);
                            }
                        }
                        break;
                    case 4:
                        if (!pausing) {
                            if (controlCallback != null) {
                                controlCallback.onPaused(episodeNumber);
                            }
                        }
                        break;
                    // State -1 shows the episode url in a toast before reporting the error.
                    case -1:
                        if (currentEpisode != null) {
                            ToastHelper2.show(getContext(), currentEpisode.url);
                        }
                        if (controlCallback != null) {
                            controlCallback.onError(episodeNumber);
                        }
                        break;
                    // State 5 example: with 3 episodes and currentIndex 1, nextEpisodeIndex 2 is
                    // below 3, so the pager moves to page 2; on page 2 nothing advances and only
                    // onCompleted fires.
                    case 5:
                        int totalNumber = episodes.size();
                        int nextEpisodeIndex = currentIndex + 1;
                        if (totalNumber > nextEpisodeIndex) {
                            postWithDelay(() -> setPageIndex(nextEpisodeIndex));
                        }
                        if (controlCallback != null) {
                            controlCallback.onCompleted(episodeNumber);
                        }
                        break;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }

        });
    }

    /**
     * Receives playback events with 1-based numbers; when hasNextEpisode returns true for the
     * episode being bound, bindAndPlay does not start it and instead hands replayCurrent to
     * scheduleNext, so the host decides when it runs.
     */
    public interface ControlCallback {

        void onStarted(int episodeNumber);

        void onEpisodeSelected(int episodeNumber);

        void onPaused(int episodeNumber);

        void onPlaying(int episodeNumber);

        void onCompleted(int episodeNumber);

        void scheduleNext(int episodeNumber, Runnable runnable);

        boolean hasNextEpisode(int episodeNumber);

        void onError(int episodeNumber);
    }

    public ControlCallback getControlCallback() {
        return controlCallback;
    }

    public void setControlCallback(ControlCallback controlCallback) {
        this.controlCallback = controlCallback;
    }

    public void seekTo(long time) {
        videoView.seekTo(time);
    }

    /**
     * Takes a 1-based number; pauses with pausing set so no onPaused fires, then plays after the
     * post delay.
     */
    public void switchEpisode(int episodeIndex) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex;
        if (videoView.isPlaying()) {
            pausing = true;
            videoView.pause();
            pausing = false;
        }
        postWithDelay(() -> playEpisode(episodeIndex));
    }

    public void release() {
        videoView.destroy();
        videoView.stop();
    }

    /**
     * episodeIndex is 1-based; scrollToEpisode clamps values below 1 to the first episode.
     */
    public void setEpisodes(List<EpisodeItem> episodes, int episodeIndex) {
        this.episodes.clear();
        this.episodes.addAll(episodes);
        int count = this.episodes.size();
        adapter.notifyItemRangeChanged(0, count);
        // Delayed so the pager has laid out pages for the new items before scrolling.
        postWithDelay(() -> scrollToEpisode(episodeIndex));
    }

    public void resume() {
        // Resumes only when the player reports a playback state.
        if (videoView.isInPlaybackState()) {
            videoView.resume();
        }
    }

    public void pause() {
        videoView.pause();
    }

    public int getEpisodeNumber() {
        return currentIndex + 1;
    }

    public void setOnVideoTouchClickListener(OnClickListener listener) {
        videoView.setOnClickListener(listener);
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops every pending preload once the view leaves the window.
        preloader.cancelAll();
    }

    /**
     * 绑定指定位置并播放视频
     *
     * @param position 视频位置
     */
    private void bindAndPlay(final int position) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        // Only attached pages are searched; if the target is not among them, nothing is bound and
        // currentIndex stays unchanged.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            // The adapter's ViewHolder sets itself as its item view's tag.
            InnerVideoVPAdapter.ViewHolder viewHolder = (InnerVideoVPAdapter.ViewHolder) itemView.getTag();
            String positionLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHolder.position;
            if (viewHolder.position != position) {
                continue;
            }
            // Stop and detach from the previous page before loading the new source.
            videoView.stop();
            VideoSurfaceHelper.detach(videoView);
            currentEpisode = episodes.get(position);

            // Plays from the path the preloader returns for the episode url.
            String preloadPath = preloader.getPath(currentEpisode.url);
            String playUrlTip = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode.url;
            String preloadTip = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadPath;
            videoView.setDataSource(preloadPath);
            // Inserted as the container's first child, so it draws beneath the container's other
            // children.
            viewHolder.playerContainer.addView(videoView, 0);
            // position + 1 is this episode's 1-based number.
            if (controlCallback != null && controlCallback.hasNextEpisode(position + 1)) {
                controlCallback.scheduleNext(position + 1, this::replayCurrent);
            } else {
                switching = true;
                switching = false;
                videoView.start();
            }
            // Set only on a match, so onPageSelected compares against the page actually bound.
            currentIndex = position;

            break;
        }
    }

    /**
     * Resets and starts the bound video, with switching set so state 3 callbacks raised during
     * reset are suppressed.
     */
    private void replayCurrent() {
        switching = true;
        videoView.reset();
        switching = false;
        videoView.start();
    }

    /**
     * Example: episodeIndex 0 or 1 gives index 0, bound directly since onPageSelected skips the
     * initial currentIndex; episodeIndex 4 jumps to page 3 without animation and onPageSelected
     * binds it.
     */
    private void scrollToEpisode(int episodeIndex) {
        int index = episodeIndex - 1;
        if (index < 0) {
            index = 0;
        }
        if (index == 0) {
            bindAndPlay(0);
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Takes a 1-based number; for the bound episode it resets when in a playback state and resumes
     * otherwise, and for another episode it jumps the pager, clamping negative indexes to 0.
     */
    private void playEpisode(int episodeIndex) {
        int index = episodeIndex - 1;
        if (currentIndex == index) {
            if (videoView.isInPlaybackState()) {
                videoView.reset();
            } else {
                videoView.resume();
            }
        } else {
            if (index < 0) {
                index = 0;
            }
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Posts after 100 ms on the RecyclerView, or on the pager when the RecyclerView was not found.
     */
    private void postWithDelay(Runnable runnable) {
        if (recyclerView != null) {
            recyclerView.postDelayed(runnable, 100);
        } else {
            viewPager.postDelayed(runnable, 100);
        }
    }
}
