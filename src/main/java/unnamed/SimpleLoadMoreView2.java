/*
 * Load-more footer for a BaseViewHolder-based list adapter that supplies its own layout and view
 * ids and fills three text views each time the footer is bound.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView2 extends SimpleLoadMoreView {

    private String noMoreDataText;
    private String failPromptText;

    public SimpleLoadMoreView2() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    /**
     * Calls super first so the base class can switch between loading, fail and end views. Each
     * text view then gets a default string, which is replaced only by non-empty custom text; the
     * fail text also gets a fixed suffix.
     */
    @Override
    public void convert(BaseViewHolder holder) {
        // 一定要传给 super
        super.convert(holder);
        int tvNoMoreData = R.id.tv_no_more_data;
        holder.setText(tvNoMoreData, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(this.noMoreDataText)) {
            holder.setText(tvNoMoreData, noMoreDataText);
        }
        int tvFailPrompt = R.id.tv_fail_prompt;
        holder.setText(tvFailPrompt, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(this.failPromptText)) {
            holder.setText(tvFailPrompt, this.failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Setters only store the text; it appears the next time convert runs, and null or empty text
     * falls back to the default.
     */
    @Override
    public void setNoMoreText(String noMoreText) {
        this.noMoreDataText = noMoreText;
    }

    @Override
    public void setFailText(String failText) {
        this.failPromptText = failText;
    }
}
