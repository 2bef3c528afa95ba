package unnamed;

/** A download's decision set: accept(key) decides for one key, isInverted() and isEmpty() are the two yes/no switches that go with it. */
public abstract class Predicate {

    public abstract boolean accept(CacheKey resource);

    public abstract boolean isInverted();

    public abstract boolean isEmpty();
}
