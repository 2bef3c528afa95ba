package unnamed;

/**
 * Listener of the privacy-policy dialog: the user's choice (0 shown, 1 agreed, 2 declined) and the
 * end of the policy step.
 */
public interface RewardDialogListener {

    void onResult(int result);

    void onComplete();
}
