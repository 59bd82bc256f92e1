/*
 * List adapter mixing two row kinds over one list of Holdable items: StringHolder items become
 * ContentBaiduInfoItemXmView rows carrying the remove listener, and every other item is cast to
 * ForwardingContentItem and shown in a ContentBaiduInfoItemBaiduView. A recycled view is reused
 * only when it already has the matching class.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ForwardingContentItem;
import unnamed.Holdable;
import unnamed.StringHolder;

public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private List<Holdable> mData = new ArrayList<>();
    private ContentBaiduInfoItemXmView.AdRemoveListener mListener;

    public void bindItem(List<Holdable> data) {
        // Keeps the caller's list itself, not a copy, and does not call notifyDataSetChanged; data
        // must not be null, since getCount calls size on it.
        mData = data;
    }

    public void setListener(ContentBaiduInfoItemXmView.AdRemoveListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching the 0 and 1 that getItemViewType returns, so the list recycles each
        // row kind separately.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for StringHolder rows and 0 for all others; it must agree with the branch in
        // getView.
        return mData.get(position) instanceof StringHolder ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holdable item = mData.get(position);
        if (item instanceof StringHolder) {
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set on every bind, so a recycled row drops a listener given earlier and uses the
            // current one, which may be null.
            view.setListener(mListener);
            view.bindItem((StringHolder) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Any item that is not a StringHolder must be a ForwardingContentItem, or this cast throws
        // ClassCastException.
        view.bindData((ForwardingContentItem) item);
        return view;
    }
}
