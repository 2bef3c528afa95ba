package unnamed;

import android.util.Pair;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Holds the listener of the WeChat Pay in progress (WxPayHelper) and hands it each pay result
 * (code 0 success, 1 cancelled, 2 failed, 3 other; message) published on its subject; the
 * listener is dropped once told.
 */
public final class PayController {

    private static final PayController INSTANCE = new PayController();

    private final Subject<Pair<Integer, String>> publisher = PublishSubject.<Pair<Integer, String>>create().toSerialized();
    private volatile PayListener listener;

    private PayController() {
        publisher.subscribe(result -> {
            PayListener current = listener;
            if (current != null) {
                listener = null;
                current.onPayResult(result.first == null ? 3 : result.first, result.second);
            }
        }, error -> AppLog.logException("PayController", error));
    }

    public static PayController getInstance() {
        return INSTANCE;
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public PayListener getListener() {
        return listener;
    }

    /** Where pay results are published. */
    public Subject<Pair<Integer, String>> getPublisher() {
        return publisher;
    }
}
