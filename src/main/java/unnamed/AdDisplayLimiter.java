/*
 * Decides whether an ad placement may be shown, using per-placement rules kept as a JSON array in
 * an MMKV store. Rules reach memory either through updateRules, which parses them at once and
 * persists them on a background queue, or lazily through getRules, which reads the stored copy the
 * first time it is needed. The parsed rules sit in one shared map keyed by placement, which
 * shouldShowAd consults against the account's age in days and a display count.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdDisplayLimiter {

    private static final String logPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String rulesKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{}) + AdDisplayLimiter.class.getSimpleName();
    private final MMKV mmkvStore;
    /**
     * Null means not loaded yet; it stays null whenever parsing is skipped, so getRules will try
     * the store again on the next call.
     */
    private Map<String, AdRule> rulesCache;

    /**
     * Rules are parsed only when a device OAID (or its fallback) is available; without one, the
     * cache keeps its previous value.
     */
    private void parseRules(String rulesJson) {
        String oaid = DeviceInfoCollector.getOaidOrFallback(AppUtils4.getApplication());
        
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        
        if (rulesJson == null) {
            return;
        }

        try {
            List<AdRule> rulesList = JSON.parseArray(rulesJson, AdRule.class);
            if (rulesList != null) {
                // The new map is assigned before the loop, so if a rule throws partway through,
                // the catch leaves a map that holds only the rules put before it.
                rulesCache = new HashMap<>();
                for (AdRule rule : rulesList) {
                    // A rule with a null userGroup yields null here, and iterating it throws into
                    // the catch below.
                    String[] userGroups = rule.splitUserGroups();
                    for (String group : userGroups) {
                        // A rule is kept if at least one of its groups passes the code check. A
                        // later rule with the same placement replaces an earlier one, so the last
                        // matching entry in the array wins.
                        if (AdCodeUtils.isCodeValid(group)) {
                            rulesCache.put(rule.placement, rule);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Silent failure
        }
    }

    /**
     * Lazy load: only the first call, or any call after a skipped parse, reads the persisted JSON.
     */
    private Map<String, AdRule> getRules() {
        if (rulesCache == null) {
            parseRules(mmkvStore.decodeString(rulesKey, ""));
        }
        return rulesCache;
    }

    public static class AdRule {
        @JSONField(name = "adPlacement")
        public String placement;
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Returns null, not an empty array, when userGroup is absent.
         */
        public String[] splitUserGroups() {
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{},
                    new byte[]{})) : null;
        }
    }

    private AdDisplayLimiter() {
        mmkvStore = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Left null so that the first getRules call loads from the store.
        rulesCache = null;
    }

    /**
     * The JVM creates INSTANCE once, when this holder class is first used.
     */
    public static final class InstanceHolder {
        private static final AdDisplayLimiter INSTANCE = new AdDisplayLimiter();

        private InstanceHolder() {
        }

        public static AdDisplayLimiter getInstance() {
            return INSTANCE;
        }
    }

    public static AdDisplayLimiter getInstance() {
        return InstanceHolder.getInstance();
    }

    private void saveRules(String rulesJson) {
        try {
            mmkvStore.encode(rulesKey, rulesJson);
        } catch (Exception e) {
            // Ignore save failures
        }
    }

    /**
     * Empty input is ignored, so neither the cache nor the store can be cleared through this
     * method.
     */
    public void updateRules(String rulesJson) {
        if (TextUtils.isEmpty(rulesJson)) {
            return;
        }

        // The in-memory rules change right away, but the write below runs later; a process restart
        // before it runs reloads the previously stored rules. The JSON is saved even if parsing
        // was skipped or failed.
        parseRules(rulesJson);

        BackgroundExecutor2.getInstance().enqueue(() -> saveRules(rulesJson));
    }

    // A placement's rule limits ads by days since account creation and by a display count.
    public boolean shouldShowAd(String placementId) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String checkMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Each early false below covers rules that are not loaded, empty, lacking this placement,
        // or mapped to null.
        Map<String, AdRule> currentRules = getRules();
        
        if (currentRules == null) {
            String debugMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugDetail = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        
        if (currentRules.isEmpty()) {
            String debugMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugDetail = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        
        if (!currentRules.containsKey(placementId)) {
            String debugMessage = placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String debugDetail = placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        
        AdRule targetRule = currentRules.get(placementId);
        if (targetRule == null) {
            String debugMessage = placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String debugDetail = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }

        String ruleMessage = placementId + StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            // dayAndTimes must split into at least two integers, days first and then times; a null
            // value, a missing part or a non-number falls to the catch and returns false.
            String dayAndTimesStr = targetRule.dayAndTimes;
            String[] parts = dayAndTimesStr.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            
            int maxDays = Integer.parseInt(parts[0]);
            int maxTimes = Integer.parseInt(parts[1]);
            String maxDaysMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxDays;
            String maxTimesMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxTimes;

            UserInfo2 userInfo = ComponentManager.Companion.getInstance().getAccountProvider().getUserInfo();
            
            long currentTime = System.currentTimeMillis();
            // Without user info, the creation time falls back to the current time.
            long createTime = userInfo != null ? userInfo.createTime : currentTime;
            long daysSinceCreate = DateUtils2.daysBetweenMillis(createTime, System.currentTimeMillis());
            String daysMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + daysSinceCreate + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            
            // The day limit is exclusive: with maxDays 7, an account 6 days old goes on to the
            // count check, while one 7 days old is refused.
            if (daysSinceCreate >= maxDays) {
                String debugMessage = placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + daysSinceCreate;
                String debugDetail = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }

            String withinDaysMessage = placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + daysSinceCreate;
            
            // A times value of -1 means no count limit once the day check has passed.
            if (maxTimes == -1) {
                String debugMessage = placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + maxTimes;
                String debugDetail = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true; 
            }

            long displayCount = AppSettings.getCount();
            String countMessage = placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + displayCount
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            
            // The count limit is inclusive: with maxTimes 3, a count of 3 still shows and 4 does
            // not.
            if (displayCount <= maxTimes) {
                String debugMessage = placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + maxTimes;
                String debugDetail = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            } else {
                String debugMessage = placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + daysSinceCreate;
                String debugDetail = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }
            
        } catch (Exception e) {
            // Any parse, lookup or runtime error in the rule check ends in false, so a failure
            // never lets an ad through.
            String debugMessage = placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
            String debugDetail = placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
    }
}
