package unnamed;

/** A notification channel's id and user-visible name (NotificationHelper2 creates the channel from it). */
public class ChannelConfig {

    public final String channelId;
    public final String channelName;

    public ChannelConfig(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
