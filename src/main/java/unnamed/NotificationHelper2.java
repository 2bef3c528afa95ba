/*
 * Wraps the system NotificationManager in a lazily created singleton that builds and posts
 * notifications. showNotification fills user-name and prefix placeholders into default templates,
 * then posts either a plain notification or, for left and right icon styles, a custom RemoteViews
 * layout whose picture Glide loads before posting. notifyWithChannel and notifyDefault post
 * builders that callers make. On Android O and later, every post path creates or ensures a
 * high-importance channel first. The custom layout's text is recolored when the system's default
 * notification text colour is far from black.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile NotificationHelper2 instance = null;

    /**
     * Can be null if the service lookup fails. cancelAll, ensureChannel and cancel check this,
     * while notifyWithChannel uses it directly.
     */
    private final NotificationManager notificationManager;

    /**
     * Style codes for showNotification. Left and right select the custom layout when both default
     * templates are given. noIconStyle only drops the large icon. Any other value gives a plain
     * notification with a large icon.
     */
    private final int rightIconStyle = 1;
    private final int leftIconStyle = 2;
    private final int noIconStyle = 3;

    private NotificationHelper2(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shared base for both post paths. The small icon depends on
     * DeviceInfo.isSuspiciousEnvironment(). A null uri means no custom builder sound. On Lollipop
     * and later the notification's visibility is private.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        int iconRes;
        if (DeviceInfo.isSuspiciousEnvironment()) {
            iconRes = R.drawable.business_app_icon_small;
        } else {
            iconRes = R.drawable.business_app_icon_small_white;
        }
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(iconRes)
                .setSound(uri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    /**
     * Builds an empty notification only to inflate the system's default content layout and read
     * its text colour. createContentView is used on N and later, and the contentView field on
     * older versions.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();

        RemoteViews contentView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }

        int layoutId = contentView.getLayoutId();
        ViewGroup contentLayout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);

        // The standard title view's colour is preferred. The layout scan is the fallback.
        if (contentLayout.findViewById(android.R.id.title) != null) {
            return ((TextView) contentLayout.findViewById(android.R.id.title)).getCurrentTextColor();
        }

        return findTextColor(contentLayout);
    }

    // Breadth-first walk over the layout; returns the last non-white text color found.
    private int findTextColor(ViewGroup layout) {
        int color = Color.TRANSPARENT;
        LinkedList<ViewGroup> queue = new LinkedList<>();
        queue.add(layout);

        // Later non-white TextViews overwrite earlier ones, so the last match in breadth-first
        // order wins. If there is no TextView, or all are white, TRANSPARENT is returned.
        while (queue.size() > 0) {
            ViewGroup temp = queue.getFirst();
            for (int i = 0; i < temp.getChildCount(); i++) {
                if (temp.getChildAt(i) instanceof ViewGroup) {
                    queue.add((ViewGroup) temp.getChildAt(i));
                } else if (temp.getChildAt(i) instanceof TextView) {
                    int textColor = ((TextView) temp.getChildAt(i)).getCurrentTextColor();
                    if (textColor != Color.WHITE) {
                        color = ((TextView) temp.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            queue.remove(temp);
        }

        return color;
    }

    /**
     * Used only by ensureChannel. Muting clears the sound and turns off lights and vibration.
     * Otherwise the channel gets the default notification sound with lights and vibration on. Both
     * branches set an empty vibration pattern.
     */
    private void configureChannelSound(boolean disableSound, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (disableSound) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!disableSound);
            channel.enableVibration(!disableSound);
        }
    }

    /**
     * A new NotificationChannel object is built on every post and registered under the config's
     * id. The builder is then bound to that id so the notification lands in it.
     */
    private void setupChannel(ChannelConfig config, Uri uri, Notification.Builder builder, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = config.channelId;
            String channelName = config.channelName;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(uri, channel);
            manager.createNotificationChannel(channel);
            builder.setChannelId(config.channelId);
        }
    }

    private void setChannelSound(Uri uri, NotificationChannel channel) {
        // Without a custom uri, the channel keeps the system default sound.
        if (uri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setSound(uri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    /**
     * Dark here means the default text colour is at distance 180 or more from black. For example,
     * white text gives true.
     */
    private boolean isDarkMode(Context context) {
        int defaultTextColor = getDefaultTextColor(context);
        return !isColorSimilar(Color.BLACK, defaultTextColor);
    }

    private boolean isColorSimilar(int color1, int color2) {
        // Alpha is forced opaque, so TRANSPARENT (0) compares as pure black. A scan that finds
        // nothing therefore counts as not dark.
        int color1WithAlpha = color1 | 0xff000000;
        int color2WithAlpha = color2 | 0xff000000;
        int redDiff = Color.red(color1WithAlpha) - Color.red(color2WithAlpha);
        int greenDiff = Color.green(color1WithAlpha) - Color.green(color2WithAlpha);
        int blueDiff = Color.blue(color1WithAlpha) - Color.blue(color2WithAlpha);
        // For black against white, each difference is 255 and sqrt(3*65025) is about 441.7, so the
        // colours are not similar. For black against 0x666666, each difference is 102 and
        // sqrt(3*10404) is about 176.7, which is below 180, so they are similar.
        double distance = Math.sqrt(redDiff * redDiff + greenDiff * greenDiff + blueDiff * blueDiff);
        return distance < 180.0D;
    }

    /**
     * The first two are matched against soundStyleKey in getSoundUri. The last two are
     * placeholders replaced inside the default templates.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String userNamePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String emptyPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * key must be non-null because equals is called on it. An unrecognised key gives null, and the
     * default sound is then used.
     */
    private Uri getSoundUri(Context context, String key) {
        Uri uri = null;
        if (key.equals(iphoneSoundKey)) {
            // The URI joins decoded parts with the package name and the raw resource id of the
            // bundled sound.
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (key.equals(goldSoundKey)) {
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return uri;
    }

    /**
     * Reached only from showNotification for the left and right styles, after the placeholders are
     * filled.
     */
    private void showCustomNotification(Context context, ChannelConfig config, int id, PendingIntent pendingIntent, String title, String content, int style, String pictureUrl, Uri uri) {
        RemoteViews extRemoteView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        int imageViewId = 0;

        extRemoteView.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        extRemoteView.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        // For other styles imageViewId stays 0, which later skips loading the picture.
        switch (style) {
            case leftIconStyle:
                imageViewId = R.id.iv_left;
                extRemoteView.setViewVisibility(imageViewId, View.VISIBLE);
                extRemoteView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            case rightIconStyle:
                imageViewId = R.id.iv_right;
                extRemoteView.setViewVisibility(R.id.iv_left, View.GONE);
                extRemoteView.setViewVisibility(imageViewId, View.VISIBLE);
                break;
            default:
                extRemoteView.setViewVisibility(R.id.iv_left, View.GONE);
                extRemoteView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Any exception while probing the default layout or resources only skips the recoloring.
        // The layout's own colours then remain.
        try {
            if (isDarkMode(context)) {
                extRemoteView.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                extRemoteView.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Notification.Builder builder = createBuilder(context, pendingIntent, uri);
        builder.setContent(extRemoteView);
        final NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        setupChannel(config, uri, builder, nm);
        final Notification notification = builder.build();
        // Assigning flags replaces those the builder set, leaving ongoing plus auto-cancel.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

        // Without an image slot or a URL, the notification is posted at once.
        if (imageViewId == 0 || TextUtils.isEmpty(pictureUrl)) {
            if (nm != null) {
                nm.notify(id, notification);
                PushAutoTrackHelper.onNotify(nm, id, notification);
            }
            return;
        }

        final int finalImageViewId = imageViewId;
        // Glide is started from the main thread. The notification is posted only after the load
        // succeeds or fails, so a loaded bitmap is set on the view before notify.
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.placeholder_color_bg_v2);
                options.error(R.drawable.placeholder_color_bg_v2);

                Glide.with(context)
                        .asBitmap()
                        .load(pictureUrl)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                extRemoteView.setImageViewBitmap(finalImageViewId, resource);
                                nm.notify(id, notification);
                                PushAutoTrackHelper.onNotify(nm, id, notification);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // A failed load still posts the notification, without the picture.
                                // Only the success path calls PushAutoTrackHelper.
                                nm.notify(id, notification);

                            }
                        });
            }
        });
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void createChannel(ChannelConfig config) {
        // Recreates an existing channel with sound on.
        ensureChannel(config, true, false);
    }

    /**
     * Nothing happens below O or without a manager. A missing channel is created. An existing one
     * is deleted and recreated only when enableEnsure is true, so, for example, ensureChannel(cfg,
     * false, true) leaves an existing channel's sound on.
     */
    public void ensureChannel(ChannelConfig config, boolean enableEnsure, boolean disableSound) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (notificationManager == null) {
            return;
        }
        String channelId = config.channelId;
        String channelName = config.channelName;
        NotificationChannel channelByChannelId = notificationManager.getNotificationChannel(channelId);
        if (channelByChannelId == null) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannelSound(disableSound, channel);
            notificationManager.createNotificationChannel(channel);
        } else if (enableEnsure) {
            notificationManager.deleteNotificationChannel(channelId);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannelSound(disableSound, channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * The default templates are used only when both are non-empty. Otherwise title and content are
     * posted as given, on the plain path, whatever the style.
     */
    public void showNotification(Context context, ChannelConfig config, int id, PendingIntent pendingIntent, String title, String content, String defaultTitle, String defaultContent, int style, String pictureUrl, String soundStyleKey) {
        Uri uri = getSoundUri(context, soundStyleKey);
        String actualTitle = title;
        String actualContent = content;

        if (!(TextUtils.isEmpty(defaultTitle) || TextUtils.isEmpty(defaultContent))) {
            String userName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The stored name replaces the decoded fallback name only when it is non-empty.
            String registerUserName = AppSettings.getInstance().getStoredString();
            if (!TextUtils.isEmpty(registerUserName)) {
                userName = registerUserName;
            }
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (defaultTitle.contains(userNamePlaceholder)) {
                defaultTitle = defaultTitle.replace(userNamePlaceholder, userName);
            }

            if (defaultTitle.contains(emptyPlaceholder)) {
                defaultTitle = defaultTitle.replace(emptyPlaceholder, prefix);
            }

            if (defaultContent.contains(userNamePlaceholder)) {
                defaultContent = defaultContent.replace(userNamePlaceholder, userName);
            }

            if (defaultContent.contains(emptyPlaceholder)) {
                defaultContent = defaultContent.replace(emptyPlaceholder, prefix);
            }

            actualTitle = defaultTitle;
            actualContent = defaultContent;

            // Left and right styles hand off to the custom layout and return. The other styles
            // continue to the plain path using the filled templates.
            switch (style) {
                case leftIconStyle:
                case rightIconStyle:
                    showCustomNotification(context, config, id, pendingIntent, defaultTitle, defaultContent, style, pictureUrl, uri);
                    return;
                default:
                    break;
            }
        }

        final Notification.Builder builder = createBuilder(context, pendingIntent, uri);
        builder.setContentTitle(Html.fromHtml(actualTitle));
        builder.setContentText(Html.fromHtml(actualContent));
        // Left and right styles reach this point only when a template was missing, so they also
        // get the large app icon.
        if (style != noIconStyle) {
            Bitmap largeIcon;
            largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(largeIcon);
        }

        final NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        setupChannel(config, uri, builder, nm);
        final Notification notification = builder.build();

        // When DeviceInfo.getNetworkType() returns 5, the notification is also marked ongoing.
        // Otherwise it is only auto-cancel. Either way the builder's flags are replaced.
        if (DeviceInfo.getNetworkType() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        nm.notify(id, notification);
        PushAutoTrackHelper.onNotify(nm, id, notification);
    }

    /**
     * On O and later, the config's channel is ensured before the caller's builder is bound to it
     * and posted under tag and id with the singleton's manager.
     */
    public void notifyWithChannel(String tag, int id, ChannelConfig config, Notification.Builder builder, boolean enableEnsure, boolean disableSound) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(config, enableEnsure, disableSound);
            builder.setChannelId(config.channelId);
        }
        NotificationManager manager = notificationManager;
        Notification notification = builder.build();
        manager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);
    }

    public void cancel(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    public void notifyDefault(int id, ChannelConfig config, Notification.Builder builder, boolean enableEnsure, boolean disableSound) {
        // A null tag makes this the same slot as a plain notify(id), so it replaces a notification
        // that showNotification posted with the same id.
        notifyWithChannel(null, id, config, builder, enableEnsure, disableSound);
    }

    /**
     * Double-checked locking. Only the first caller's context is used to look up the manager, and
     * later contexts are ignored.
     */
    public static NotificationHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }
}
