/*
 * Opens MMKV stores under an ID prefixed with a value derived from the current process name.
 * Processes whose names contain a given marker therefore use different storage IDs from processes
 * whose names lack it. initProcessSuffix fills the static cache on first use, and getMmkv calls it
 * before every lookup.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class ProcessMmkvHelper {

    /**
     * Null until first computed, then kept for the life of the process; an empty value means IDs
     * are used without a prefix.
     */
    private static String processSuffix;

    private static void initProcessSuffix() {
        long startTime = System.currentTimeMillis();
        if (processSuffix != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706499798911L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = ProcessUtils.getCurrentProcessName();
        // A process name without the marker gets an empty prefix, so getMmkv opens exactly the ID
        // it was given.
        if (!processName.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            processSuffix = "";
        } else {
            // Otherwise the prefix is the process name with every match of the pattern replaced,
            // since replaceAll treats its first argument as a regular expression, followed by a
            // fixed suffix.
            processSuffix = processName.replaceAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499798911L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static MMKV getMmkv(String sharePreferenceName) {
        long startTime = System.currentTimeMillis();
        initProcessSuffix();
        // The prefix is concatenated with the name, so the same sharePreferenceName opens separate
        // stores in processes with different prefixes.
        MMKV mmkv = MMKV.mmkvWithID(processSuffix + sharePreferenceName);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499798911L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

}
