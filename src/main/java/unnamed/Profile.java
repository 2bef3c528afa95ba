/*
 * Keeps one record made of two ints, an active flag, six strings and a nested Settings2 holder,
 * and gives value-based equality, hashing and a text form over all of them. Each getter and setter
 * reads or writes one field between two System.currentTimeMillis calls. It prints the difference
 * when that passes a constant limit. equals, hashCode and toString read every field through the
 * getters, never directly, so each field read inside them also runs its own timing check.
 * Profile.equals and Profile.hashCode end by delegating to Settings2.equals and
 * Settings2.hashCode, so the nested class's two methods have to cover the same fields for the
 * outer contract to hold.
 */
package unnamed;

import java.util.Arrays;

// Every accessor times itself and prints a decoded message if the elapsed time exceeds a fixed threshold.
public class Profile {

    /**
     * Compared first in equals and mixed first into hashCode; it is also the only field isEmpty
     * looks at, where 0 means empty.
     */
    private int size;
    /**
     * May be null; equals treats two null names as equal, and hashCode puts in 43 for a null name.
     */
    private String name;
    /**
     * Written only by setCode and read only by getCode; its null rules in equals and hashCode are
     * the same as for name.
     */
    private String code;
    /**
     * Compared by value in equals and added as is into hashCode, so negative priorities are
     * allowed and simply lower the sum.
     */
    private int priority;
    private String description;
    /**
     * title, label and author follow the same null rules as name in equals and hashCode, and
     * toString prints a null one as the text null.
     */
    private String title;
    private String label;
    private String author;
    /**
     * Holds the reference passed to setSettings; equals and hashCode delegate to Settings2, and a
     * null settings hashes as 43.
     */
    private Settings2 settings;
    /**
     * Starts false; hashCode adds 79 for true and 97 for false, so the flag still changes the hash
     * when every other field is equal.
     */
    private boolean active = false;

    // Method to check if object can be compared to Profile instance
    public boolean canEqual(final Object other) {
        // Returns true for any Profile, including instances of subclasses; equals calls it on the
        // other object, so a subclass that overrides it more narrowly can refuse a comparison
        // started from a plain Profile.
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof Profile;
        long elapsedTime = System.currentTimeMillis() - startTime;
        // The timing check: the elapsed milliseconds are compared with a fixed constant and the
        // line is printed only when they are larger; the same block is repeated before every
        // return and at the end of every setter below.
        if (elapsedTime > 1706499798867L) {
            // The printed line is the elapsed number followed directly by whatever
            // StringDecoder.decode returns for the two byte arrays passed to it.
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns the stored reference, null included; the timing work before the return does not
     * change the value.
     */
    public String getDescription(){
        long startTime = System.currentTimeMillis();
        String result = description;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by equals, hashCode and toString as well as by outside callers.
     */
    public String getLabel(){
        long startTime = System.currentTimeMillis();
        String result = label;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * equals and hashCode call this rather than reading the field, so each of their uses adds a
     * timing check of its own.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int result = size;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Setter method for code field
    public void setCode(String code) {
        // Stores the argument without any check, so null is a legal code that later compares equal
        // only to another null code.
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also feeds the first string comparison in equals.
     */
    public String getName(){
        long startTime = System.currentTimeMillis();
        String result = name;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Compares in a fixed order: identity, type, canEqual, then size, priority and active, then
     * the six strings, then settings. It returns false at the first mismatch, and each return
     * first runs the timing block.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // Same reference returns true at once without reading any field.
        if (o == this) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so a null argument also returns false here.
        if (!(o instanceof Profile)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cast cannot throw because the instanceof test above already passed.
        Profile other = (Profile) o;
        // The question goes to the other object, not this one, so a subclass's narrower canEqual
        // still decides when the call starts from a plain Profile.
        if (!other.canEqual(this)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The primitive fields are compared with != before any string is touched.
        if (this.getSize() != other.getSize()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Null-safe string check: a null name matches only a null name, otherwise String.equals
        // decides. For example, null and "a" return false in the inner branch, and "a" and null
        // return false because String.equals(null) is false.
        Object name = this.getName();
        Object name2 = other.getName();
        if (name == null) {
            if (name2 != null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499798867L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!((String) name).equals(name2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The same two variables are reused for code and the later strings; the order of these
        // blocks only decides which mismatch ends the method first, not the final answer.
        name = this.getCode();
        name2 = other.getCode();
        if (name == null) {
            if (name2 != null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499798867L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!((String) name).equals(name2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // description, title, label and author below repeat the check used for name exactly.
        name = this.getDescription();
        name2 = other.getDescription();
        if (name == null) {
            if (name2 != null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499798867L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!((String) name).equals(name2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        name = this.getTitle();
        name2 = other.getTitle();
        if (name == null) {
            if (name2 != null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499798867L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!((String) name).equals(name2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        name = this.getLabel();
        name2 = other.getLabel();
        if (name == null) {
            if (name2 != null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499798867L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!((String) name).equals(name2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        name = this.getAuthor();
        name2 = other.getAuthor();
        if (name == null) {
            if (name2 != null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499798867L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!((String) name).equals(name2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Delegates to Settings2.equals, so two Profiles whose distinct Settings2 objects hold
        // equal field values still compare equal.
        Object settings = this.getSettings();
        Object settings2 = other.getSettings();
        if (settings == null) {
            if (settings2 != null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706499798867L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!settings.equals(settings2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798867L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when every field above matched.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Method to generate a hash code for Profile instance
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Starts at 1 and, for each field in the same order equals uses, multiplies by 59 and adds
        // that field's share; int arithmetic wraps around on overflow without error.
        int result = 1;
        int hashCode = result;
        // Example: size 2, priority 3 and active true give 1*59+2=61, then 61*59+3=3602, then
        // 3602*59+79=212597 before the strings are mixed in.
        hashCode = (hashCode * 59) + this.getSize();
        hashCode = (hashCode * 59) + this.getPriority();
        hashCode = (hashCode * 59) + (this.isActive() ? 79 : 97);
        Object name = this.getName();
        // A null string adds 43. Null and a string whose own hash is 43 therefore mix the same way
        // here, while equals still tells them apart.
        hashCode = (hashCode * 59) + (name == null ? 43 : ((String) name).hashCode());
        name = this.getCode();
        hashCode = (hashCode * 59) + (name == null ? 43 : ((String) name).hashCode());
        name = this.getDescription();
        hashCode = (hashCode * 59) + (name == null ? 43 : ((String) name).hashCode());
        name = this.getTitle();
        hashCode = (hashCode * 59) + (name == null ? 43 : ((String) name).hashCode());
        name = this.getLabel();
        hashCode = (hashCode * 59) + (name == null ? 43 : ((String) name).hashCode());
        name = this.getAuthor();
        hashCode = (hashCode * 59) + (name == null ? 43 : ((String) name).hashCode());
        Object settings = this.getSettings();
        // Relies on Settings2.hashCode agreeing with Settings2.equals, so that equal Profiles
        // always produce equal hashes.
        hashCode = (hashCode * 59) + (settings == null ? 43 : settings.hashCode());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashCode;
    }


    /**
     * Stores the argument as given; null is allowed.
     */
    public void setLabel(String label){
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the last string compared in equals and mixed into hashCode.
     */
    public String getAuthor(){
        long startTime = System.currentTimeMillis();
        String result = author;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Keeps the caller's Settings2 object itself. Later changes made through its setters therefore
     * show up in this Profile's equals, hashCode and toString.
     */
    public void setSettings(Settings2 settings2){
        long startTime = System.currentTimeMillis();
        this.settings = settings2;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changing the flag changes hashCode, so a Profile already used as a hash key should not be
     * changed this way.
     */
    public void setActive(boolean active){
        long startTime = System.currentTimeMillis();
        this.active = active;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted and treated like any other null string field.
     */
    public void setAuthor(String author){
        long startTime = System.currentTimeMillis();
        this.author = author;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored int; the field starts at 0 when no setter has run.
     */
    public int getPriority(){
        long startTime = System.currentTimeMillis();
        int result = priority;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored code, null if setCode was never called.
     */
    public String getCode(){
        long startTime = System.currentTimeMillis();
        String result = code;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No check on the argument; an empty string and null are different values for equals.
     */
    public void setDescription(String description){
        long startTime = System.currentTimeMillis();
        this.description = description;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any int, negatives included; only 0 makes isEmpty return true.
     */
    public void setSize(int i) {
        long startTime = System.currentTimeMillis();
        this.size = i;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any int; equals compares it by value.
     */
    public void setPriority(int priority){
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Method to set the title of the Profile instance
    public void setTitle(String title){
        // Stores the argument as given; toString shows it in the sixth position.
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field starts false, so this returns false until setActive(true) runs.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = active;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // Copies the field into a local of the same name before the timing block. The test after
        // it is size == 0: 0 gives true, and every other value, negative ones included, gives
        // false.
        int size = (this.size);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size == 0;
    }
// Getter method to retrieve the settings of the Profile instance

    public Settings2 getSettings() {
        // Returns the stored reference or null when no settings were set; changes made through the
        // returned object affect this Profile.
        long startTime = System.currentTimeMillis();
        Settings2 result = settings;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    // Getter method to retrieve the title of the Profile instance
    public String getTitle() {
        // Also used by equals and hashCode in fifth string position.
        long startTime = System.currentTimeMillis();
        String result = title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Setter method to set the name of the Profile instance
    public void setName(String name) {
        // Null is allowed; equals and hashCode treat a null name with their null rules.
        long startTime = System.currentTimeMillis();
        this.name = name;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Method to generate a string representation of the Profile instance
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Joins text pieces from StringDecoder.decode with every field in the order size, name,
        // code, priority, description, title, label, author, settings, active. A null field
        // appears as null, and settings goes through Settings2.toString.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAuthor()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSettings()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isActive()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798867L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }


    /**
     * Nested value holder with one int field, six String fields and one String array. Several
     * accessors read or write a field with a different name, as noted at each one. Its equals and
     * hashCode go through the getters and together cover all eight fields.
     */
    public static final class Settings2 {
        /**
         * Read by getKey and written by setKey.
         */
        private String key;
        /**
         * Written by setAlias and read by getAlias.
         */
        private String prefix;
        /**
         * Written by setPrefix and read by getPrefix.
         */
        private String value;
        /**
         * Written by setHost and read by getHost.
         */
        private String alias;
        /**
         * The array field: written by setTags, read by getTags, compared with Arrays.deepEquals
         * and hashed with Arrays.deepHashCode.
         */
        private String[] level;
        /**
         * The only int field: written by setLevel, read by getLevel, and the first thing equals
         * compares.
         */
        private int suffix;
        /**
         * Written by setSuffix and read by getSuffix.
         */
        private String suffixText;
        /**
         * Written by setValue and read by getValue.
         */
        private String tags;

        // get method with measurement code
        public String getHost() {
            // Returns the alias field. This class's timing constant is one less than the one in
            // Profile, and the end time is kept in its own variable, which gives the same
            // difference.
            long startTime = System.currentTimeMillis();
            String host = this.alias;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }

        public String[] getTags() {
            long startTime = System.currentTimeMillis();
            // Returns the array held in level itself, not a copy, so writing into it changes the
            // results of this object's equals and hashCode.
            String[] tags = this.level;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tags;
        }

        public int getLevel() {
            long startTime = System.currentTimeMillis();
            // Returns the int suffix field, which setLevel writes.
            int level = this.suffix;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return level;
        }

        public String getPrefix() {
            long startTime = System.currentTimeMillis();
            // Returns the value field, which setPrefix writes.
            String prefix = this.value;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prefix;
        }
        public void setKey(String key) {
            // Stores the key reference as given; null is allowed and equals only another null key.
            long startTime = System.currentTimeMillis();
            this.key = key;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getValue() {
            long startTime = System.currentTimeMillis();
            // Returns the tags string field, which setValue writes; it is a different field from
            // the array returned by getTags.
            String value = this.tags;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        @Override
        public boolean equals(Object object) {
            // Checks identity and type, then requires equal getLevel results before comparing the
            // six strings null-safely and the arrays deeply. A level mismatch skips all of that
            // and reaches the final return false.
            long startTime = System.currentTimeMillis();

            if (object == this) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1706499798866L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Settings2 is final, so this test admits only Settings2 itself and no canEqual step
            // is needed; null also fails here.
            if (!(object instanceof Settings2)) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1706499798866L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Settings2 other = (Settings2) object;
            // The double negative means the block runs only when both levels are equal; with
            // levels 1 and 2, control goes straight to the final return false.
            if (!(this.getLevel() != other.getLevel())) {
                // Compared as Object through equals, which String overrides, so content decides
                // when both are non-null.
                Object key = this.getKey();
                Object k2 = other.getKey();
                if (key == null) {
                    if (k2 != null) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    if (!(key.equals(k2))) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
                // getPrefix reads the value field, so this compares the strings given to
                // setPrefix.
                key = this.getPrefix();
                k2 = other.getPrefix();
                if (key == null) {
                    if (k2 != null) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    if (!(key.equals(k2))) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
                // getHost reads the alias field.
                key = this.getHost();
                k2 = other.getHost();
                if (key == null) {
                    if (k2 != null) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    if (!(key.equals(k2))) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
                // getSuffix reads the suffixText string, not the int suffix, which was already
                // checked through getLevel.
                key = this.getSuffix();
                k2 = other.getSuffix();
                if (key == null) {
                    if (k2 != null) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    if (!(key.equals(k2))) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
                // getValue reads the tags string field.
                key = this.getValue();
                k2 = other.getValue();
                if (key == null) {
                    if (k2 != null) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    if (!(key.equals(k2))) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
                // getAlias reads the prefix field.
                key = this.getAlias();
                k2 = other.getAlias();
                if (key == null) {
                    if (k2 != null) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    if (!(key.equals(k2))) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1706499798866L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
                // Arrays.deepEquals treats two null arrays as equal and a null and a non-null
                // array as different. Otherwise it compares the arrays element by element, so
                // distinct arrays holding the same strings in the same order match.
                if (!(Arrays.deepEquals(this.getTags(), other.getTags()))) {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1706499798866L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Reached only when the level and all seven reference comparisons matched.
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1706499798866L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Reached only when the two level values differ.
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            // Follows the same fields as equals: start at 1, mix in level, then the six strings
            // with 43 for null, then the array. For example, level 5 with key null gives
            // 1*59+5=64, then 64*59+43=3819, and so on.
            int result = 1;
            int level = this.getLevel();
            result = result * 59 + level;
            Object obj = this.getKey();
            result = result * 59 + (obj == null ? 43 : obj.hashCode());
            obj = this.getPrefix();
            result = result * 59 + (obj == null ? 43 : obj.hashCode());
            obj = this.getHost();
            result = result * 59 + (obj == null ? 43 : obj.hashCode());
            obj = this.getSuffix();
            result = result * 59 + (obj == null ? 43 : obj.hashCode());
            obj = this.getValue();
            result = result * 59 + (obj == null ? 43 : obj.hashCode());
            obj = this.getAlias();
            result = result * 59 + (obj == null ? 43 : obj.hashCode());
            // Arrays.deepHashCode returns 0 for a null array and otherwise depends on the
            // contents, which keeps it consistent with the deepEquals check in equals.
            result = result * 59 + Arrays.deepHashCode(this.getTags());
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Writes the alias field, which getHost reads back.
         */
        public void setHost(String alias) {
            long startTime = System.currentTimeMillis();
            this.alias = alias;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Writes the int suffix field, which getLevel reads back.
         */
        public void setLevel(int level) {
            long startTime = System.currentTimeMillis();
            this.suffix = level;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the prefix field, which setAlias writes.
         */
        public String getAlias() {
            long startTime = System.currentTimeMillis();
            String result = prefix;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the suffixText field, which setSuffix writes.
         */
        public String getSuffix() {
            long startTime = System.currentTimeMillis();
            String result = suffixText;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Writes the value field, which getPrefix reads back.
         */
        public void setPrefix(String value) {
            long startTime = System.currentTimeMillis();
            this.value = value;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Writes the tags string field, which getValue reads back.
         */
        public void setValue(String tags) {
            long startTime = System.currentTimeMillis();
            this.tags = tags;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Writes the prefix field, which getAlias reads back.
         */
        public void setAlias(String prefix) {
            long startTime = System.currentTimeMillis();
            this.prefix = prefix;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Writes the suffixText field, which getSuffix reads back.
         */
        public void setSuffix(String suffixText) {
            long startTime = System.currentTimeMillis();
            this.suffixText = suffixText;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the key field; equals compares it right after level.
         */
        public String getKey() {
            long startTime = System.currentTimeMillis();
            String result = key;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stores the caller's array in level without copying, so later writes into it by the
         * caller change this object's equality and hash.
         */
        public void setTags(String[] tags) {
            long startTime = System.currentTimeMillis();
            this.level = tags;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString(){
            long startTime = System.currentTimeMillis();
            // Joins text pieces from StringDecoder.decode with key, level, prefix, host, suffix,
            // value, alias and the array, each read through its getter. Arrays.deepToString lists
            // the array's elements and gives null for a null array.
            String str = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getPrefix()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getHost()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getSuffix()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getAlias()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Arrays.deepToString(this.getTags())
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
            ;
            // The timing block runs after the string is fully built, so the elapsed time covers
            // every getter call above.
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1706499798866L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
    }
}
