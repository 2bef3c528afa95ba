package unnamed;

/**
 * Callback of an ad component; every event is optional, override the ones needed.
 */
public class AdCallback4 {

    public void onAdLoaded() {
    }

    public void onAdFailed(String reason) {
    }

    public void onAdError(CodeMessage error) {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdDismissed() {
    }

    public void onAdExpired() {
    }

    public void onAdSkipped() {
    }

    public void onAdReward() {
    }

    /** The load ended without an ad, with its reason: the event that onAdFailed also stands for. */
    public void onAdMessage(String message) {
        onAdFailed(message);
    }

    public void onAdStateChanged() {
    }

    public void onAdVisibilityChanged() {
    }

    public void onAdWindowChanged() {
    }
}
