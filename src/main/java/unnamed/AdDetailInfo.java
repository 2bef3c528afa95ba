package unnamed;

/**
 * Ad-flow details that AdTrackReporter.logAdDetails writes to the diagnostic log: the uid state,
 * whether the flow was abnormal, the channel the ad side reports and whether tracking is on.
 */
public class AdDetailInfo {

    private int uid;
    private boolean abnormal;
    private String channel;
    private boolean trackEnabled;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isTrackEnabled() {
        return trackEnabled;
    }

    public void setTrackEnabled(boolean trackEnabled) {
        this.trackEnabled = trackEnabled;
    }
}
