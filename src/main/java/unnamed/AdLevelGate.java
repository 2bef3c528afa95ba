package unnamed;

public class AdLevelGate {
    private final int maxLevel = 100;

    private final boolean verbose = false;
    private final boolean enabled = true;
    /**
     * Starts at maxLevel (100) and stays there when the decoded name is null or matches none of
     * the six candidates, so reachesLevel then holds only for arguments of 100 or more.
     */
    private int level = maxLevel;

    public AdLevelGate() {
        detectLevel();
    }

    /**
     * Decodes one name and compares it with six decoded candidates in turn; the first match sets
     * the threshold, from 7 for the first candidate down to 2 for the last.
     */
    private synchronized void detectLevel() {
        String levelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (levelName != null) {
            if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 7;
            } else if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 6;
            } else if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 5;
            } else if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 4;
            } else if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 3;
            } else if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 2;
            }
        }
    }

    /**
     * With a stored level of 5, reachesLevel(6) and reachesLevel(5) return true and
     * reachesLevel(4) returns false.
     */
    public final boolean reachesLevel(int level) {
        return level >= this.level;
    }

    public final boolean isTestMode() {
        return false;
    }

    public final boolean isActive() {
        return true;
    }
}
