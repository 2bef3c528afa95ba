package unnamed;

import android.content.Context;

/**
 * Tells whether the user agreed to the privacy policy, asking in the policy dialog when needed.
 */
public interface PrivacyService {

    /** The context (best an Activity) the policy dialog may be shown on. */
    void attachContext(Context context);

    /** Answers true once the user has agreed, false when the user declined. */
    void checkPrivacy(ResultCallback<Boolean> callback);
}
