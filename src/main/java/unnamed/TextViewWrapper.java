/*
 * Forwards getTextView and setIndex to the AdShowListener it was built with, which is also passed
 * to the NativeAdViewWrapper constructor.
 */
package unnamed;

import android.widget.TextView;

public class TextViewWrapper extends NativeAdViewWrapper implements AdShowListener {

    /**
     * The same object the superclass receives; every forwarded call goes to it.
     */
    public final AdShowListener delegate;

    public TextViewWrapper(AdShowListener delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    /**
     * Returns exactly what the delegate returns, including null.
     */
    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = this.delegate.getTextView();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799216l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();
        delegate.setIndex(index);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499799216l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
