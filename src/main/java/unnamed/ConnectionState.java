/*
 * Holds one mutable record of connection values (text fields, times, counters, flags and scores)
 * behind getters and setters, plus a few derived reads. applyResponseCode is the only method that
 * writes two fields in one call: it stores the raw number through setPageIndex and a level from
 * the LEVEL_ constants through setCode. getElapsedTime and getDelta both subtract baseTime, so set
 * baseTime before reading them. Every method wraps its work in the same timing step: it reads
 * System.currentTimeMillis before and after the work, and prints the difference followed by
 * StringDecoder.decode of two empty byte arrays only when the difference is greater than a fixed
 * constant. No method is synchronized, so threads that share an instance need their own locking.
 */
package unnamed;

/**
 * Has no constructor, so each field starts at its Java default: null for String, Boolean and Long,
 * 0 for numbers, false for booleans.
 */
public class ConnectionState {
    /**
     * formatCode compares against the literals -1 and -2, not these names, so changing these
     * values leaves formatCode's branches as they are.
     */
    public static final int UNSET_VALUE = -1;
    public static final int SPECIAL_CODE = -2;

    /**
     * applyResponseCode assigns these four public levels. It sets 1 and 2 for listed server codes,
     * 3 for codes of 1000 or more, and 4 for everything else.
     */
    public static final int LEVEL_ONE = 1;
    private static final int MID_LEVEL = 2;
    public static final int LEVEL_TWO = 2;
    private static final int HIGH_LEVEL = 3;
    public static final int LEVEL_THREE = 3;
    private static final int MAX_LEVEL = 4;
    public static final int LEVEL_FOUR = 4;

    /**
     * Has the value 2, the level applyResponseCode stores for 500, 505 and 509.
     */
    public static final int RETRY_LEVEL = 2;
    private static final int MIN_LEVEL = 1;
    /**
     * Has the value 4, the same level applyResponseCode's fallback branch stores for any code
     * below 1000 that is not listed.
     */
    public static final int DEFAULT_LEVEL = 4;

    /**
     * Nullable Boolean with three states: null until setOptionalFlag is called, then true or
     * false.
     */
    private Boolean optionalFlag;

    private String host;
    private String hint;
    private String label;
    private String footer;
    private String title;
    private String description;
    private String header;
    private String mode;
    private String message;
    private String token;
    private String name;
    private String url;
    private String key;

    /**
     * getDelta reads endTime. Until setEndTime is called it is 0.
     */
    private long endTime;
    private long lastUpdate;
    /**
     * getElapsedTime and getDelta both subtract this value, so changing it shifts both results.
     */
    private long baseTime;

    /**
     * After applyResponseCode this holds the derived level (1 to 4), not the raw code passed in.
     */
    private int code;
    private int attempts;
    private int retryCount;
    private int priority;
    private int offset;
    private int flags;

    private boolean visible;

    private int status;
    /**
     * applyResponseCode overwrites this with the raw response code, so it can also hold a value
     * that is not a page number.
     */
    private int pageIndex;
    private int pageSize;

    private double ratio;
    private double score;
    private double weight;

    private String path;
    /**
     * A boxed Long so that null can mean "no start time". getElapsedTime tests for null before it
     * unboxes.
     */
    private Long startTime;
    private String region;
    private int pageCount;

    private boolean active;


    /**
     * The first clock read comes before the assignment, so the measured span covers the store
     * itself. The field is already written when the print check runs.
     */
    public void setEndTime(long n) { long p=System.currentTimeMillis();this.endTime = n;     long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    /**
     * Returns null until setName is called. The value is read into a local so that the timing
     * check can run before the return.
     */
    public String getName() { long p=System.currentTimeMillis();String result = this.name; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public void setName(String n) { long p=System.currentTimeMillis();this.name = n; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    
    /**
     * No range check, so zero or negative sizes are stored as given.
     */
    public void setPageSize(int size) { long p=System.currentTimeMillis();this.pageSize = size;    long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Returns 0.0 until setWeight is called.
     */
    public double getWeight() { long p=System.currentTimeMillis();double w = this.weight;   long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return w; }

    public String getUrl() { long p=System.currentTimeMillis();String u = this.url;        long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return u; }

    public int getFlags() { long p=System.currentTimeMillis();int f = this.flags; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return f; }

    public String getMode() { long p=System.currentTimeMillis();String m = this.mode;       long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return m; }

    public boolean isActive() { long p=System.currentTimeMillis();boolean result = this.active; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public void setWeight(double w) { long p=System.currentTimeMillis();this.weight = w;     long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Returns null when no start time has been set. Callers that unbox the result into a long get
     * a NullPointerException in that case.
     */
    public Long getStartTime() { long p=System.currentTimeMillis();Long result = this.startTime; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    /**
     * Passing null puts getElapsedTime back on its -1 branch.
     */
    public void setStartTime(Long time) { long p=System.currentTimeMillis();this.startTime = time; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setUrl(String url) { long p=System.currentTimeMillis();this.url = url;       long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setVisible(boolean v) { long p=System.currentTimeMillis();this.visible = v;     long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setLastUpdate(long t) { long p=System.currentTimeMillis();this.lastUpdate = t; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Changes the result of both getElapsedTime and getDelta, which subtract this value.
     */
    public void setBaseTime(long t) { long p=System.currentTimeMillis();this.baseTime = t; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }    

    // Time from the base time to the start time, or -1 when no start time is set.
    public long getElapsedTime() {
        long p=System.currentTimeMillis();
        // The null check is needed because subtracting a null Long would unbox it and throw a
        // NullPointerException.
        if (this.startTime != null) {
            // Example: startTime 1500 and baseTime 1000 give 500. A startTime of 999 gives -1, the
            // same value returned when no start time is set.
            long result = this.startTime - this.baseTime;
        long d=System.currentTimeMillis()-p; if (d>1706499799557L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
        }

        // Reached only when startTime is null. The timing check runs on this path too, before the
        // -1 is returned.
        long d=System.currentTimeMillis()-p; if (d>1706499799557L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return -1L;
    }

    public String getTitle() { long p=System.currentTimeMillis();String r = this.title;      long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return r; }

    public String getPath() { long p=System.currentTimeMillis();String result = this.path;    long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    // Stores the raw code and classifies it into a level.
    public void applyResponseCode(int code) {
        long p=System.currentTimeMillis();
        // The raw code goes into pageIndex before it is classified, so getPageIndex later returns
        // the unclassified number. Both setPageIndex and setCode run their own timing check on top
        // of this method's.
        setPageIndex(code);

        // Traced examples: 503 gives level 1, 500 gives level 2, 1200 gives level 3, and 404, 508
        // or any negative code gives level 4.
        switch (code) {
            // Codes 501 to 504, 506 and 507 map to level 1. The order of the case labels does not
            // affect the result.
            case 503:
            case 501:
            case 502:
            case 504:
            case 507:
            case 506:
                setCode(LEVEL_ONE);
                break;

            // Only 500, 505 and 509 map to level 2. 508 and 510 are not listed and fall through to
            // the default branch.
            case 500:
            case 509:
            case 505:
                setCode(LEVEL_TWO);
                break;

            default:
                // Any unlisted code from 1000 upward gets level 3. Every other unlisted code,
                // including 0 and negative values, gets level 4.
                if (code >= 1000) setCode(LEVEL_THREE);
                else setCode(LEVEL_FOUR);
                break;
        }
        long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public String getHint() { long p=System.currentTimeMillis();String h = this.hint;         long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return h; }

    /**
     * Stores any int. Nothing in the shown code reads priority except getPriority.
     */
    public void setPriority(int priority) { long p=System.currentTimeMillis();this.priority = priority; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public String getToken() { long p=System.currentTimeMillis();String result = this.token;    long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    /**
     * Stores the value as given, with no bounds check against pageSize or pageCount.
     */
    public void setOffset(int offset) { long p=System.currentTimeMillis();this.offset = offset; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * applyResponseCode also calls this method. Whichever of the two writes last decides what
     * getPageIndex returns.
     */
    public void setPageIndex(int index) { long p=System.currentTimeMillis();this.pageIndex = index; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public String getRegion() { long p=System.currentTimeMillis();String r = this.region;       long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return r; }

    public void setToken(String token) { long p=System.currentTimeMillis();this.token = token;  long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * The local named d holds the description, so the timing variable is named d2 to avoid a
     * duplicate declaration in the same scope.
     */
    public String getDescription() { long p=System.currentTimeMillis();String d = this.description;   long d2=System.currentTimeMillis()-p; if (d2>1706499799558L) System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{})); return d; }

    public long getEndTime() { long p=System.currentTimeMillis();long result = this.endTime;   long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public void setHint(String hint) { long p=System.currentTimeMillis();this.hint = hint;     long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setDescription(String description) { long p=System.currentTimeMillis();this.description = description;  long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * The parameter is already named d, and Java forbids redeclaring it in the same scope, so the
     * elapsed time goes into d2.
     */
    public void setScore(double d) { long p=System.currentTimeMillis();this.score = d;       long d2=System.currentTimeMillis()-p; if (d2>1706499799558L) System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setFooter(String footer) { long p=System.currentTimeMillis();this.footer = footer;   long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public int getStatus() { long p=System.currentTimeMillis();int result = this.status;  long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public String getKey() { long p=System.currentTimeMillis();String result = this.key;      long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    /**
     * No lower bound, so negative counts are stored as given.
     */
    public void setRetryCount(int count) { long p=System.currentTimeMillis();this.retryCount = count; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Returns the raw response code if applyResponseCode was the last method to write this field.
     */
    public int getPageIndex() { long p=System.currentTimeMillis();int result = this.pageIndex;        long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public int getPageSize() { long p=System.currentTimeMillis();int result = this.pageSize;        long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    /**
     * Reads no instance field. The result depends only on the argument, for example 42 gives "42".
     */
    public String formatCode(int code) {
        long p=System.currentTimeMillis();
        // -2 is the value of SPECIAL_CODE. This branch returns whatever StringDecoder.decode
        // produces for two empty arrays, and the timing check runs before that return.
        if (code == -2) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long d=System.currentTimeMillis()-p; if (d>1706499799557L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return s;
        }
        // -1 is the value of UNSET_VALUE. This branch renders it as the text "-1".
        if (code == -1) {
            String s = String.valueOf(-1);
        long d=System.currentTimeMillis()-p; if (d>1706499799557L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return s;
        }
        // Every other code, including other negative values, is turned into its decimal text by
        // String.valueOf.
        String s = String.valueOf(code);
        long d=System.currentTimeMillis()-p; if (d>1706499799557L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return s;
    }

    public String getHeader() { long p=System.currentTimeMillis();String h = this.header;       long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return h; }

    public void setTitle(String title) { long p=System.currentTimeMillis();this.title = title;   long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * No range check. applyResponseCode only passes 1 to 4, but direct callers can store any int.
     */
    public void setCode(int code) { long p=System.currentTimeMillis();this.code = code;         long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setHeader(String header) { long p=System.currentTimeMillis();this.header = header;  long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public double getRatio() { long p=System.currentTimeMillis();double result = this.ratio;  long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    /**
     * May return null. Unboxing it into a boolean without a null check throws a
     * NullPointerException.
     */
    public Boolean getOptionalFlag() { long p=System.currentTimeMillis();Boolean result = this.optionalFlag; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public int getRetryCount() { long p=System.currentTimeMillis();int result = this.retryCount;     long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public void setActive(boolean active) { long p=System.currentTimeMillis();this.active = active; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * The local shadows the field name. The method returns the copy that was read inside the timed
     * span.
     */
    public int getPriority() { long p=System.currentTimeMillis();int priority = this.priority; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return priority; }

    /**
     * The parameter is named p, so the start time for the timing check goes into pp.
     */
    public void setPath(String p) { long pp=System.currentTimeMillis();this.path = p;     long d=System.currentTimeMillis()-pp; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setStatus(int status) { long p=System.currentTimeMillis();this.status = status; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Unlike getElapsedTime there is no sentinel value. Example: endTime 2000 and baseTime 500
     * give 1500. With endTime still 0, the result is minus baseTime. For extreme values the long
     * subtraction wraps around without any error.
     */
    public long getDelta() { long p=System.currentTimeMillis();long result = endTime - baseTime; long d=System.currentTimeMillis()-p; if (d>1706499799557L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public void setPageCount(int count) { long p=System.currentTimeMillis();this.pageCount = count; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Stored as given. Nothing in the shown code updates attempts or retryCount on its own.
     */
    public void setAttempts(int attempts) { long p=System.currentTimeMillis();this.attempts = attempts; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Any double is stored, including NaN and infinities.
     */
    public void setRatio(double ratio) { long p=System.currentTimeMillis();this.ratio = ratio;    long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setOptionalFlag(Boolean isOptional) { long p=System.currentTimeMillis();this.optionalFlag = isOptional; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setMessage(String message) { long p=System.currentTimeMillis();this.message = message; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public String getMessage() { long p=System.currentTimeMillis();String m = this.message;      long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return m; }

    public int getPageCount() { long p=System.currentTimeMillis();int result = this.pageCount;     long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public void setHost(String host) { long p=System.currentTimeMillis();this.host = host; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * The local shadows the field name. The method returns the value read before the second clock
     * read.
     */
    public int getAttempts() { long p=System.currentTimeMillis();int attempts = this.attempts; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return attempts; }

    public String getHost() { long p=System.currentTimeMillis();String result = this.host;      long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public void setLabel(String label) { long p=System.currentTimeMillis();this.label = label; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setRegion(String region) { long p=System.currentTimeMillis();this.region = region; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Returns 0 until setLastUpdate is called. No other method in the shown code reads this time.
     */
    public long getLastUpdate() { long p=System.currentTimeMillis();long result = this.lastUpdate; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return result; }

    public boolean isVisible() { long p=System.currentTimeMillis();boolean v = this.visible;        long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return v; }

    public String getFooter() { long p=System.currentTimeMillis();String f = this.footer;        long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return f; }

    /**
     * The whole int is replaced, so callers that want to change single bits must read, combine and
     * write back themselves.
     */
    public void setFlags(int flags) { long p=System.currentTimeMillis();this.flags = flags;       long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public String getLabel() { long p=System.currentTimeMillis();String r = this.label;        long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return r; }

    public void setKey(String key) { long p=System.currentTimeMillis();this.key = key;           long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setMode(String m) { long p=System.currentTimeMillis();this.mode = m;           long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Returns 0 until setOffset is called.
     */
    public int getOffset() { long p=System.currentTimeMillis();int o = this.offset; long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return o; }

    /**
     * The local named d holds the score, so the elapsed time goes into d2.
     */
    public double getScore() { long p=System.currentTimeMillis();double d = this.score;      long d2=System.currentTimeMillis()-p; if (d2>1706499799558L) System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{})); return d; }

    /**
     * The same value that getElapsedTime and getDelta subtract.
     */
    public long getBaseTime() { long p=System.currentTimeMillis();long t = this.baseTime;   long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return t; }

    /**
     * Returns the level set by applyResponseCode or setCode, not the raw response code.
     * getPageIndex returns the raw code.
     */
    public int getCode() { long p=System.currentTimeMillis();int code = this.code;           long d=System.currentTimeMillis()-p; if (d>1706499799558L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{})); return code; }

}
