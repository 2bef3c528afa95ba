package unnamed;

import android.content.Context;

/**
 * Remote switch service: resets its cached flag and asks the server for the flag.
 */
public interface AdListener3 {

    void reset(Context context);

    void requestFlag(ResultCallback<Boolean> callback);
}
