/*
 * Shows download progress as a system notification, one per listener that createProgressListener
 * returns. Each listener posts its notification in its constructor and re-posts it with a progress
 * bar whenever the whole percentage rises. It cancels the notification on finish or error. On
 * finish it also hands the top activity to the completion handler of the factory's helper.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * 通知栏形式 进度
 *
 */
public class ProgressNotificationFactory extends BaseProgressListenerFactory {

    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static accessor for the factory's helper field, used by the inner listener in onFinished.
     */
    public static DownloadHelper getHelper(ProgressNotificationFactory factory) {
        return factory.helper;
    }

    /**
     * 创建通知渠道配置
     */
    public static ChannelConfig createChannelConfig() {
        // The listener's constructor decodes its own channel ID and name, not these fields, so
        // this config is separate from the channel it creates.
        return new ChannelConfig(CHANNEL_ID, CHANNEL_NAME);
    }

    @Override
    public DownloadProgressListener createProgressListener(CacheKey key, Activity activity) {
        return new NotificationProgressListener(activity);
    }

    /**
     * Non-static inner class, so onFinished can reach ProgressNotificationFactory.this.
     */
    public class NotificationProgressListener implements DownloadProgressListener {

        /**
         * Starts at 0 and only grows, because onProgress updates only on a strictly higher
         * percent.
         */
        public int lastPercent;
        public NotificationManager manager;
        /**
         * Kept after construction so each update reuses the title, text and icon and changes only
         * the progress.
         */
        public Notification.Builder builder;
        public int notificationId;

        public NotificationProgressListener(Activity activity) {
            manager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int drawable = DeviceInfo.isSuspiciousEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppUtils.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(drawable)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            // On API 26+ the channel's settings, not the builder's, control alerts, so sound and
            // vibration are cleared on the channel as well.
            if (Build.VERSION.SDK_INT >= 26) { //Android 8.0 及以上
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);

                manager.createNotificationChannel(notificationChannel);
                builder.setChannelId(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            // Assigning flags directly replaces whatever the builder set, including the effect of
            // setAutoCancel(false).
            Notification notification = builder.build();
            // When the network type is 5, FLAG_ONGOING_EVENT is added so the user cannot swipe the
            // notification away.
            if (DeviceInfo.getNetworkType() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // Drawn at random per listener, so two listeners normally get separate notifications.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            manager.notify(notificationId, notification);
            // Each notify call is mirrored to the analytics SDK's push tracking.
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }

        @Override
        public void postNotification() {
            Notification notification = builder.build();
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }

        @Override
        public void onFinished(File file) {
            manager.cancel(notificationId);

            // Uses the current top activity, not the activity passed to the constructor.
            getHelper(ProgressNotificationFactory.this).getCompletionHandler().handle(ActivityUtils.getTopActivity());
        }

        @Override
        public void onProgress(long offset, long size) {
            // Computed in float, e.g. offset 512 and size 2048 give 25. A size of 0 gives Infinity
            // or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
            int percent = (int) (offset * 1.0f / size * 100);

            // Repeated or lower percentages are skipped, so the notification is re-posted at most
            // once per whole percent.
            if (lastPercent < percent) {
                lastPercent = percent;
                builder.setProgress(100, percent, false);
                Notification notification = builder.build();
                manager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(manager, notificationId, notification);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Unlike onFinished, this path does not call the completion handler.
            manager.cancel(notificationId);
        }

    }

}
