/*
 * Shows a countdown value in the text view held by WeakTextHolder and hides the view once the
 * count goes negative.
 */
package unnamed;

import android.widget.TextView;

public class NumberTextPresenter extends WeakTextHolder {
    public NumberTextPresenter(TextView textView) {
        super(textView);
    }

    @Override
    public void onTick(int seconds) {
        long time = System.currentTimeMillis();
        TextView textView = getTextView();
        // getTextView may return null, in which case setting the text is skipped. For a negative
        // count, the text is still set before the view is hidden.
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), seconds));
        }

        if (seconds < 0) {
            ViewUtils2.hide(textView);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799650L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
