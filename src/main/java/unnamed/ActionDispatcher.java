/*
 * Keeps a per-id LoadTimings record in a static map and stamps timing marks on it. open creates or
 * replaces the record for an id, seeding its data time from a token in extraInfo. Each other void
 * method looks the id up and calls one mark method on that record, doing nothing if open was never
 * called for the id. get hands the record back for reading. Every method also measures its own run
 * time and prints it only when that exceeds a fixed threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class ActionDispatcher {

    /**
     * Shared by all methods and keyed by the ids passed to open. An id keeps its record until open
     * is called again with the same id, which replaces it; nothing in this class removes entries.
     */
    private static Map<String, LoadTimings> entries = new HashMap<>();

    /**
     * Returns the record stored by open, or null if that id was never opened.
     */
    public static LoadTimings get(String from) {
        long startTime = System.currentTimeMillis();
        LoadTimings result = entries.get(from);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // Elapsed milliseconds are printed with a decoded suffix only when they exceed this fixed
        // constant; the same closing pattern repeats in every method of this class.
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stamps click start on the opened record; an unknown id is skipped silently, so calling
     * before open loses the mark instead of failing.
     */
    public static void reset(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markClickStart();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps expose end; method names here do not match the stage they mark, so check the mark
     * call before rewiring callers.
     */
    public static void stop(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markExposeEnd();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps request start; unknown ids are ignored.
     */
    public static void pause(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markRequestStart();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps render start; unknown ids are ignored.
     */
    public static void dispatchAll(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markRenderStart();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps data end; unknown ids are ignored.
     */
    public static void release(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markDataEnd();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps render end; unknown ids are ignored.
     */
    public static void abort(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markRenderEnd();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps callback end; unknown ids are ignored.
     */
    public static void refresh(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markCallbackEnd();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps data ready; unknown ids are ignored.
     */
    public static void flush(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markDataReady();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps callback start; unknown ids are ignored.
     */
    public static void cancel(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markCallbackStart();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps load end; unknown ids are ignored.
     */
    public static void retry(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markLoadEnd();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps expose start; unknown ids are ignored.
     */
    public static void finish(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markExposeStart();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps request end; unknown ids are ignored.
     */
    public static void apply(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markRequestEnd();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps data start; unknown ids are ignored.
     */
    public static void complete(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markDataStart();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps click end; unknown ids are ignored.
     */
    public static void trigger(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markClickEnd();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps fill end; unknown ids are ignored.
     */
    public static void commit(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markFillEnd();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps fill start; unknown ids are ignored.
     */
    public static void sync(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markFillStart();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps load start; unknown ids are ignored.
     */
    public static void begin(String sCodeId) {
        long startTime = System.currentTimeMillis();
        LoadTimings loadTimings = entries.get(sCodeId);
        if (loadTimings != null) {
            loadTimings.markLoadStart();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before any mark method for sCodeId. It builds a fresh record, so calling it again
     * for the same id discards the earlier marks. A null extraInfo makes the StringTokenizer
     * constructor throw NullPointerException before anything is stored.
     */
    public static void open(String sCodeId, String extraInfo) {
        long startTime = System.currentTimeMillis();
        LoadTimings timings = new LoadTimings();
        // Default kept when no token carries the prefix or when parsing fails.
        long dataTime = 0;
        // Splits on the decoded delimiter characters; false means the delimiters themselves are
        // not returned as tokens.
        StringTokenizer tokenizer = new StringTokenizer(extraInfo, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Only the first token with the expected prefix is parsed; a parse failure leaves 0
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one,
                    // before parsing. Any leftover non-digit makes parseLong throw, and that
                    // exception is swallowed.
                    dataTime = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } catch (Exception ignored) {
                }
                // Stops at the first prefixed token even when parsing failed, so a later
                // well-formed token is never tried.
                break;
            }
        }
        timings.setDataTime(dataTime);
        // Stored only after setDataTime, so a record reached through the map already carries its
        // data time.
        entries.put(sCodeId, timings);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499798895L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
