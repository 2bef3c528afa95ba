package wendu.dsbridge;

/**
 * Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served here): how a JavaScript
 * call made through DWebView gets its answer, at the end (complete) or along the way
 * (setProgressData).
 */
public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
