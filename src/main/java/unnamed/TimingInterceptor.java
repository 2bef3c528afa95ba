/*
 * canHandle returns false for every context and URL, after timing an empty interval against a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

public class TimingInterceptor  extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String url) {
        long stamp = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1706499799586L)
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return false;
    }
}
