package unnamed;

/**
 * Per-request record that AdPositionLoader2 keeps for each load key (getOrCreateEntry): when the
 * position config was requested, whether a load is running, the scheduled statistics item and the
 * counters that are copied into the loader's statistics when the ad is delivered.
 */
public class TaskRecord {

    /** Statistics item scheduled for this request (set once the position config is known). */
    private MediaItem2 attachment;
    /** Whether a load for this key is running / has been delivered. */
    private boolean running;
    private boolean hidden;
    /** Whether this key is sampled for statistics reporting. */
    private boolean active;
    /** Whether a failure of this key was already reported once. */
    private boolean reported;
    /** uptimeMillis when the position config was requested. */
    private long expiry;
    /** uptimeMillis when the position config arrived and loading started. */
    private long timestamp;
    private int level;
    private int count2;
    private int position;
    private int code;
    /** How many times this key was counted (getCountFor / incrementCount). */
    private int priority;
    private int retryCount;
    /** Which kind of chain (priority / bidding, with or without high-price loaders) served the key. */
    private String chainStatus;

    public MediaItem2 getAttachment() {
        return attachment;
    }

    public void setAttachment(MediaItem2 attachment) {
        this.attachment = attachment;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public long getExpiry() {
        return expiry;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getChainStatus() {
        return chainStatus;
    }

    public void setChainStatus(String chainStatus) {
        this.chainStatus = chainStatus;
    }
}
