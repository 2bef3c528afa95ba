/*
 * Plain data holder for one price entry with title, description, price, image URL and timestamp,
 * read and written through accessors with no validation. equals accepts two records only when both
 * agree through canEqual and all five fields match, and hashCode mixes the same five fields so
 * equal records hash alike. toString joins the field values with strings from StringDecoder.
 */
package unnamed;

/**
 * 价格记录实体类
 */
public class PriceRecord {
    private String title;
    private String description;

    /**
     * equals compares this with Double.compare, so NaN matches NaN and 0.0 does not match -0.0.
     */
    private double price;
    private String imageUrl;
    /**
     * Stored as given; no unit or range check is made here.
     */
    private long timestamp;

    /**
     * Accepts null; equals and hashCode treat a null title as its own value that matches only
     * another null.
     */
    public void setTitle(String title) {
        long l$ = System.currentTimeMillis();
        this.title = title;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrice(double price) {
        long l$ = System.currentTimeMillis();
        this.price = price;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long l$ = System.currentTimeMillis();
        String result = title;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setImageUrl(String imageUrl) {
        long l$ = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getImageUrl() {
        long l$ = System.currentTimeMillis();
        String result = imageUrl;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getPrice() {
        long l$ = System.currentTimeMillis();
        double result = price;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTimestamp(long timestamp) {
        long l$ = System.currentTimeMillis();
        this.timestamp = timestamp;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String description) {
        long l$ = System.currentTimeMillis();
        this.description = description;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 时间戳
     */
    public long getTimestamp() {
        long l$ = System.currentTimeMillis();
        long result = timestamp;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 描述
     */
    public String getDescription() {
        long l$ = System.currentTimeMillis();
        String result = description;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A subclass that adds fields can override this to reject plain PriceRecords; equals asks the
     * other object through it, which keeps equality symmetric.
     */
    public boolean canEqual(final Object other) {
        long l$ = System.currentTimeMillis();
        boolean result = other instanceof PriceRecord;
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        long l$ = System.currentTimeMillis();
        // Identity short-circuit before any field is read.
        if (o == this) {
            long l$r = System.currentTimeMillis() - l$;
            if (l$r > 1706499799580L) {
                System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Also covers null, since instanceof is false for null.
        if (!(o instanceof PriceRecord)) {
            long l$r = System.currentTimeMillis() - l$;
            if (l$r > 1706499799580L) {
                System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PriceRecord other = (PriceRecord) o;
        // Asking the other side lets a subclass that overrides canEqual refuse the match, so
        // a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) {
            long l$r = System.currentTimeMillis() - l$;
            if (l$r > 1706499799580L) {
                System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getPrice(), other.getPrice()) != 0) {
            long l$r = System.currentTimeMillis() - l$;
            if (l$r > 1706499799580L) {
                System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Timestamps must match exactly.
        if (getTimestamp() != other.getTimestamp()) {
            long l$r = System.currentTimeMillis() - l$;
            if (l$r > 1706499799580L) {
                System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        // Two null titles match, null against non-null fails, otherwise String.equals decides.
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long l$r = System.currentTimeMillis() - l$;
            if (l$r > 1706499799580L) {
                System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisDescription = getDescription();
        String otherDescription = other.getDescription();
        // Same null rule as the title, applied to the description.
        if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
            long l$r = System.currentTimeMillis() - l$;
            if (l$r > 1706499799580L) {
                System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisImageUrl = getImageUrl();
        String otherImageUrl = other.getImageUrl();
        // Same null rule again, for the image URL.
        if (thisImageUrl == null ? otherImageUrl != null : !thisImageUrl.equals(otherImageUrl)) {
            long l$r = System.currentTimeMillis() - l$;
            if (l$r > 1706499799580L) {
                System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when all five fields match.
        return true;
    }

    @Override
    public int hashCode() {
        long l$ = System.currentTimeMillis();
        // doubleToLongBits treats NaN and signed zero the same way Double.compare does, keeping
        // hashCode consistent with equals.
        long priceBits = Double.doubleToLongBits(getPrice());
        long time = getTimestamp();
        String thisTitle = getTitle();
        // Starting from 1, each step multiplies by 59 and adds a field hash, int arithmetic wraps
        // on overflow, longs fold by XOR of high and low halves, and 43 is used for a null string.
        // Example with price 0.0, timestamp 0 and all strings null: 59, then 3481 after the
        // timestamp, 205422 after the title, 12119941 after the description and 715076562 after
        // the image URL.
        int result = (((int) (priceBits ^ priceBits >>> 32) + 59) * 59 + (int) (time >>> 32 ^ time)) * 59
                + (thisTitle == null ? 43 : thisTitle.hashCode());
        String thisDescription = getDescription();
        result = result * 59 + (thisDescription == null ? 43 : thisDescription.hashCode());
        String thisImageUrl = getImageUrl();
        // The ternary is written the other way round from the lines above but applies the same
        // rule, 43 for null.
        result = result * 59 + (thisImageUrl != null ? thisImageUrl.hashCode() : 43);
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long l$ = System.currentTimeMillis();
        // Field order is title, description, price, image URL, timestamp; null strings print as
        // "null" through concatenation and price uses Double's string form.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getImageUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499799580L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
