package unnamed;

/**
 * Delegates to a wrapped predicate but never reports itself as empty.
 */
public class ForwardingCondition extends Predicate {

    private Predicate delegate;

    public ForwardingCondition(Predicate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(CacheKey resource) {
        return delegate.accept(resource);
    }

    @Override
    public boolean isInverted() {
        return delegate.isInverted();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

}
