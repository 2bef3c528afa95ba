/*
 * Passes only the first result on to the delegate. compareAndSet lets the first deliver win even
 * when threads race, and a null delegate still uses up that single delivery.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只回调一次的结果回调包装：第一次 deliver 之后的结果都被忽略。
 */
public class OnceListener<T> implements AdResultCallback<T> {

    private final AdResultCallback<T> delegate;

    private final AtomicBoolean delivered = new AtomicBoolean(false);

    public OnceListener(AdResultCallback<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void deliver(T item) {
        if (delivered.compareAndSet(false, true) && delegate != null) {
            delegate.deliver(item);
        }
    }
}
