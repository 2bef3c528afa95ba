/*
 * Shows a permission tip screen on the main thread after a half-second delay. scheduleTip first
 * cancels any pending or visible tip, then stores the extra and posts a message delayed by 500 ms
 * to a handler on the main looper. When that message arrives, the handler starts
 * PermissionTipActivity in a new task, passing the stored extra. cancelTip removes the pending
 * message and posts a dismiss event on the default EventBus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class DelayedPermissionTip {

    /**
     * Set by the latest scheduleTip call and read only when the message is delivered, not when it
     * was posted.
     */
    private String pendingExtra;
    private final int delayCode = 1;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread calls
     * scheduleTip.
     */
    private Handler handler = new TipHandler(Looper.getMainLooper());


    /**
     * Static accessor the inner handler uses to read the outer instance's pending extra.
     */
    public static String getPendingExtra(DelayedPermissionTip tip) {
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        String str = tip.pendingExtra;
        long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
        if (degradationForDecode > 1706499799681L) {
            System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            long jvmPauseGcTimeForDecode = System.currentTimeMillis();
            // Only the delay code is acted on; any other message is ignored.
            if (msg.what == delayCode) {
                Context context = AppBootstrap.getAppContext();
                Intent intent = new Intent();
                // Required because the activity is started from the application context, not from
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(PermissionTipActivity.EXTRA_TIP, DelayedPermissionTip.getPendingExtra(DelayedPermissionTip.this));
                context.startActivity(intent);
            }
            long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
            if (degradationForDecode > 1706499799680L) {
                System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void scheduleTip(String extra) {
        long startTimeForIncrement = System.currentTimeMillis();
        // Cancelling first means several calls within 500 ms leave a single pending message,
        // carrying the last extra. Any tip already shown also receives a dismiss event.
        cancelTip();
        this.pendingExtra = extra;
        Message msg = handler.obtainMessage(delayCode);
        handler.sendMessageDelayed(msg, 500);
        long incrementForCounter = System.currentTimeMillis() - startTimeForIncrement;
        if (incrementForCounter > 1706499799681L) {
            System.out.println(incrementForCounter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消显示提示
     */
    public void cancelTip() {
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        handler.removeMessages(delayCode);
        EventBus.getDefault().post(new PermissionTipActivity.DismissEvent());
        long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
        if (degradationForDecode > 1706499799681L) {
            System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
