package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * An empty, zero-sized view added to a container so that its owner hears when the view leaves the
 * window (it or its container was removed): then the remove listener is called.
 */
public class ObservableRemoveView extends View {

    /** Called when an ObservableRemoveView is removed from the window. */
    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OnRemoveListener listener = removeListener;
        if (listener != null) {
            listener.onRemove();
        }
    }
}
