package unnamed;

/** The content platform an item of a content feed comes from. */
public enum ContentType {
    /** Baidu's content feed. */
    BAIDU
}
