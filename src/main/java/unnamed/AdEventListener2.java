package unnamed;

/**
 * An {@link AdListener} that also receives the details of show failures, ad events and extra rewards.
 */
public interface AdEventListener2 extends AdListener {

    /** An extra reward was granted, with its details. */
    void onError(AdError2 info);

    /** The ad could not be shown, with the error code and message. */
    void onAdShowFailed(ResultInfo info);

    /** An ad event that carries a result (reward error, native ad event). */
    void onAdEvent(ResultInfo info);
}
