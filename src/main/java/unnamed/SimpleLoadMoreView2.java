/*
 * Supplies the load-more footer for a BaseRecyclerViewAdapterHelper list: the layout, the views
 * for each load state and the texts shown in them. On every bind, convert() first sets default
 * texts, then replaces them with the custom texts when non-empty, then hands the per-state view
 * handling to the base class.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvetor.basis.R;

/**
 * The load-more footer (BaseRecyclerViewAdapterHelper 3.x BaseLoadMoreView): its layout and the ids
 * of its loading, fail, end and complete views; the texts can be replaced.
 */
public class SimpleLoadMoreView2 extends BaseLoadMoreView {
    /**
     * Both texts are optional; null or empty keeps the default text.
     */
    private String noMoreDataText;
    private String failPrompt;

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }

    /**
     * The get*View methods below look views up through these id getters, so a subclass can swap
     * the layout by overriding the getters together.
     */
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    /** The view shown when a page has loaded and more may follow (BRVAH 3.x's "complete" state). */
    public int getLoadCompleteViewId() {
        return R.id.load_more_load_complete_view;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // Builds the footer's root view in parent from getLayoutId().
        return AdapterUtilsKt.getItemView(parent, getLayoutId());
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(getLoadingViewId());
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(getLoadCompleteViewId());
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(getLoadEndViewId());
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(getLoadFailViewId());
    }

    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        // Defaults are set on every bind, so clearing a custom text restores the default the next
        // time the footer is bound.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }

        if (!TextUtils.isEmpty(failPrompt)) {
            // The custom failure prompt gets a fixed suffix appended.
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Called last so the base class works on the texts set above.
        super.convert(holder, position, loadMoreStatus);
    }
}
