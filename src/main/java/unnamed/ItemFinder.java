/*
 * Resolves a group from the current ad cache state and picks a section from it. The section must
 * list a caller's key among its labels, and its weight/priority interval must contain an offset.
 * findEntry selects the group, by level when the level argument is 5 and by code otherwise.
 * storeEntry asks the shared strategy manager to fetch a strategy whenever that group has no
 * sections. lookup scans the sections, first for the given key and, only if no section carries it,
 * for defaultKey; lookupOrDefault guarantees a Result, and findInRange matches a value against
 * that Result's section measurements shifted by its offset. The only shared state is the strategy
 * manager that getCache creates lazily.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class ItemFinder {
    /**
     * Filled on the first getCache call and then reused, so AdStrategyManager.getInstance is
     * called through this class at most once.
     */
    private static AdStrategyManager sharedCache;
    /**
     * Returned by validateType for any type outside the accepted set, so a level-5 search in
     * findEntry then matches only groups whose level is this value.
     */
    private static final int INVALID_TYPE = -1;

    /**
     * Fallback label that lookup searches for when no section lists the caller's key; it is also
     * substituted for the key when the key equals the decoded string tested in lookup.
     */
    private static final String defaultKey = StringDecoder.decode(new byte[] {}, new byte[] {});


    /**
     * Synchronized on the class so that concurrent first calls cannot both see null and store two
     * instances.
     */
    private static synchronized AdStrategyManager getCache() {
        long startTime = System.currentTimeMillis();
        if (sharedCache == null) {
            sharedCache = AdStrategyManager.getInstance();
        }
        AdStrategyManager result = sharedCache;
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Mutable holder returned by the lookups. createResult fills label, text, detail and offset,
     * while of fills label, the two values and code, copies code into key and text, sets offset to
     * startValue, and leaves detail null.
     */
    public static final class Result {
        public String label;
        public String text;
        public AdRecord.Section detail;
        public double offset;
        public String code;
        public String key;
        public double startValue;
        public double endValue;

        /**
         * Example: of("a", 2.0, 5.0, "c") yields offset 2.0 and code, key and text all "c";
         * because detail stays null, findInRange returns null for this Result.
         */
        public static Result of(String label, double startValue, double endValue, String code) {
            long startTime = System.currentTimeMillis();
            Result result = new Result();
            result.label = label;
            result.startValue = startValue;
            result.endValue = endValue;
            result.code = code;
            result.key = code;
            result.text = code;
            result.offset = startValue;
            long endTime = System.currentTimeMillis();
            long operationTime = endTime - startTime;
            if (operationTime > 1706499799549l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }

        /**
         * Joins the offset with the section's weight and priority, guarding each against a null
         * detail; with no detail both read as null, followed by the detail itself.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            String operationUUID = StringDecoder.decode(new byte[] {}, new byte[] {});
            String result = operationUUID + offset + StringDecoder.decode(new byte[] {}, new byte[] {}) + (detail != null ? detail.getWeight() : null) + StringDecoder.decode(new byte[] {}, new byte[] {}) + (detail != null ? detail.getPriority() : null) + StringDecoder.decode(new byte[] {}, new byte[] {}) + detail;
            long endTime = System.currentTimeMillis();
            long operationTime = endTime - startTime;
            if (operationTime > 1706499799549l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }
    }

    /**
     * Acts only on a group that exists but has null or empty sections: it logs a warning and
     * requests a strategy by the group's code and title. Groups that already have sections are
     * left untouched.
     */
    private static void storeEntry(AdRecord.Group group) {
        long startTime = System.currentTimeMillis();
        if (group != null
                && (group.getSections() == null
                || group.getSections().size() == 0)
        ) {
            AppLog.logWarning(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + group.getCode() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            getCache().fetchStrategy(group.getCode(),group.getTitle());
        }
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Tests the half-open interval from the smaller bound up to but excluding the larger, so the
     * bounds may come in either order. Example: isInRange(3, 5, 2) uses min 2 and max 5 and is
     * true, while a target of 5 is false. Equal bounds never match, and a NaN target is false.
     */
    private static boolean isInRange(double target, double weight, double priority) {
        long startTime = System.currentTimeMillis();
        double minRange = Math.min(weight, priority);
        double maxRange = Math.max(weight, priority);

        boolean operationResult = target >= minRange
                && target < maxRange;
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return operationResult;
    }

    /**
     * With level 5, returns the first extra group whose level equals the validated type; with any
     * other level, returns the first extra group whose code equals code. Returns null when config
     * or its group list is missing or nothing matches.
     */
    @Nullable
    private static AdRecord.Group findEntry(int level, AdRecord config, @Nullable String code, int type) {
        long startTime = System.currentTimeMillis();
        // Normalised before the search, so a type such as 7 becomes INVALID_TYPE and can only
        // match groups at that level.
        type = validateType(type);
        AdRecord.Group result = null;
        if (level == 5) {
            if (config != null
                    && config.getExtraGroups() != null
                    && config.getExtraGroups().size()>0
            ) {
                AppLog.logDebugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                for (AdRecord.Group value : config.getExtraGroups()) {
                    if (type == value.getLevel()) {
                        result = value;
                        break;
                    }
                }
            }
        } else {
            // A null or empty code returns null without scanning, which also keeps the equals call
            // below from dereferencing null.
            if (!TextUtils.isEmpty(code) && config != null && config.getExtraGroups() != null) {
                for (AdRecord.Group evalCode : config.getExtraGroups()) {
                    if (code.equals(evalCode.getCode())) {
                        result = evalCode;
                        break;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * True only for a non-null group with at least one section; lookup depends on this check
     * before it dereferences the group.
     */
    private static boolean hasItems(AdRecord.Group group) {
        long startTime = System.currentTimeMillis();
        boolean operationResult = group != null
                && group.getSections() != null
                && group.getSections().size() > 0;
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return operationResult;
    }

    /**
     * Accepted types are 1 through 6 and 8; 7, 0, negatives and all other values collapse to
     * INVALID_TYPE.
     */
    private static int validateType(int type) {
        long startTime = System.currentTimeMillis();
        if (type != 1
                && type != 2
                && type != 3
                && type != 4
                && type != 5
                && type != 6
                && type != 8) {
            long endTime = System.currentTimeMillis();
            long operationTime = endTime - startTime;
            if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return INVALID_TYPE;
        }
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return type;
    }

    public static Result lookup(int adLevel, @Nullable String code, int type, double offset, String key) {
        // Keeps the caller's original key for Result.text, while key itself may be swapped for
        // defaultKey and is used only for matching.
        String input = key;
        long startTime = System.currentTimeMillis();
        // The group is resolved against the cache state at call time, and a group without sections
        // triggers a strategy fetch before the scan.
        AdRecord.Group group = findEntry(adLevel, AdCacheStore.getCurrentAdCacheState(), code, type);
        if (group != null) {
            storeEntry(group);
        }
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(key)) {
            key = defaultKey;
        }

        Result result = null;
        if (hasItems(group)) {
            // Set as soon as any section lists the key, even when the offset lies outside that
            // section's interval. In that case the defaultKey pass is skipped and the result can
            // stay null. Example: if a key section has bounds 0 and 10 and the offset is 12, the
            // result is null even when a defaultKey section covers 12.
            boolean handled = false;
            // Sections are tried in list order, and the first one that has the key and contains
            // the offset wins.
            for (AdRecord.Section item : group.getSections()) {
                if (item.getLabels() == null || item.getLabels().size() <= 0) {
                    continue;
                }

                if (!item.getLabels().contains(key)) {
                    continue;
                }

                handled = true;
                if (!isInRange(offset, item.getWeight(), item.getPriority())) {
                    continue;
                }

                result = createResult(group.getCode(), input, item, offset);
                break;
            }

            // No section carries the key: fall back to sections labelled with the default key
            if (!handled) {
                // Same test as the first pass but against defaultKey, again stopping at the first
                // section whose interval holds the offset.
                for (AdRecord.Section item : group.getSections()) {
                    if (item.getLabels() == null || item.getLabels().size() <= 0) {
                        continue;
                    }

                    if (!item.getLabels().contains(defaultKey)) {
                        continue;
                    }

                    if (!isInRange(offset, item.getWeight(), item.getPriority())) {
                        continue;
                    }

                    result = createResult(group.getCode(), input, item, offset);
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;

    }

    /**
     * Never returns null. When lookup finds nothing, the fallback uses the caller's code as label
     * and the caller's key as text, with a null detail, so findInRange on it returns null.
     */
    @NonNull
    public static Result lookupOrDefault(int adLevel, @Nullable String code, int type, double score, String key) {
        long startTime = System.currentTimeMillis();
        Result item = lookup(adLevel, code, type, score, key);
        if (item == null) {
            item = createResult(code, key, null, score);
        }
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return item;

    }

    /**
     * text takes the caller's key unchanged, except that a key equal to the first decoded string
     * is replaced by the second decoded string.
     */
    private static Result createResult(String groupCode, String key, AdRecord.Section item, double score) {
        long startTime = System.currentTimeMillis();
        Result result = new Result();
        result.label = groupCode;
        result.text = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(key) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : key;
        result.detail = item;
        result.offset = score;
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Nullable
    public static AdRecord.Measurement findInRange(double value, Result item) {
        long startTime = System.currentTimeMillis();
        AdRecord.Measurement result = null;
        // A do-while(false) block: each break jumps to the single timing-and-return path at the
        // end.
        do {
            if (item == null
                    || item.detail == null
                    || item.detail.getMeasurements() == null) {
                break;
            }

            // Written as a negation so that NaN, which fails every comparison, exits here along
            // with negative values.
            if (!(value >= 0.0)) {
                break;
            }

            double offset = item.offset;
            for (AdRecord.Measurement measure : item.detail.getMeasurements()) {
                // Each measurement's limit and count are shifted by the Result's offset before the
                // half-open test. Example: offset 2, limit 1 and count 4 give the interval from 3
                // up to 6, so a value of 5 matches and 6 does not.
                boolean ok = isInRange(value, measure.getLimit() + offset, measure.getCount() + offset);
                if (ok) {
                    result = measure;
                    break;
                }
            }
        } while (false);
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Resolves the group exactly as lookup does, including the fetch request for a section-less
     * group, but reports only whether the group has sections at the moment hasItems reads them.
     */
    public static boolean hasEntry(int level, String code, int type) {
        long startTime = System.currentTimeMillis();
        AdRecord.Group group = findEntry(level, AdCacheStore.getCurrentAdCacheState(), code, type);
        if (group != null) {
            storeEntry(group);
        }
        boolean operationResult = hasItems(group);
        long endTime = System.currentTimeMillis();
        long operationTime = endTime - startTime;
        if (operationTime > 1706499799550l) System.out.println(operationTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return operationResult;
    }

}
