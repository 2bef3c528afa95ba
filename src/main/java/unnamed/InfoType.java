package unnamed;

/** The kind of an item of a content (news) feed. */
public enum InfoType {
    /** A news item with text and images. */
    NEWS,
    /** A video item. */
    VIDEO,
    /** An ad placed in the feed. */
    AD,
    /** A hot topic. */
    HOT
}
