/*
 * Provides a load-more footer for the adapter library's list, using its own layout and view IDs
 * and letting callers replace the end-of-data and failure texts. The setters store the texts in
 * fields here, and convert applies them on every bind before the parent's convert chooses which
 * state view to show.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView extends SimpleLoadMoreView2 {
    /**
     * Both stay null until the setters run; a null or empty value keeps the built-in text.
     */
    private String failPrompt2;
    private String noMoreDataText2;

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

    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        // The default text is written first on each bind, so clearing a custom text back to empty
        // restores the default on a reused holder.
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText2)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText2);
        }

        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(failPrompt2)) {
            // A fixed suffix is added after a custom failure prompt; the default prompt gets no
            // suffix.
            holder.setText(R.id.tv_fail_prompt, failPrompt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs last, so the parent sees views whose texts are already set.
        super.convert(holder, position, loadMoreStatus);
    }

    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText2 = noMoreDataText;
    }

    @Override
    public void setFailPrompt(String failPrompt) {
        this.failPrompt2 = failPrompt;
    }
}
