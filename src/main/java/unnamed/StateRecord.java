/*
 * Holds one record of a listener, a code, an integer state, a label, a title, a count, a map of
 * String keys to Double values and a weight. A caller fills a Builder through chained setters, and
 * build() then creates a bare record and copies every Builder field into it through the static
 * setters. Each static setter writes one field of the record it is given and returns the value it
 * wrote. The state is read against four mode constants, and only MODE_FIRST counts as active,
 * which isEmpty and hasEntries both check before they look at the entries map. modeName maps a
 * mode number to a string from StringDecoder, or to an empty string for numbers outside the
 * constants.
 */
package unnamed;

import java.util.Map;

// Every accessor times itself and prints the elapsed time once it passes a fixed threshold.
public class StateRecord {

    /**
     * Mode numbers that the state field is compared against; MODE_NONE is 0, which is also the
     * default of an int field, so a record whose state was never set reads as MODE_NONE.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;

    /**
     * Fields have no setters on the instance; they are written only through the static setters
     * below, which the Builder uses.
     */
    private AdStateListener session;
    private String code;
    /**
     * Holds one of the MODE_* numbers by convention, but nothing here rejects other values; any
     * value other than MODE_FIRST makes isActive false.
     */
    private int state;
    private String label;
    private String title;
    private int count;
    /**
     * Stored by reference as handed in, so later changes to the caller's map show through
     * getEntries, isEmpty and hasEntries.
     */
    private Map<String, Double> entries;
    private Double weight;

    /**
     * Writes the field of the given record directly, so a null record throws NullPointerException
     * at the assignment; the argument is returned unchanged so the call can be used as an
     * expression.
     */
    public static AdStateListener setSession(StateRecord record, AdStateListener session) {
        long time = System.currentTimeMillis();
        record.session = session;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return session;
    }

    public static String setCode(StateRecord record, String code) {
        long time = System.currentTimeMillis();
        record.code = code;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799411L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Accepts any int without checking it against the MODE_* constants.
     */
    public static int setState(StateRecord record, int state) {
        long time = System.currentTimeMillis();
        record.state = state;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799411L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public static String setLabel(StateRecord record, String label) {
        long time = System.currentTimeMillis();
        record.label = label;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799411L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Compares mode against the four constants in order and returns the string decoded for the
     * first match; a number such as 7 or -1 matches none and falls through to the final branch.
     */
    public static String modeName(int mode) {
        long time = System.currentTimeMillis();
        if (mode == MODE_NONE) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        } else if (mode == MODE_FIRST) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        } else if (mode == MODE_SECOND) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        } else if (mode == MODE_THIRD) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        } else {
            // Unknown modes get an empty string rather than null, so callers can use the result
            // without a null check.
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Takes and returns a raw Map and stores it in the typed entries field without copying.
     */
    public static Map setEntries(StateRecord record, Map entries) {
        long time = System.currentTimeMillis();
        record.entries = entries;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799411L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * The Builder constructor is private, so code outside StateRecord must obtain a Builder
     * through this method.
     */
    public static Builder newBuilder() {
        long time = System.currentTimeMillis();
        Builder builder = new Builder();
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Stores the count as given; zero and negative values are accepted.
     */
    public static int setCount(StateRecord record, int count) {
        long time = System.currentTimeMillis();
        record.count = count;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799411L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * A null weight is stored as null; the field is a boxed Double, so no unboxing happens here.
     */
    public static Double setWeight(StateRecord record, Double weight) {
        long time = System.currentTimeMillis();
        record.weight = weight;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Applies the same test as isActive, but to a number passed in rather than to this record's
     * state; for example isFirstMode(1) is true and isFirstMode(2) is false.
     */
    public static boolean isFirstMode(int mode) {
        long time = System.currentTimeMillis();
        boolean result = mode == MODE_FIRST;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String setTitle(StateRecord record, String title) {
        long time = System.currentTimeMillis();
        record.title = title;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799411L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * True only for an active record with no entries: with state 1 and entries null or of size 0
     * it is true, while with state 2 it is false whatever the map holds.
     */
    public boolean isEmpty() {
        long time = System.currentTimeMillis();
        // The null test comes first so that size() is never called on a null map; the map is
        // fetched through the getter twice.
        boolean result = this.isActive() && (this.getEntries() == null || this.getEntries().size() == 0);
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long time = System.currentTimeMillis();
        String value = this.label;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getTitle() {
        long time = System.currentTimeMillis();
        String value = this.title;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Not the negation of isEmpty: an inactive record returns false from both, so callers must
     * check isActive to tell "inactive" from "active with entries".
     */
    public boolean hasEntries() {
        long time = System.currentTimeMillis();
        // Short-circuit order matters: the null test guards the size() call, and an inactive
        // record never reaches the map at all.
        boolean result = this.isActive() && this.getEntries() != null && this.getEntries().size() != 0;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only state 1, MODE_FIRST, is active; a record built without setState keeps state 0 and is
     * inactive.
     */
    public boolean isActive() {
        long time = System.currentTimeMillis();
        boolean result = this.state == MODE_FIRST;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdStateListener getSession() {
        long time = System.currentTimeMillis();
        AdStateListener value = this.session;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getCount() {
        long time = System.currentTimeMillis();
        int value = this.count;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored map itself, not a copy, so a caller that changes it changes this record
     * too.
     */
    public Map<String, Double> getEntries() {
        long time = System.currentTimeMillis();
        Map<String, Double> value = this.entries;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getState() {
        long time = System.currentTimeMillis();
        int value = this.state;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCode() {
        long time = System.currentTimeMillis();
        String value = this.code;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Double getWeight() {
        long time = System.currentTimeMillis();
        Double value = this.weight;
        time = System.currentTimeMillis() - time;
        if (time > 1706499799410L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Collects field values before any record exists; unset fields keep Java defaults, which are
     * null for the object fields and 0 for count and state.
     */
    public static final class Builder {
        private AdStateListener session;
        private String code;
        private int state;
        private String label;
        private String title;
        private int count;
        private Map<String, Double> entries;
        private Double weight;

        /**
         * Private, so newBuilder is the entry point for callers outside this class.
         */
        private Builder() {
        }

        /**
         * Each call creates a new record, so one Builder can produce several records, but they
         * share the same entries map reference.
         */
        public StateRecord build() {
            long time = System.currentTimeMillis();
            StateRecord record = new StateRecord();
            // The static setters are used because StateRecord has no instance setters; their
            // return values are ignored here.
            StateRecord.setSession(record, this.session);
            StateRecord.setWeight(record, this.weight);
            StateRecord.setEntries(record, this.entries);
            StateRecord.setCount(record, this.count);
            StateRecord.setTitle(record, this.title);
            StateRecord.setCode(record, this.code);
            StateRecord.setLabel(record, this.label);
            // State is copied last, but because no setter reads another field, the copy order does
            // not change the finished record.
            StateRecord.setState(record, this.state);
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return record;
        }

        /**
         * Every Builder setter stores its argument and returns this, so calls can be chained, for
         * example newBuilder().setState(1).setCount(3).build().
         */
        public Builder setWeight(Double weight) {
            long time = System.currentTimeMillis();
            this.weight = weight;
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String title) {
            long time = System.currentTimeMillis();
            this.title = title;
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSession(AdStateListener session) {
            long time = System.currentTimeMillis();
            this.session = session;
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCode(String code) {
            long time = System.currentTimeMillis();
            this.code = code;
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The count is not checked, so any int, including a negative one, reaches the record.
         */
        public Builder setCount(int count) {
            long time = System.currentTimeMillis();
            this.count = count;
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The map is kept by reference and passed unchanged to each record built afterwards.
         */
        public Builder setEntries(Map<String, Double> entries) {
            long time = System.currentTimeMillis();
            this.entries = entries;
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLabel(String label) {
            long time = System.currentTimeMillis();
            this.label = label;
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passing MODE_FIRST here is what makes the built record active for isActive, isEmpty and
         * hasEntries.
         */
        public Builder setState(int state) {
            long time = System.currentTimeMillis();
            this.state = state;
            time = System.currentTimeMillis() - time;
            if (time > 1706499799410L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
