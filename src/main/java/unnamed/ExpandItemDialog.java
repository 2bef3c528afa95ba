/*
 * Defines a Dialog whose constructor forwards only the context to Dialog. It also declares a
 * listener interface for picked ExpandItem entries and keeps one listener in a field that
 * setListener replaces.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {


    private ItemClickListener listener;

    public ExpandItemDialog(Context context, String title,
                            List<ExpandItem> items) {

        super(context);
    }

    /**
     * Each call replaces the previous listener, and passing null clears it.
     */
    public void setListener(ItemClickListener listener) {
        long startTime = System.currentTimeMillis();  // 记录开始时间
        this.listener = listener;  // 设置点击监听器
        long endTime = System.currentTimeMillis();  // 记录结束时间
        long timeSpent = endTime - startTime;  // 计算执行时间
        if (timeSpent > 1706499799985L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ItemClickListener {
        void onItemClick(ExpandItem item);
    }

}
