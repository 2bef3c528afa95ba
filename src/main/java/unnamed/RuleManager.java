package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the rules a full screen ad registers while it shows (its key and the entries it watches), the entries seen per kind, and whether a touch was repeated.
 */
public final class RuleManager {

    private static final RuleManager INSTANCE = new RuleManager();

    private final Map<String, List<String>> rules = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> seenEntries = new ConcurrentHashMap<>();
    private volatile boolean touchRepeated;

    private RuleManager() {
    }

    public static RuleManager getInstance() {
        return INSTANCE;
    }

    /** Registers the entries watched for the key, replacing an earlier rule of the key. */
    public void putRule(String key, List<String> entries) {
        if (key == null) {
            return;
        }
        rules.put(key, entries != null ? new ArrayList<>(entries) : new ArrayList<>());
    }

    /** @return the entries registered for the key, empty when there is no rule */
    public List<String> getRule(String key) {
        List<String> entries = key != null ? rules.get(key) : null;
        return entries != null ? Collections.unmodifiableList(entries) : Collections.emptyList();
    }

    /** Removes the rule of the key; @return true when the key had a rule */
    public boolean removeRule(String key) {
        return key != null && rules.remove(key) != null;
    }

    /**
     * Records the entry under its kind; @return true when the same entry was recorded before
     */
    public boolean isDuplicateEntry(String kind, String entry) {
        if (entry == null || entry.isEmpty()) {
            return false;
        }
        Set<String> seen = seenEntries.computeIfAbsent(kind != null ? kind : "", k -> ConcurrentHashMap.newKeySet());
        return !seen.add(entry);
    }

    /** @return true when the last touch was a repeated one */
    public boolean getTouchRepeated() {
        return touchRepeated;
    }

    public void setTouchRepeated(boolean touchRepeated) {
        this.touchRepeated = touchRepeated;
    }
}
