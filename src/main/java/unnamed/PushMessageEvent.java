package unnamed;

/**
 * EventBus event carrying the push info (JSON text) that a push brought to the business module.
 */
public class PushMessageEvent {

    private final String pushInfo;

    public PushMessageEvent(String pushInfo) {
        this.pushInfo = pushInfo;
    }

    public String getPushInfo() {
        return pushInfo;
    }
}
