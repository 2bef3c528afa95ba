package unnamed;

/**
 * Listener for the status of a running task: messages, a result code, text output and completion.
 */
public interface StatusListener {

    void onMessage(String message);

    void onCode(int code);

    void onText(String text);

    void onComplete();
}
