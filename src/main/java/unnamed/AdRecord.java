/*
 * Models a three-level tree: an AdRecord holds two lists of Group, each Group holds a list of
 * Section, and each Section holds a list of Measurement plus a list of string labels. All four
 * types are mutable holders. Their setters store the reference they are given and their getters
 * hand that same reference back. equals, hashCode and toString walk the whole tree by calling the
 * list methods, which call the nested types' own versions on each element. Every method takes two
 * System.currentTimeMillis readings around its work, and a caller that passes one list to several
 * instances shares it between them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds groups of sections and their measurements. Every member measures its own run time
 * and prints it when it exceeds a fixed threshold.
 */
public class AdRecord {
    /**
     * Compile-time constant. Code in other classes that reads it gets the value inlined when
     * compiled, so changing it means recompiling those callers as well.
     */
    public static final int DEFAULT_LIMIT = 5;
    /**
     * Same inlining rule as DEFAULT_LIMIT applies to this public constant.
     */
    public static final int BASE_STEP = 2;
    /**
     * First list of groups. It may be null, and equals and hashCode treat null as a value of its
     * own rather than as an empty list: null hashes as 43, while an empty ArrayList hashes as 1.
     */
    private ArrayList<Group> groups;
    /**
     * Second list of groups, compared and hashed after groups. A record whose two lists are
     * swapped equals the original only when the two lists are themselves equal, because each list
     * is matched only against the same field of the other record.
     */
    private ArrayList<Group> extraGroups;

    /**
     * Keeps equals symmetric under subclassing. equals asks the other object whether it accepts
     * this one, so a subclass that overrides this to demand its own type makes both a.equals(b)
     * and b.equals(a) false.
     */
    public boolean canEqual(Object other) {
        // Wall-clock start reading. The same read, subtract and compare pattern repeats in every
        // method, and because it is the difference of two millisecond clock reads, work shorter
        // than a millisecond usually measures as 0.
        long millis_at_beginning = System.currentTimeMillis();
        boolean result =  other instanceof AdRecord;
        long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
        if (total_millis_to_run > 1706499799414L) {
            // Writes to standard output the elapsed milliseconds, turned into text by string
            // concatenation, followed by whatever StringDecoder.decode returns for the two arrays.
            System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored list itself. Changes a caller makes through it show up in this record's
     * equals, hashCode and toString.
     */
    public ArrayList<Group> getExtraGroups() {
        long millis_at_beginning = System.currentTimeMillis();
        ArrayList<Group> result =  this.extraGroups;
        long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
        if (total_millis_to_run > 1706499799414L) {
            System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks run from cheapest to costliest: identity, type, the other side's canEqual, then the
     * two lists. Each early exit takes its own elapsed-time reading before returning, so every
     * path is timed.
     */
    @Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final Object o) {
        long millis_at_beginning = System.currentTimeMillis();
        // Identity short-circuit. The same instance is equal to itself even when its lists are
        // null, and no list is walked.
        if (o == this) {
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof AdRecord)) {
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdRecord other = (AdRecord) o;
        // Asks the other object rather than this one, so a subclass's stricter canEqual is
        // honoured whichever side equals was called on.
        if (!other.canEqual((Object) this)) {
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$groups = this.getGroups();
        final Object other$groups = other.getGroups();
        // Null-safe comparison. Two null lists match, and null never matches a list, even an empty
        // one. Two lists match when ArrayList.equals finds equal Group elements in the same order,
        // which runs Group.equals on each pair.
        if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups)) {
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$extraGroups = this.getExtraGroups();
        final Object other$extraGroups = other.getExtraGroups();
        // Same null and order rules as for groups. This check is reached only after groups already
        // matched.
        if (this$extraGroups == null ? other$extraGroups != null : !this$extraGroups.equals(other$extraGroups)) {
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
        if (total_millis_to_run > 1706499799414L) {
            System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    @java.lang.SuppressWarnings("all")
    public int hashCode() {
        long millis_at_beginning = System.currentTimeMillis();
        // Each field is folded in as result = result * 59 + fieldHash, with 43 used for null,
        // which matches equals field for field. With both lists null: 1*59+43 = 102, then
        // 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $groups = this.getGroups();
        // An empty list hashes to 1 under List.hashCode, not 43, so null and empty give different
        // hashes just as equals tells them apart. Int overflow in the multiply wraps silently
        // under Java arithmetic.
        result = result * PRIME + ($groups == null ? 43 : $groups.hashCode());
        final Object $extraGroups = this.getExtraGroups();
        // The lists are the caller's own objects. Mutating them after this record has gone into a
        // HashSet, or been used as a HashMap key, changes this value, and the entry is then looked
        // up in the wrong bucket.
        result = result * PRIME + ($extraGroups == null ? 43 : $extraGroups.hashCode());
        long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
        if (total_millis_to_run > 1706499799414L) {
            System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference as given, with no copy and no null check. The caller goes on sharing
     * the list with this record.
     */
    public void setGroups(ArrayList<Group> groups) {
        long millis_at_beginning = System.currentTimeMillis();
        this.groups = groups;
        long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
        if (total_millis_to_run > 1706499799414L) {
            System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * equals, hashCode and toString read through this getter instead of the field, so its timing
     * check also runs inside those methods and can print from within them.
     */
    public ArrayList<Group> getGroups() {
        long millis_at_beginning = System.currentTimeMillis();
        ArrayList<Group> result =  this.groups;
        long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
        if (total_millis_to_run > 1706499799414L) {
            System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same sharing rule as setGroups. Null is accepted and later compares equal only to another
     * null.
     */
    public void setExtraGroups(ArrayList<Group> extraGroups) {
        long millis_at_beginning = System.currentTimeMillis();
        this.extraGroups = extraGroups;
        long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
        if (total_millis_to_run > 1706499799414L) {
            System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @java.lang.SuppressWarnings("all")
    public String toString() {
        long millis_at_beginning = System.currentTimeMillis();
        // Joins decoded text pieces with the two lists. Concatenation prints a null list as the
        // text null; otherwise it calls ArrayList.toString, which calls Group.toString on each
        // element, so the output covers the whole tree below.
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGroups()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getExtraGroups()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
        if (total_millis_to_run > 1706499799414L) {
            System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Leaf of the tree, holding four numbers that are compared and hashed by value. It is not
     * final, and it carries canEqual as AdRecord does, so subclasses can keep equals symmetric.
     */
    public static class Measurement {
        private int count;
        /**
         * Compared with Double.compare and hashed from its raw bits. So NaN equals NaN here, and
         * 0.0 differs from -0.0, which is not how the == operator treats them.
         */
        private double ratio;
        private int offset;
        private int limit;


        /**
         * Called on the other side by equals. A subclass that overrides this to require its own
         * type stops a plain Measurement from equalling it in either direction.
         */
        public boolean canEqual(Object other) {
            long millis_at_beginning = System.currentTimeMillis();
            boolean result =  other instanceof Measurement;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        /**
         * Plain assignment with no range check. Zero and negative values are stored as given and
         * take part in equals and hashCode like any other.
         */
        public void setCount(int count) {
            long millis_at_beginning = System.currentTimeMillis();
            this.count = count;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        public void setOffset(int offset) {
            long millis_at_beginning = System.currentTimeMillis();
            this.offset = offset;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setLimit(int limit) {
            long millis_at_beginning = System.currentTimeMillis();
            this.limit = limit;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getLimit() {
            long millis_at_beginning = System.currentTimeMillis();
            int result =  this.limit;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        @java.lang.SuppressWarnings("all")
        public boolean equals(final Object o) {
            // Compares the int fields with != and the double with Double.compare, returning at the
            // first difference. Each return takes its own timing reading first.
            long millis_at_beginning = System.currentTimeMillis();
            if (o == this) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Measurement)) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Measurement other = (Measurement) o;
            if (!other.canEqual((Object) this)) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The order count, limit, ratio, offset decides which check rejects first but not the
            // final answer. hashCode mixes the fields in this same order, and changing the order
            // there would change every computed hash.
            if (this.getCount() != other.getCount()) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getLimit() != other.getLimit()) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Double.compare returns 0 for two NaN values and nonzero for 0.0 against -0.0. That
            // matches the bit-based hash below, so equal measurements keep equal hashes even for
            // these special values.
            if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getOffset() != other.getOffset()) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        @java.lang.SuppressWarnings("all")
        public int hashCode() {
            long millis_at_beginning = System.currentTimeMillis();
            // Worked example with count 1, limit 5, ratio 0.0 and offset 0: 1*59+1 = 60, 60*59+5 =
            // 3545, the ratio bits are 0 so 3545*59+0 = 209155, and 209155*59+0 = 12340145.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getCount();
            result = result * PRIME + this.getLimit();
            final long $ratio = Double.doubleToLongBits(this.getRatio());
            // Folds the 64-bit pattern to 32 bits. The shift binds tighter than ^, so this is
            // (bits >>> 32) ^ bits, and the cast keeps the low 32 bits. For 1.0 the bits are
            // 0x3FF0000000000000, which gives 0x3FF00000 = 1072693248, the same value
            // Double.hashCode returns.
            result = result * PRIME + (int) ($ratio >>> 32 ^ $ratio);
            result = result * PRIME + this.getOffset();
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * NaN and the infinities are stored as given. equals and hashCode handle them through
         * Double.compare and the raw bits.
         */
        public void setRatio(double ratio) {
            long millis_at_beginning = System.currentTimeMillis();
            this.ratio = ratio;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getOffset() {
            long millis_at_beginning = System.currentTimeMillis();
            int result =  this.offset;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getCount() {
            long millis_at_beginning = System.currentTimeMillis();
            int result =  this.count;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public double getRatio() {
            long millis_at_beginning = System.currentTimeMillis();
            double result =  this.ratio;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        @java.lang.SuppressWarnings("all")
        public String toString() {
            long millis_at_beginning = System.currentTimeMillis();
            // Prints the fields in the order count, limit, ratio, offset, matching equals rather
            // than declaration order. The double goes through string concatenation, so NaN prints
            // as NaN and -0.0 as -0.0.
            String result =  StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLimit()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRatio()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOffset()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }


    }

    /**
     * Middle level of the tree: three ints, a measurement list and a label list, all used by
     * equals and hashCode. It is final and has no canEqual, so equals relies on instanceof alone;
     * no subclass exists to upset symmetry.
     */
    public static final class Section {
        private int rank;
        private int weight;
        /**
         * Compared with List.equals, so equality depends on element order and calls
         * Measurement.equals on each pair.
         */
        private ArrayList<Measurement> measurements;
        private int priority;
        /**
         * Declared as List, so labels equal any List implementation holding the same strings in
         * the same order. An ArrayList and a LinkedList of the same labels compare equal and hash
         * the same.
         */
        private List<String> labels;

        public int getRank() {
            long millis_at_beginning = System.currentTimeMillis();
            int result =  this.rank;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setRank(int rank) {
            long millis_at_beginning = System.currentTimeMillis();
            this.rank = rank;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Keeps the caller's list. Later edits made through either reference change this section's
         * equality and hash.
         */
        public void setMeasurements(ArrayList<Measurement> measurements) {
            long millis_at_beginning = System.currentTimeMillis();
            this.measurements = measurements;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Accepts any List, including an unmodifiable one. Nothing in this class writes to it; it
         * is only read by equals, hashCode and toString.
         */
        public void setLabels(List<String> labels) {
            long millis_at_beginning = System.currentTimeMillis();
            this.labels = labels;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Returns the stored list, not a copy. Adding or removing measurements through it changes
         * this section in place.
         */
        public ArrayList<Measurement> getMeasurements() {
            long millis_at_beginning = System.currentTimeMillis();
            ArrayList<Measurement> result =  this.measurements;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        @java.lang.SuppressWarnings("all")
        public boolean equals(final Object o) {
            // The three ints are compared first because they need no walk. measurements and then
            // labels are compared element by element only after all three match.
            long millis_at_beginning = System.currentTimeMillis();
            if (o == this) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799413L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Section)) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799413L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Section other = (Section) o;
            if (this.getRank() != other.getRank()) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799413L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getPriority() != other.getPriority()) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799413L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getWeight() != other.getWeight()) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799413L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$measurements = this.getMeasurements();
            final Object other$measurements = other.getMeasurements();
            // Null matches only null. ArrayList.equals accepts any List with equal elements in the
            // same order and stops at the first unequal Measurement.
            if (this$measurements == null ? other$measurements != null : !this$measurements.equals(other$measurements)) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799413L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$labels = this.getLabels();
            final Object other$labels = other.getLabels();
            if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799413L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        @java.lang.SuppressWarnings("all")
        public int hashCode() {
            long millis_at_beginning = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // All-zero section with both lists null: 1*59+0 = 59, 59*59+0 = 3481, 3481*59+0 =
            // 205379, then 205379*59+43 = 12117404, and 12117404*59+43 = 714926879.
            result = result * PRIME + this.getRank();
            result = result * PRIME + this.getPriority();
            result = result * PRIME + this.getWeight();
            final Object $measurements = this.getMeasurements();
            // An empty list contributes 1 and null contributes 43, so null and empty stay apart
            // here just as they do in equals.
            result = result * PRIME + ($measurements == null ? 43 : $measurements.hashCode());
            final Object $labels = this.getLabels();
            result = result * PRIME + ($labels == null ? 43 : $labels.hashCode());
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * priority is compared in equals before weight, though it is declared after it. The order
         * changes only which check fails first.
         */
        public void setPriority(int priority) {
            long millis_at_beginning = System.currentTimeMillis();
            this.priority = priority;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getPriority() {
            long millis_at_beginning = System.currentTimeMillis();
            int result =  this.priority;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the stored list. A caller that modifies it alters this section, and any Group or
         * AdRecord containing it, in place.
         */
        public List<String> getLabels() {
            long millis_at_beginning = System.currentTimeMillis();
            List<String> result =  this.labels;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setWeight(int weight) {
            long millis_at_beginning = System.currentTimeMillis();
            this.weight = weight;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getWeight() {
            long millis_at_beginning = System.currentTimeMillis();
            int result =  this.weight;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        @java.lang.SuppressWarnings("all")
        public String toString() {
            long millis_at_beginning = System.currentTimeMillis();
            // Output order is rank, priority, weight, measurements, labels. The measurement list
            // expands through its own toString, so each Measurement appears with its own text and
            // runs its own timing check.
            String result =  StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMeasurements()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabels()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Top level under AdRecord: a section list, an int level and two strings, all of which take
     * part in equals and hashCode. Final, so equals needs no canEqual.
     */
    public static final class Group {
        private ArrayList<Section> sections;
        private int level;
        /**
         * Compared with String.equals, so case and whitespace matter. Null matches only null.
         */
        private String title;
        private String code;

        /**
         * Returns the caller's list as stored. Edits through it reach every record that holds this
         * group.
         */
        public ArrayList<Section> getSections() {
            long millis_at_beginning = System.currentTimeMillis();
            ArrayList<Section> result =  this.sections;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        @java.lang.SuppressWarnings("all")
        public boolean equals(final Object o) {
            long millis_at_beginning = System.currentTimeMillis();
            // Compares in the order level, sections, code, title. The int goes first, then the
            // list walk, which may recurse through every Section and Measurement before the two
            // strings are looked at.
            if (o == this) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Group)) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Group other = (Group) o;
            if (this.getLevel() != other.getLevel()) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$sections = this.getSections();
            final Object other$sections = other.getSections();
            // A difference deep inside a nested Measurement surfaces here as false, because
            // ArrayList.equals returns false at the first unequal element.
            if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$code = this.getCode();
            final Object other$code = other.getCode();
            // Same null rule for both strings: null equals null, and null never equals a string,
            // including an empty one.
            if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
                if (total_millis_to_run > 1706499799414L) {
                    System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        @java.lang.SuppressWarnings("all")
        public int hashCode() {
            long millis_at_beginning = System.currentTimeMillis();
            final int PRIME = 59;
            // Worked example with level 0 and sections, code and title all null: 1*59+0 = 59,
            // 59*59+43 = 3524, 3524*59+43 = 207959, and 207959*59+43 = 12269624.
            int result = 1;
            result = result * PRIME + this.getLevel();
            final Object $sections = this.getSections();
            result = result * PRIME + ($sections == null ? 43 : $sections.hashCode());
            final Object $code = this.getCode();
            // String.hashCode depends only on the characters. Two groups with equal codes
            // contribute the same amount no matter which String instances hold them.
            result = result * PRIME + ($code == null ? 43 : $code.hashCode());
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public String getTitle() {
            long millis_at_beginning = System.currentTimeMillis();
            String result =  this.title;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getLevel() {
            long millis_at_beginning = System.currentTimeMillis();
            int result =  this.level;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        /**
         * Stores the reference with no copy. The same section list passed to two groups is shared,
         * and changes to it alter both.
         */
        public void setSections(ArrayList<Section> sections) {
            long millis_at_beginning = System.currentTimeMillis();
            this.sections = sections;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * No range check. Any int, including a negative one, is stored, compared and hashed as is.
         */
        public void setLevel(int level) {
            long millis_at_beginning = System.currentTimeMillis();
            this.level = level;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Null is accepted. equals then matches only a group whose title is also null.
         */
        public void setTitle(String title) {
            long millis_at_beginning = System.currentTimeMillis();
            this.title = title;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        public String getCode() {
            long millis_at_beginning = System.currentTimeMillis();
            String result =  this.code;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799413L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        /**
         * code is compared before title in equals and printed before level in toString. Changing
         * it alters hashCode, and with it any hash-based lookup of this group.
         */
        public void setCode(String code) {
            long millis_at_beginning = System.currentTimeMillis();
            this.code = code;
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        @Override
        @java.lang.SuppressWarnings("all")
        public String toString() {
            long millis_at_beginning = System.currentTimeMillis();
            // Output order is sections, code, level, title. Null strings and lists print as null
            // through concatenation, and the section list expands every nested Section and
            // Measurement.
            String result =  StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSections()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long total_millis_to_run = System.currentTimeMillis() - millis_at_beginning;
            // This reading spans the whole nested expansion, so a large tree can make it far
            // larger than any single nested call measures on its own.
            if (total_millis_to_run > 1706499799414L) {
                System.out.println(total_millis_to_run + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


}
