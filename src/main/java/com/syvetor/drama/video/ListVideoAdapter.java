/*
 * Feeds a RecyclerView with VideoShowBean rows. Each item's type picks one of two view types, and
 * binding plus attach, detach and recycle events are routed to TikTokBaseViewHolder subclasses.
 * Display settings are copied from a VideoInitBean once, in the constructor, and answerBottom is
 * then pushed into each new video holder. setData swaps the whole list and reports the change as a
 * removal plus an insertion. onBind receives the adapter itself, which gives holders access to the
 * canAnswer flag and the AnswerClickListener kept here.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 视频数据Pager
 */
public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Editing this list directly skips the notify calls that setData makes.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    /**
     * Starts true; only setCanAnswer changes it.
     */
    private boolean canAnswer = true;

    private int adDrawId1;

    private int adDrawId2;

    private int adDrawStart;

    private int adDrawInterval;

    public static final int VIEW_TYPE_VIDEO = 1;//视频

    public static final int VIEW_TYPE_INFO_AD = 2;//信息流广告

    private int answerBottom;

    private AnswerClickListener onAnswerClickListener;


    /**
     * With a null bean every copied setting stays 0, so holders get no answer offset.
     */
    public ListVideoAdapter(Context context, VideoInitBean videoInitBean) {
        if (videoInitBean != null) {
            adDrawId1 = videoInitBean.getAdDrawId1();
            adDrawId2 = videoInitBean.getAdDrawId2();
            adDrawStart = videoInitBean.getAdDrawStart();
            adDrawInterval = videoInitBean.getAdDrawInterval();
            answerBottom = videoInitBean.getAnswerBottom();
        }
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * position must index videoList; an out-of-range value makes get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public int getItemViewType(int position) {
        VideoShowBean item = videoList.get(position);
        // 类型 2 和 3 都按信息流广告展示
        if (item.getType() == 2 || item.getType() == 3) {
            return VIEW_TYPE_INFO_AD;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_INFO_AD)  {
            // Ad rows inflate the same layout as video rows, but this anonymous holder's onBind is
            // empty, so the item passed to it is never displayed.
            return new TikTokBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false)) {
                @Override
                public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
                }
            };
        } else {
            VideoViewHolder holder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false));
            // 0 means unset, which is also the value after a null init bean, so the layout keeps
            // its own bottom offset.
            if (answerBottom != 0) {
                holder.setAnswerLayoutBottom(answerBottom);
            }
            return holder;
        }
    }

    public boolean checkAndAddInfoAd(int notifyPosStart, int itemCount) {
        return false;
    }

    public boolean addInfoAdToList(int addPosition, int notifyPosStart, int itemCount) {
        if (addPosition > getItemCount()) {
            getItemCount();
        }
        return false;
    }

    /**
     * The cast holds because onCreateViewHolder only returns TikTokBaseViewHolder subclasses; the
     * three lifecycle callbacks below rely on the same fact.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TikTokBaseViewHolder) holder).onBind(this, videoList.get(position));
    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    /**
     * 初始化数据
     *
     * @param data
     */
    public void setData(@NonNull List<VideoShowBean> data) {
        // The old size is read before clear because the removal notice needs it. For example, 5
        // old and 3 new items report remove(0, 5) then insert(0, 3), while an empty list reports
        // only the insertion. addAll copies the element references, so later edits to data don't
        // reach the adapter.
        int oldLen = videoList.size();
        videoList.clear();
        videoList.addAll(data);
        if (oldLen == 0) {
            notifyItemRangeInserted(0, data.size());
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, oldLen);
            notifyItemRangeInserted(0, data.size());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    /**
     * 答题正确
     */
    public void answerCorrect(int question) {
        checkAddAdDraw(question);
    }

    private void checkAddAdDraw(int question) {
    }

    public void onDestroy() {
    }

    public void setAnswerClickListener(AnswerClickListener listener) {
        onAnswerClickListener = listener;
    }

    public interface AnswerClickListener {
        void onAnswerSelected(VideoShowBean showBean, boolean correct, boolean answering, boolean doubleClick);
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }
}
