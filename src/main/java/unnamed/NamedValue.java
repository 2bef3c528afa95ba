/*
 * Wraps one immutable name string and exposes it through two getters and a descriptive toString.
 */
package unnamed;

import androidx.annotation.NonNull;

public class NamedValue {
    /**
     * Set once in the constructor and never changed.
     */
    private final String mName;

    public NamedValue(String name) {
        this.mName = name;
    }

    /**
     * getValue and getText return the same stored name, or null if null was passed in.
     */
    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.mName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499798879L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.mName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499798879L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    @NonNull
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Object's class-name@hex-hash form is appended after the name, between two decoded
        // constant pieces; a null name appears as the text null.
        String base = super.toString();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + base;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499798879L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

}
