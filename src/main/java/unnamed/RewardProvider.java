package unnamed;

/**
 * Marks the class the host app names (in its ad config) to provide its reward pages.
 */
public interface RewardProvider {
}
