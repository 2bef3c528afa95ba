package unnamed;

/**
 * 延迟回调代理：构造时安排一个延迟任务，到时以默认值回调原始委托；
 * 若在此之前已通过 deliver 收到结果，则取消该延迟任务。
 */
public class DelayedDelegate<T> implements AdResultCallback<T> {

    private final AdResultCallback<T> delegate;

    private final Runnable postTask;

    private Runnable afterAction;

    /**
     * 构造一个延迟委托对象。
     *
     * @param delegate      原始的回调。
     * @param delay         延迟时长（毫秒）。
     * @param defaultValue  延迟到达时回调的默认值。
     */
    public DelayedDelegate(AdResultCallback<T> delegate, int delay, T defaultValue) {
        this.delegate = delegate;
        postTask = () -> {
            // 延迟时间到达且任务未被取消时，以默认值回调
            runDelegate(defaultValue);
        };

        // 在构造时就安排好这个延迟任务
        MainThreadPoster.postDelayedOnMain(postTask, delay);
    }

    private void runDelegate(T realEntity) {
        deliver(realEntity);

        if (afterAction != null) {
            afterAction.run();
        }
    }

    /**
     * 将结果传递给原始委托，并取消之前安排的延迟任务。
     *
     * @param item 回调的结果。
     */
    @Override
    public void deliver(T item) {
        // 取消延迟任务，避免重复回调
        MainThreadPoster.removeMainCallbacks(postTask);

        if (delegate != null) {
            delegate.deliver(item);
        }
    }

    public void setAfterAction(Runnable r) {
        this.afterAction = r;
    }

}
