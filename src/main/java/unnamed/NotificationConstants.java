/*
 * Holds fixed notification settings: a debug switch set to false, a numeric notification ID, and
 * channel ID, channel name and content text strings that StringDecoder.decode produces when the
 * class is initialized.
 */
package unnamed;

public final class NotificationConstants {
    /**
     * 是否开启调试功能
     */
    public static final boolean IS_DEBUG = false;

    /**
     * 通知ID
     */
    public static final int NOTIFICATION_ID = 5010011;

    /**
     * 通知渠道ID
     */
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 通知渠道名称
     */
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 通知内容文本
     */
    public static final String CONTENT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
