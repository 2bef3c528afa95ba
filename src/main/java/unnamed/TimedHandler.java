/*
 * Forwards each message to a wrapped Handler, catching any Exception it throws, and times the call
 * in wall-clock milliseconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TimedHandler extends Handler {
    private Handler delegate;
    public TimedHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        try {
            // 执行原有的handleMessage逻辑
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // End timing
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1706499798922L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
