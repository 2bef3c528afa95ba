/*
 * Runs a prioritised waterfall of ad candidates. It picks a window of priorities to request, hands
 * each candidate to its LoadChannel and arms a per-loader timeout. Once a submitted candidate has
 * completed with success, it dispatches that candidate and removes the controller's other
 * non-retained loaders. Requests go through requestLoad: the loading flag keeps only one
 * runRequest pass in flight, and needsRerun records any calls that arrive meanwhile. Completion
 * and timeout both end in doLoad, which handles each source id once and posts a finished message
 * to a main-looper Handler; that handler either releases the controller, when running is set, or
 * feeds the priority back into requestLoad. setLoaders must be called before any method that walks
 * the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadScheduler implements AdLoadStrategy {

    /**
     * Message.what for a loader timeout. The message's obj is the AdLoader itself, so
     * cancelTimeout can remove exactly that loader's pending message.
     */
    private static final int MSG_TIMEOUT = 4;
    /**
     * Message.what that makes the handler call requestLoad, with arg1 as the priority and obj as
     * the key. It is sent both after a finished load and for a queued rerun, where the key is null
     * and the priority is NO_INDEX.
     */
    private static final int MSG_FAILURE = 3;
    /**
     * arg1 value doLoad sends for a load that ended without success. The handler only tests arg1
     * against ARG_LOADED, so any other value would also read as failure.
     */
    private static final int LOAD_MODE_FAILED = 1;
    /**
     * arg1 value for a successful load. It shares the value 2 with MSG_LOAD_FINISHED without
     * clashing, because one is read from arg1 and the other from what.
     */
    private static final int ARG_LOADED = 2;
    private static final int MSG_LOAD_FINISHED = 2;

    /**
     * Built on the main looper, so every message below, timeouts included, is handled on the main
     * thread.
     */
    public final Handler handler;
    /**
     * Resolves which LoadChannel accepts and releases a given loader; getChannel delegates to it.
     */
    private final AdSourceResolver channelProvider;
    private final BaseAdLoadController controller;
    /**
     * Waterfall set through setLoaders and walked in list order by every selection method. destroy
     * sets it to null, so the methods that iterate it directly must not run after destroy.
     */
    public List<AdCandidate> loaders;
    /**
     * True while a runRequest pass is queued or running. requestLoad sets it with compareAndSet,
     * and every exit path of runRequest clears it again.
     */
    private final AtomicBoolean loading;
    /**
     * Set when dispatchLoader picks a winner, and also by start and destroy. While it is set,
     * runRequest and dispatchLoader return early, and finished loads release the controller
     * instead of requesting more.
     */
    private final AtomicBoolean running;
    /**
     * Records a requestLoad call that arrived while a pass was in flight, so that runRequest can
     * post one more pass when it ends.
     */
    public final AtomicBoolean needsRerun = new AtomicBoolean(false);
    private String logTag;
    /**
     * Source ids that have already gone through doLoad. A second completion or timeout for the
     * same source is ignored.
     */
    public final Set<String> loadedKeys;
    private String placeId;
    private String errorTag;
    private String logPrefix;
    /**
     * Means "no priority". It is returned by findFirstReadyIndex when nothing is ready, and passed
     * as the priority for requests that carry no key.
     */
    private static final int NO_INDEX = -1;

    public AdLoadScheduler(BaseAdLoadController adLoadController) {
        controller = adLoadController;
        loading = new AtomicBoolean(false);
        running = new AtomicBoolean(false);
        loadedKeys = new HashSet<>();
        handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                // startTime feeds only the elapsed-time check at the end of the method; that check
                // prints and never changes control flow or a result.
                long startTime = System.currentTimeMillis();
                // A finished load: arg1 says whether it succeeded, arg2 carries the loader's
                // priority and obj its position id.
                if (msg.what == MSG_LOAD_FINISHED) {
                    boolean success = msg.arg1 == ARG_LOADED;
                    // Only a success forwards the priority. After a failure, -1 reaches
                    // requestLoad, which then logs without a priority suffix.
                    int position = success ? msg.arg2 : NO_INDEX;
                    String key = (String) msg.obj;
                    // Once running is set, a winner has been chosen or the scheduler was stopped,
                    // so the controller is released and the message goes no further.
                    if (getRunning(AdLoadScheduler.this).get()) {
                        String debugMsg = StringDecoder.decode(new byte[]{} , new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{} , new byte[]{})
                                + (success ? StringDecoder
                                .decode(new byte[]{-56, -108, -97, -36, -74, -78, -44, -71, -95, -48, -89, -86} , new byte[]{}) : StringDecoder
                                .decode(new byte[]{-56, -108, -97, -36, -74, -78, -41, -107, -128, -35, -103, -112} , new byte[]{}));
                        AppLog.logInfoSimple(getLogTag(AdLoadScheduler.this),
                                getLogPrefix(AdLoadScheduler.this) + debugMsg
                                        + StringDecoder.decode(new byte[]{} , new byte[]{}));
                        releaseController();
                        long elapsed = System.currentTimeMillis() - startTime;

                        if (elapsed > 1706499799526L) { System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
                        return;
                    }
                    // hand the key on to the next load attempt
                    obtainMessage(MSG_FAILURE, position, 0, key).sendToTarget();

                } else if (msg.what == MSG_FAILURE) {
                    // Rerun messages carry a null obj, so the key may be null here. requestLoad
                    // only uses the key for logging.
                    String key = msg.obj == null ? null : (String) msg.obj;
                    int position = msg.arg1;
                    // A destroyed controller gets no new pass, even if messages were still queued.
                    if (!controller.destroyed) {
                        requestLoad(key, position);
                    }

                } else if (msg.what == MSG_TIMEOUT) {

                    // This message fires only if onLoadCompleted did not cancel it within
                    // controller.expireTime after the loader was submitted.
                    AdLoader loader = (AdLoader) msg.obj;
                    dispatchLoaderFinished(AdLoadScheduler.this, loader);

                }

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706499799526L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{})); }
            }

        };

        channelProvider = new AdSourceResolver();
    }

    /**
     * Returns the main-looper handler used for arming and cancelling timeouts.
     */
    private Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler result = handler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor so the anonymous handler can read the running flag.
     */
    public static AtomicBoolean getRunning(AdLoadScheduler theInstance) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean result = theInstance.running;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the priority of the first candidate, in list order, whose loader completed
     * successfully and has not timed out, or NO_INDEX if there is none. computeLoadRange uses the
     * result as the upper bound of the next window.
     */
    private int findFirstReadyIndex() {
        long startTime = System.currentTimeMillis();
        for (AdCandidate candidate : loaders) {
            AdLoader loader = candidate.loader;
            // A timed-out loader is excluded even if it later reports success, because
            // onLoaderFinished has already treated it as failed.
            if (loader.loadCompleted && loader.loadSucceeded && !loader.isTimedOut()) {
                AppLog.logDebugChunked(logTag,
                        logPrefix
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{})
                                + candidate.loader.getSourceName()
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{})
                                + candidate.priority
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{}));

                // The candidate's priority is returned, not its position in the list, despite the
                // method's name.
                int result = candidate.priority;
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706499799526L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{})); }
                return result;
            }

        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{})); }
        return NO_INDEX;
    }

    /**
     * Static accessor so the anonymous handler can read the log tag.
     */
    public static String getLogTag(AdLoadScheduler theInstance) {
        long startTime = System.currentTimeMillis();
        String result = theInstance.logTag;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{})); }
        return result;
    }

    /**
     * Handles a timeout: marks the loader timed out and finishes it as a failure through doLoad.
     * If its source id was already handled, doLoad does nothing. It then reruns winner selection
     * and finally passes the loader to the controller's showOrQueueLoader.
     */
    private void onLoaderFinished(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.logWarning(logTag, logPrefix + StringDecoder
                .decode(new byte[]{} , new byte[]{})
                + loader.getPositionId() + StringDecoder
                .decode(new byte[]{} , new byte[]{}));
        // Must come before doLoad and dispatchLoader so that findFirstReadyIndex and
        // describeLoader already see the loader as timed out.
        loader.markTimedOut();

        // Passing false releases the loader from its channel as failed and posts a finished
        // message that carries no priority.
        doLoad(loader, false);
        // The timed-out loader no longer blocks its priority level, so another candidate may now
        // be dispatched.
        dispatchLoader(loader);

        AppLog.logDebugChunked(logTag, logPrefix + StringDecoder
                .decode(new byte[]{} , new byte[]{}));
        controller.showOrQueueLoader(loader);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Static entry point the handler uses to reach the private timeout handler.
     */
    public static void dispatchLoaderFinished(AdLoadScheduler scheduler, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        scheduler.onLoaderFinished(loader);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Gates the many debug-only log lines in dispatchLoader so their strings are built only when
     * logging is on.
     */
    private boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = AppLog.isEnabled();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{})); }
        return result;
    }

    /**
     * Returns true when newLoader should outrank oldLoader. A larger priority number wins. On
     * equal priorities the loader found later in loaders wins, using 1-based positions. Example:
     * both have priority 2, new is third and old is first, so 3 > 1 gives true.
     */
    @Override
    public boolean isHigherPriority(AdLoader newLoader, AdLoader oldLoader) {
        long startTime = System.currentTimeMillis();
        boolean result;
        int newPriority = newLoader.priority;
        int oldPriority = oldLoader.priority;
        // The position lookup runs only on ties, so a loader outside loaders can still win on
        // priority alone.
        if (newPriority == oldPriority) {
            int newIndex = 0;
            int oldIndex = 0;
            // Positions start at 1 so that 0 can mean "not found". A missing loader keeps 0 and
            // loses to any loader that is present.
            int idx = 0;
            for (AdCandidate candidate : loaders) {
                idx++;
                // Because of the else-if, passing the same loader twice sets only newIndex, so the
                // loop runs to the end and the result is true whenever that loader is in the list.
                if (candidate.loader == newLoader) {
                    newIndex = idx;
                } else if (candidate.loader == oldLoader) {
                    oldIndex = idx;
                }
                // Stops as soon as both positions are known. Otherwise the loop walks the whole
                // list.
                if (newIndex > 0 && oldIndex > 0) {
                    break;
                }
            }

            result = newIndex > oldIndex;
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1706499799526L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{})); }
            return result;
        }
        result = newPriority > oldPriority;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{})); }
        return result;
    }

    /**
     * Stops the scheduler. It drops all queued messages, including timeouts and reruns, forgets
     * which sources were handled, releases the list, and sets running so that any later pass exits
     * early.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (handler != null) {
            // Passing null removes every callback and message on this handler, not just one kind.
            handler.removeCallbacksAndMessages(null);
        }
        loadedKeys.clear();
        loaders = null;
        // Setting running is what later makes runRequest and dispatchLoader return before they
        // touch the now-null list.
        running.set(true);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Returns the first candidate, in list order, that still has work: either it was never
     * submitted, or it was submitted and its loader has not completed. Returns null if there is
     * none. When lowestReadyPriority is positive, the scan gives up at the first finished
     * candidate whose priority is above it.
     */
    public AdCandidate findAvailableLoader(int lowestReadyPriority) {
        long startTime = System.currentTimeMillis();
        for (AdCandidate candidate : loaders) {
            // loaded marks that loadInRange handed the candidate to a channel, not that an ad
            // arrived.
            if (!candidate.loaded.get()) {

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706499799526L) { System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{} , new byte[]{})); }
                return candidate;
            }
            if (!candidate.loader.loadCompleted) {

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706499799526L) { System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{} , new byte[]{})); }
                return candidate;
            }
            // Example: the ready priority is 3, and the scan reaches a finished candidate with
            // priority 4 before finding one with work, so it returns null. Later levels would not
            // outrank what is already ready.
            if (lowestReadyPriority > 0 && candidate.priority > lowestReadyPriority) {
                AppLog.logInfoSimple(logTag,
                        logPrefix + StringDecoder
                                .decode(new byte[]{} , new byte[]{}));
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
        return null;
    }



    /**
     * @param priorityStart inclusive
     * @param priorityEnd inclusive
     */
    public void loadInRange(int priorityStart, int priorityEnd) {
        // Submits every candidate whose priority lies in the inclusive range and that has not been
        // submitted yet. Example: with range [2, 4], priorities 1 and 5 are skipped.
        long startTime = System.currentTimeMillis();
        for (AdCandidate candidate : loaders) {
            if (candidate.priority < priorityStart || candidate.priority > priorityEnd) {
                continue;
            }
            // An already submitted candidate is never submitted again; it only gets a status log
            // line.
            if (candidate.loaded.get()) {
                if (AppLog.isEnabled()) {
                    String description = describeLoader(candidate.loader);
                    AppLog.logDebugChunked(errorTag,
                            logPrefix
                                    + StringDecoder
                                    .decode(new byte[]{} , new byte[]{})
                                    + candidate.loader.getPositionId()
                                    + StringDecoder
                                    .decode(new byte[]{} , new byte[]{})
                                    + candidate.priority
                                    + StringDecoder
                                    .decode(new byte[]{} , new byte[]{})
                                    + description
                                    + StringDecoder
                                    .decode(new byte[]{} , new byte[]{}));
                }
                continue;
            }
            LoadChannel channelLoader = getChannel(candidate.loader);
            // The channel may refuse the loader. A refused candidate stays unsubmitted, so a later
            // pass can try it again.
            if (channelLoader.addLoader(candidate.loader)) {
                // The controller's configured count for this position key is raised only for
                // accepted loaders.
                controller.getConfig()
                        .incrementCount(controller.positionKey);
                // Set before the timeout is armed so that selection code already treats the
                // candidate as in flight.
                candidate.loaded.set(true);
                // Each accepted loader gets its own timeout of controller.expireTime milliseconds,
                // cancelled in onLoadCompleted.
                scheduleTimeout(candidate.loader);

                String channelName = channelLoader.getChannelName();
                AppLog.logInfoSimple(logTag,
                        logPrefix
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{})
                                + candidate.loader.getPositionId()
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{})
                                + candidate.priority
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{})
                                + channelName
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{}));
            } else {
                AppLog.logDebugChunked(logTag,
                        logPrefix
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{})
                                + candidate.loader.getPositionId()
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{})
                                + candidate.priority
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{})
                                + channelLoader.getChannelName()
                                + StringDecoder
                                .decode(new byte[]{} , new byte[]{}));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Strategy entry point. It finishes the loader through doLoad with the given outcome.
     */
    @Override
    public void startLoad(AdLoader loader, boolean success) {
        long startTime = System.currentTimeMillis();
        doLoad(loader, success);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Only writes a warning log and changes no state of the scheduler.
     */
    @Override
    public void startCountdown(AdLoader ad, int nextState) {
        long startTime = System.currentTimeMillis();
        boolean ready = ad.loadCompleted;

        AppLog.logWarningBlock(logTag,
                logPrefix + StringDecoder
                        .decode(new byte[]{} , new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Looks up the channel through the resolver. The same loader is expected to resolve to the
     * same channel for both addLoader and removeLoader.
     */
    public LoadChannel getChannel(AdLoader oldLoader) {

        long startTime = System.currentTimeMillis();
        LoadChannel result = channelProvider.resolve(oldLoader);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Finishes a loader exactly once per source id. It releases the loader from its channel with
     * the outcome and posts MSG_LOAD_FINISHED, which leads either to releasing the controller or
     * to a new request pass.
     */
    public void doLoad(AdLoader loader, boolean success) {
        long startTime = System.currentTimeMillis();
        // Duplicates are dropped here. Without this check, a timeout racing a completion would
        // release the channel twice and queue two passes.
        if (isRequested(loader)) {

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1706499799526L) { System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{} , new byte[]{})); }
            return;
        }

        // The source id is recorded before the channel release, so a re-entrant call for the same
        // source returns early.
        loadedKeys.add(loader.getSourceId());

        LoadChannel channel = getChannel(loader);
        channel.removeLoader(loader, success);
        // arg2 carries the loader's priority and obj its position id. The handler uses the
        // priority only when arg1 is ARG_LOADED.
        handler.obtainMessage(MSG_LOAD_FINISHED, success ? ARG_LOADED : LOAD_MODE_FAILED, loader.priority, loader.getPositionId()).sendToTarget();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Called when a loader reports a result. It disarms that loader's timeout and reruns winner
     * selection. It does not call doLoad itself.
     */
    @Override
    public void onLoadCompleted(AdLoader loader, boolean success) {
        long startTime = System.currentTimeMillis();
        // Cancelling first keeps the timeout from later marking a completed loader as timed out.
        cancelTimeout(loader);
        dispatchLoader(loader);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Reports the running flag: true once a winner was dispatched, or after start or destroy.
     */
    @Override
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = running.get();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
        return result;
    }

    /**
     * One request pass on the handler's thread. It computes the priority window, submits the
     * candidates in it, clears loading on every exit, and if requests arrived meanwhile it queues
     * one more pass.
     */
    private void runRequest(String key, int priority) {
        long startTime = System.currentTimeMillis();

        try {
            // Once running is set there is nothing left to request, so the pass only clears
            // loading and returns.
            if (running.get()) {
                if (AppLog.isEnabled()) {
                    String suffix = priority > 0 ? StringDecoder
                            .decode(new byte[]{} , new byte[]{}) : StringDecoder
                            .decode(new byte[]{} , new byte[]{});
                    String message = StringDecoder.decode(new byte[]{} , new byte[]{}) + key + StringDecoder.decode(new byte[]{} , new byte[]{}) + suffix;
                    AppLog.logInfoSimple(logTag,
                            logPrefix + message + StringDecoder.decode(new byte[]{} , new byte[]{}));
                }
                // compareAndSet from true to false leaves the flag untouched if it was somehow
                // already clear.
                loading.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706499799526L) { System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{} , new byte[]{})); }
                return;
            }

            // A null result means no candidate is both pending and worth requesting, so nothing is
            // submitted.
            int[] priorityRange = computeLoadRange();
            if (priorityRange == null) {
                loading.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706499799526L) { System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{} , new byte[]{})); }
                return;
            }

            loadInRange(priorityRange[0], priorityRange[1]);

            AppLog.logInfoSimple(logTag,
                    logPrefix + StringDecoder
                            .decode(new byte[]{} , new byte[]{})
                            + key
                            + StringDecoder
                            .decode(new byte[]{} , new byte[]{}));
        } catch (Throwable e) {
            // loading is cleared before the throwable is rethrown; otherwise every later
            // requestLoad would only set needsRerun and no pass would run again.
            loading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1706499799526L) { System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{} , new byte[]{})); }
            throw e;
        }

        // loading is cleared before needsRerun is checked, so a rerun posted below can take the
        // flag again in requestLoad.
        loading.compareAndSet(true, false);
        // a request arrived while this one was running: start another pass
        if (needsRerun.compareAndSet(true, false)) {
            // A winner dispatched during this pass makes the pending rerun pointless. The rerun
            // flag has already been consumed at this point.
            if (running.get()) {

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706499799526L) { System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{} , new byte[]{})); }
                return;
            }
            AppLog.logInfoSimple(logTag,
                    logPrefix + StringDecoder
                            .decode(new byte[]{} , new byte[]{}));
            // The rerun goes through the handler as MSG_FAILURE with no key and NO_INDEX, which
            // arrives at requestLoad(null, -1) unless the controller is destroyed by then.
            handler.obtainMessage(MSG_FAILURE, NO_INDEX,
                    0, null)
                    .sendToTarget();
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Requests a new pass without a key or priority; the pass is then only logged, not keyed.
     */
    @Override
    public void retryLoad() {
        long startTime = System.currentTimeMillis();
        requestLoad(null, NO_INDEX);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Only sets running. Afterwards runRequest and dispatchLoader return early, just as after a
     * dispatch.
     */
    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        running.set(true);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * True if doLoad has already handled this loader's source id since the last clearPending or
     * destroy.
     */
    public boolean isRequested(AdLoader oldLoader) {
        long startTime = System.currentTimeMillis();
        boolean result = loadedKeys.contains(oldLoader.getSourceId());

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
        return result;
    }

    /**
     * Forgets handled source ids and drops every queued message, including armed timeouts. Unlike
     * destroy, it keeps loaders and the running flag.
     */
    @Override
    public void clearPending() {
        long startTime = System.currentTimeMillis();
        loadedKeys.clear();
        handler.removeCallbacksAndMessages(null);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * The tags only feed log calls; errorTag is used for the debug status lines.
     */
    @Override
    public void setTags(String logTag, String logPrefix, String errorTag) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.errorTag = errorTag;
        this.logTag = logTag;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * The list is stored, not copied, so changes made to it elsewhere are seen by the next pass.
     */
    @Override
    public void setLoaders(List<AdCandidate> waterfallList) {
        long startTime = System.currentTimeMillis();
        loaders = waterfallList;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Looks for a candidate to dispatch. It walks loaders in order and takes the first submitted
     * candidate that completed with success, but it stops at the first change of priority after a
     * still pending candidate. Returns true early when the list is empty or running is set, and
     * otherwise returns whether a winner was found.
     */
    @Override
    public boolean dispatchLoader(AdLoader oldLoader) {

        long startTime = System.currentTimeMillis();
        // The argument is used only for logging, and null is allowed.
        String positionId = oldLoader != null ? oldLoader.getPositionId() : "";
        boolean result;
        if (isDebugEnabled()) {
            AppLog.logDebugChunked(errorTag, logPrefix + StringDecoder
                    .decode(new byte[]{} ,
                            new byte[]{})
                    + positionId
                    + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        // Returning true here makes an empty list or a stopped scheduler look to the caller like a
        // dispatch already happened.
        if (loaders == null || loaders.size() == 0 || running.get()) {
            if (isDebugEnabled()) {
                AppLog.logDebugChunked(errorTag, logPrefix + StringDecoder
                        .decode(new byte[]{} ,
                                new byte[]{})
                        + positionId
                        + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1706499799526L) { System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{} , new byte[]{})); }
            return true;
        }
        // The -1 start has no effect on the first candidate, because hasUnloaded is still false at
        // that point.
        int priority = -1;
        boolean hasUnloaded = false;
        AdLoader newLoader = null;
        for (AdCandidate candidate : loaders) {
            int candidatePriority = candidate.priority;
            if (hasUnloaded) {
                if (isDebugEnabled()) {
                    AppLog.logDebugChunked(errorTag,
                            logPrefix + StringDecoder
                                    .decode(new byte[]{} ,
                                            new byte[]{})
                                    + priority
                                    + StringDecoder
                                    .decode(new byte[]{} ,
                                            new byte[]{}));
                }
                // stop at the first priority level below a still pending one
                if (priority != candidatePriority) {
                    if (isDebugEnabled()) {
                        AppLog.logDebugChunked(errorTag,
                                logPrefix + StringDecoder
                                        .decode(new byte[]{} ,
                                                new byte[]{})
                                        + priority
                                        + StringDecoder
                                        .decode(new byte[]{} ,
                                                new byte[]{}));
                    }
                    break;
                }
            }
            // priority tracks the level of the current candidate, so the check above compares the
            // next candidate with the level of the last pending one.
            priority = candidatePriority;

            // Example: priorities [1 pending, 1 succeeded, 2 succeeded] pick the second entry.
            // Priorities [1 pending, 2 succeeded] stop at level 2 and pick nothing. Completed
            // failures are passed over.
            if (candidate.loaded.get()) {
                if (candidate.loader.loadCompleted) {
                    if (candidate.loader.loadSucceeded) {
                        if (isDebugEnabled()) {
                            String description = describeLoader(candidate.loader);
                            AppLog.logDebugChunked(errorTag,
                                    logPrefix + StringDecoder
                                            .decode(new byte[]{} ,
                                                    new byte[]{})
                                            + candidate.loader.getPositionId()
                                            + StringDecoder
                                            .decode(new byte[]{} ,
                                                    new byte[]{})
                                            + candidatePriority
                                            + StringDecoder
                                            .decode(new byte[]{} ,
                                                    new byte[]{})
                                            + description
                                            + StringDecoder
                                            .decode(new byte[]{} ,
                                                    new byte[]{}));
                        }
                        // The first success within the allowed levels wins. No later candidate is
                        // compared with it.
                        newLoader = candidate.loader;
                        break;
                    }
                    if (isDebugEnabled()) {
                        String description = describeLoader(candidate.loader);
                        AppLog.logDebugChunked(errorTag,
                                logPrefix + StringDecoder
                                        .decode(new byte[]{} ,
                                                new byte[]{})
                                        + candidate.loader.getPositionId()
                                        + StringDecoder
                                        .decode(new byte[]{} ,
                                                new byte[]{})
                                        + candidatePriority
                                        + StringDecoder
                                        .decode(new byte[]{} ,
                                                new byte[]{})
                                        + description);
                    }
                } else {
                    if (isDebugEnabled()) {
                        AppLog.logDebugChunked(errorTag,
                                logPrefix
                                        + StringDecoder
                                        .decode(new byte[]{} , new byte[]{})
                                        + candidate.loader.getPositionId()
                                        + StringDecoder
                                        .decode(new byte[]{} , new byte[]{})
                                        + candidatePriority
                                        + StringDecoder.decode(new byte[]{} ,
                                        new byte[]{}));
                    }
                    // Submitted but not yet completed: this blocks every lower level, though the
                    // rest of its own level is still scanned.
                    hasUnloaded = true;
                }
            } else {
                if (isDebugEnabled()) {
                    AppLog.logDebugChunked(errorTag,
                            logPrefix
                                    + StringDecoder
                                    .decode(new byte[]{} , new byte[]{})
                                    + candidate.loader.getPositionId()
                                    + StringDecoder
                                    .decode(new byte[]{} , new byte[]{})
                                    + candidatePriority
                                    + StringDecoder.decode(new byte[]{} ,
                                    new byte[]{}));
                }
                // Never submitted also counts as pending, so an untried higher level blocks
                // dispatch of lower levels.
                hasUnloaded = true;
            }

        }

        if (newLoader != null) {
            // dispatch best loader
            AdLoader loader = newLoader;
            // Set before the cleanup loop, so passes or finished messages arriving from now on
            // stop instead of requesting more.
            running.set(true);
            AppLog.logDebugChunked(logTag,
                    logPrefix
                            + placeId
                            + StringDecoder.decode(new byte[]{} ,
                            new byte[]{})
                            + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{} ,
                            new byte[]{})
                            + loader.priority
                            + StringDecoder.decode(new byte[]{} , new byte[]{})
                            + loader.getSourceName()
                            + StringDecoder.decode(new byte[]{} , new byte[]{}));

            AdLoader next;
            // Walks the controller's linked list of loaders starting at head.
            for (AdLoader entry = controller.head; entry != null; entry = next) {
                // next is read before removeLoader runs, since the removal may unlink entry from
                // the chain.
                next = entry.getNext();
                // Retained loaders survive the cleanup, and the rest are removed through the
                // controller.
                if (entry.isRetained()) {
                    continue;
                }
                controller.removeLoader(entry, true);
                if (isDebugEnabled()) {
                    AppLog.logDebugChunked(errorTag,
                            logPrefix + StringDecoder
                                    .decode(new byte[]{} ,
                                            new byte[]{})
                                    + entry.getPositionId()
                                    + StringDecoder
                                    .decode(new byte[]{} ,
                                            new byte[]{}) + entry.priority
                                    + StringDecoder
                                    .decode(new byte[]{} ,
                                            new byte[]{}));
                }
            }
        }
        // False means nothing could be dispatched yet. A later completion or timeout calls this
        // again.
        result = newLoader != null;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor so the anonymous handler can read the log prefix.
     */
    public static String getLogPrefix(AdLoadScheduler theInstance) {
        long startTime = System.currentTimeMillis();
        String result = theInstance.logPrefix;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Entry point for new passes. If no pass is in flight, it claims the loading flag and hands
     * runRequest to MainThreadPoster. Otherwise it only sets needsRerun, so any number of calls
     * made during a pass collapse into a single extra pass.
     */
    public void requestLoad(String key, int priority) {
        long startTime = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            // An empty or null key skips the log line; the key and priority still travel to
            // runRequest unchanged.
            if (AppLog.isEnabled() && !TextUtils.isEmpty(key)) {
                String suffix = priority > 0 ? StringDecoder
                        .decode(new byte[]{} , new byte[]{}) + priority + StringDecoder
                        .decode(new byte[]{} , new byte[]{}) :
                        StringDecoder.decode(new byte[]{} , new byte[]{});
                AppLog.logInfoSimple(logTag,
                        logPrefix + StringDecoder
                                .decode(new byte[]{} , new byte[]{})
                                + key
                                + StringDecoder.decode(new byte[]{} , new byte[]{}) + suffix);
            }
            MainThreadPoster.postToMainThread(() -> runRequest(key,
                    priority));
        } else {
            if (AppLog.isEnabled() && !TextUtils.isEmpty(key)) {
                String suffix = priority > 0 ? StringDecoder
                        .decode(new byte[]{} , new byte[]{}) + priority + StringDecoder
                        .decode(new byte[]{} , new byte[]{}) :
                        StringDecoder.decode(new byte[]{} , new byte[]{});
                AppLog.logInfoSimple(logTag,
                        logPrefix + StringDecoder
                                .decode(new byte[]{} , new byte[]{})
                                + key
                                + StringDecoder.decode(new byte[]{} , new byte[]{}) + suffix);
            }
            // This request is not queued by itself. runRequest checks the flag after the current
            // pass ends.
            needsRerun.set(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Removes only the timeout message whose obj is this loader; messages of other kinds and other
     * loaders stay queued.
     */
    private void cancelTimeout(AdLoader loader) {

        long startTime = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, loader);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Arms a timeout that, after controller.expireTime milliseconds, sends this loader to
     * onLoaderFinished through MSG_TIMEOUT.
     */
    private void scheduleTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Handler result = getHandler();
        result.sendMessageDelayed(result.obtainMessage(MSG_TIMEOUT, loader), controller.expireTime);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Calls controller.onLoad only while the controller reports itself active. The handler uses
     * this once running is set.
     */
    public void releaseController() {
        long startTime = System.currentTimeMillis();
        if (controller.isActive()) {
            AppLog.logDebugChunked(logTag,
                    logPrefix + StringDecoder
                            .decode(new byte[]{} , new byte[]{}));
            controller.onLoad();
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Returns the inclusive priority window for the next pass, as {start, end}, or null when
     * nothing is worth requesting. loaders must be non-empty: both the logging branch and the end
     * clamp read its last entry.
     */
    @WorkerThread
    public int[] computeLoadRange() {
        long startTime = System.currentTimeMillis();
        // The priority of the first ready success, or NO_INDEX; it decides whether the window is
        // bounded by a ready result or by a preload count.
        int startIndex = findFirstReadyIndex();

        AdCandidate candidate = findAvailableLoader(startIndex);
        if (candidate == null) {
            if (AppLog.isEnabled()) {
                int shownPriority;
                // For the log only: with no ready success, the last entry's priority is shown.
                if (startIndex == NO_INDEX) {
                    shownPriority = loaders.get(loaders.size() - 1).priority;
                } else {
                    shownPriority = startIndex;
                }
                String suffix = startIndex > 0 ? StringDecoder
                        .decode(new byte[]{} , new byte[]{}) + shownPriority + StringDecoder
                        .decode(new byte[]{} , new byte[]{}) :
                        StringDecoder.decode(new byte[]{} , new byte[]{});
                AppLog.logWarning(logTag,
                        logPrefix + suffix
                                + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1706499799526L) { System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{} , new byte[]{})); }
            return null;
        }

        // A ready success exists: the window runs from the pending candidate up to that ready
        // priority. Example: pending candidate at 2 and ready at 4 gives {2, 4}.
        if (startIndex > 0) {
            int[] result = {
                    candidate.priority,
                    startIndex
            };
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799526L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return result;
        }

        int requestStart = candidate.priority;

        AdConfig2 adSettingsDM = AdCacheStore.getDailySourceShowStat();
        // The stored stat's pendingCount sets how many levels ahead to request; 3 is used when no
        // stat is stored.
        int localPreloadCount = adSettingsDM != null ? adSettingsDM.pendingCount : 3;
        // Example: the candidate is at priority 2 and the count is 3, so the end is 5 before
        // clamping.
        int requestEnd = requestStart + localPreloadCount;

        // The end is clamped to the last entry's priority. With last priority 4, the window {2, 5}
        // becomes {2, 4}.
        if (requestEnd > loaders.get(loaders.size() - 1).priority) {
            requestEnd = loaders.get(loaders.size() - 1).priority;
        }

        if (AppLog.isEnabled()) {
            AppLog.logDebugChunked(
                    logTag,
                    logPrefix
                            + StringDecoder
                            .decode(new byte[]{} , new byte[]{})
                            + candidate.loader.getPositionId()
                            + StringDecoder
                            .decode(new byte[]{} ,
                                    new byte[]{})
                            + candidate.loader
                            .getSourceName()
                            + StringDecoder
                            .decode(new byte[]{} , new byte[]{})
                            + requestStart
                            + StringDecoder.decode(new byte[]{} ,
                            new byte[]{})
                            + localPreloadCount
                            + StringDecoder
                            .decode(new byte[]{} ,
                                    new byte[]{})
                            + requestStart
                            + StringDecoder
                            .decode(new byte[]{} , new byte[]{})
                            + requestEnd
                            + StringDecoder.decode(new byte[]{} ,
                            new byte[]{}));
        }
        int[] result = {
                requestStart,
                requestEnd
        };

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * placeId only appears in the log line written when a winner is dispatched.
     */
    @Override
    public void setPlaceId(String placeId) {
        long startTime = System.currentTimeMillis();
        this.placeId = placeId;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
    }

    /**
     * Builds a status label for log lines. An optional timed-out marker comes first, then one
     * label for completed with success, completed and failed, completed otherwise, pending and
     * retained, or pending.
     */
    @Override
    public String describeLoader(AdLoader loader) {

        long startTime = System.currentTimeMillis();
        // The timed-out marker is independent of the state label, so a loader can carry both the
        // marker and any of the state labels.
        String result = (loader.isTimedOut() ? StringDecoder
                .decode(new byte[]{} , new byte[]{}) :
                "")
                + (loader.loadCompleted ?
                (loader.loadSucceeded ?
                        StringDecoder.decode(new byte[]{} , new byte[]{}) :
                        (loader.hasFailed() ? StringDecoder
                                .decode(new byte[]{} ,
                                        new byte[]{}) : StringDecoder.decode(new byte[]{} , new byte[]{})))
                :
                (loader.isRetained() ? StringDecoder
                        .decode(new byte[]{} , new byte[]{}) :
                        StringDecoder.decode(new byte[]{} , new byte[]{})));

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706499799526L) { System.out.println(elapsed
                + StringDecoder.decode(new byte[]{} , new byte[]{})); }
        return result;
    }
}
