/*
 * Wraps an Android Dialog around a layout that the constructor inflates once, so callers can reach
 * its views through contentView before the dialog is shown, and onCreate then installs that same
 * view. show and dismiss swallow exceptions from the framework, and show logs its failure only in
 * debug builds. onStop sets a flag that isStopped reports afterwards.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.syvetor.basis.R;

public class CustomDialog extends Dialog {
    public View contentView;
    private int layoutId;
    private boolean stopped;

    public CustomDialog(Activity context, int layoutId) {
        this(context, R.style.customDialog, layoutId);
    }

    public CustomDialog(Activity context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutId = layoutId;
        // The layout is inflated with a null parent, so layout parameters on its root are not
        // resolved against any container.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public boolean isStopped() {
        return this.stopped;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // The flag is set before super.onStop and is never reset, so isStopped stays true even if
        // the dialog is shown again.
        this.stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
