/*
 * Keeps a newest-first list of search tags, at most ten and without exact duplicates, and shows
 * each one as a styled, clickable TagTextView inside a FlowLayout. tagList changes at once on the
 * calling thread. The matching tagViews list and the child views change later, in runnables posted
 * to the view that run in the order they were posted, so both end in the same order. setTagList
 * replaces everything and rebuilds every view, while addTag puts one tag at the front and drops
 * the oldest when ten are already held. The click listener is read when each view is created.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenConverter;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {
    /**
     * Tag strings, newest first; a copy-on-write list, so the loop in addTag walks a snapshot even
     * if the list changes meanwhile.
     */
    private List<String> tagList = new CopyOnWriteArrayList<>();

    /**
     * Views in the same order as tagList once pending posts have run; only touched from posted
     * runnables.
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read once per view at creation, so setting it later does not reach views that already exist.
     */
    private OnTagClickListener tagClickListener;

    private void addTagView(String flowLayoutTag) {
        final TagTextView tagView = new TagTextView(getContext(), flowLayoutTag, getTagClickListener());
        // Index 0 in both the list and the children keeps view order matching tagList, whose new
        // tags also go to index 0.
        tagViews.add(0,tagView);
        addView(tagView,0);
    }

    private void rebuildTagViews(List<String> tagList) {
        tagViews.clear();
        // Drops every child, not only tag views, before rebuilding in list order.
        removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            final TagTextView tagView = new TagTextView(getContext(), tagList.get(i), getTagClickListener());
            tagViews.add(tagView);
            addView(tagView);
        }
    }

    private void removeTagView(TagTextView view) {
        removeView(view);
    }

    public interface OnTagClickListener {
        void onTagClick(String flowLayoutTag);
    }

    /**
     * 获取tag的点击监听
     */
    public OnTagClickListener getTagClickListener() {
        return tagClickListener;
    }

    /**
     * 获取tag标签列表
     */
    public List<String> getTagList() {
        // Returns the live list; changes made through it are not reflected in the views.
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        if (tagList == null) {
            return;
        }
        // The data list changes now, and the views follow when the posted rebuild runs.
        this.tagList.clear();
        this.tagList.addAll(tagList);
        // A snapshot for the posted rebuild, so later changes to the caller's list or to tagList
        // do not alter what it builds.
        final List<String> tags = new ArrayList<>(tagList);
        post(() -> rebuildTagViews(tags));
    }


    public void setTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public boolean addTag(String flowLayoutTag) {
        // Rejects null, empty and whitespace-only text; an accepted tag is stored untrimmed.
        if (TextUtils.isEmpty(flowLayoutTag) || flowLayoutTag.trim().length() == 0) {
            return false;
        }
        // The duplicate check is exact and case-sensitive; a repeat returns false and does not
        // move the tag to the front.
        for (String tag : tagList) {
            if (flowLayoutTag.equals(tag)) {
                return false;
            }
        }
        final int size = tagList.size();
        // With ten tags held, the oldest, at index 9, is dropped first, then the new one goes to
        // index 0, so the count stays at ten.
        if (size >= 10) {
            tagList.remove(size - 1);
            post(() -> {
                // size was captured earlier, and this removal is posted before the add below, so
                // it runs first and index size - 1 still holds the oldest view.
                final TagTextView remove = tagViews.remove(size - 1);
                if (remove != null) {
                    removeTagView(remove);
                }
            });
        }
        tagList.add(0, flowLayoutTag);

        // Returns true before the view exists; the view appears when this post runs.
        post(() -> addTagView(flowLayoutTag));
        return true;
    }

    public static class TagTextView extends AppCompatTextView {

        public TagTextView(@NonNull Context context) {
            super(context);
            // Views built without a tag get the style only, with no text and no click handler.
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener tagClickListener) {
            super(context);
            bindTag(flowLayoutTag, tagClickListener);
        }

        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            // Text is 14sp and centred, with R.dimen.gz_dp_8 horizontal and R.dimen.gz_dp_4
            // vertical padding.
            setPadding(
                    DimenConverter.dimenToPx(R.dimen.gz_dp_8),
                    DimenConverter.dimenToPx(R.dimen.gz_dp_4),
                    DimenConverter.dimenToPx(R.dimen.gz_dp_8),
                    DimenConverter.dimenToPx(R.dimen.gz_dp_4)
            );
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bindTag(String flowLayoutTag, OnTagClickListener tagClickListener) {
            applyStyle();
            if (tagClickListener != null) {
                // The tag string is captured, so a click reports the text the view was built with;
                // the click is tracked after the listener runs.
                setOnClickListener(view -> {
                    tagClickListener.onTagClick(flowLayoutTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            if (flowLayoutTag != null) {
                setText(flowLayoutTag);
            }
        }
    }
}
