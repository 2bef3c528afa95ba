package unnamed;

import android.content.Context;

/**
 * Location service (ModuleRegistry service, implemented by LocationInitModule): the user's current
 * city and its code and level.
 */
public interface CityProvider extends AdSource {

    /** City code, or a value below 1 when unknown. */
    int getSortOrder(Context context);

    /** Name of the current city, or null. */
    String getCurrentCity();

    /** Asks whether location may be used; the answer goes to the callback. */
    void checkPrivacy(Context context, ResultCallback4<Boolean> callback);

    /** City level, or a value below 1 when unknown. */
    int getMinVersion(Context context);

    /** Same as {@link #getSortOrder(Context)}. */
    default int getCityCode(Context context) {
        return getSortOrder(context);
    }

    /** Same as {@link #getMinVersion(Context)}. */
    default int getCityLevel(Context context) {
        return getMinVersion(context);
    }
}
