package unnamed;

/** Decides whether an update (CacheKey) applies to the installed app. */
public abstract class CacheRule {

    /** @return true when the update should be offered */
    public abstract boolean isApplicable(CacheKey key) throws Exception;
}
