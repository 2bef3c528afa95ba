/*
 * Drives one ad position's loader chain: it decides when a loaded ad is shown, kept as the best
 * candidate, or queued, and when a new load is requested. Results arrive through onStart or doLoad
 * and go to offerLoader, which picks a path from the flags filled, adShown and reportEnabled and
 * from the strategy counter and flags. onClose starts every loader in the head chain and posts a
 * delayed runLoadCycle on the main looper. runLoadCycle reuses a cached loader for positionKey and
 * otherwise walks the position cache. onRelease either hands control to the parent chain's onClose
 * or ends with loadOrFallback. Once observers are registered, outcomes are broadcast as
 * ConfigValues instead of going to the listener and config directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class BaseAdLoadController extends AdLoaderChain {

    /**
     * Holds readyLoader and nextLoader. linkLoaderChain and onClose fill them in, and
     * resolveLoaderState returns this object unless an ancestor's state has a readyLoader. Being
     * final, the same instance keeps its values between calls.
     */
    public final AdCallback2 loaderState = new AdCallback2();
    /**
     * Stays null until addObserver creates it, which is why hasObservers checks for null. While it
     * has observers, onLoad, activateLoader, loadOrFallback, onRelease, doLoad and onStart notify
     * them instead of reaching the listener or asking config to show.
     */
    public UniqueObservable adObservable;
    /**
     * Bound to the main looper so runLoadCycle runs on the UI thread.
     * removeCallbacksAndMessages(null) drops every pending post from this handler, including a
     * cycle queued by scheduleLoadCycle. That is done whenever an ad gets filled here, and in
     * destroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Best loader kept for this chain. It is set when offerLoader fills or activates a loader, or
     * when a successful loader wins isHigherPriced. showOrQueueLoader activates it after a
     * failure, and linkLoaderChain prefers it as nextLoader.
     */
    public AdLoader currentLoader;
    /**
     * Set once a loader has been activated here or the root onRelease path has run. While true,
     * offerLoader and showOrQueueLoader no longer activate directly.
     */
    public boolean adShown;
    /**
     * A value of -1 means unset. onClose stores the ecpm of the last loader in the head chain, and
     * onRelease sends it to observers as weight only when it is zero or more.
     */
    public double fallbackPrice = -1.0;

    public volatile boolean loadingInProgress = false;

    public BaseAdLoadController(Options options) {
        super(options);
    }

    /**
     * Posted to the main thread by loadOrFallback when no top loader exists. config and listener
     * may each be null, so each is checked before use and the failure is still logged without
     * them.
     */
    private void reportLoadFailure() {
        long startMillis = System.currentTimeMillis();
        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLog.logInfoWithOptionalFile(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行加载周期，优先取缓存广告
     */
    private void runLoadCycle() {
        long startMillis = System.currentTimeMillis();
        // Reset before choosing, so this cycle starts unfilled with reporting turned on. From then
        // on offerLoader routes successful loaders through enqueueLoader instead of showing them.
        reportEnabled = true;
        filled = false;

        // The freshly created loader is the default pick. Below it is replaced by the config's
        // current loader when that one belongs to this position.
        AdLoader loader = createLoader(requestId, 0);

        // 检查缓存中的广告是否属于当前位置
        AdLoader topCached = config.getCurrentLoader();
        if (topCached != null) {
            // Only a cached loader whose source id matches positionKey may replace the created
            // one. A cached loader from another position is ignored.
            if (topCached.getSourceId().equals(positionKey)) {
                loader = topCached;
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort
                );
            }
        }

        // A loader was found, so it is promoted and marked filled before activateLoader runs.
        // onLoad then decides whether a further load is requested.
        if (loader != null) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), pendingSort);
            promoteLoader(loader);
            filled = true;
            activateLoader(loader);
            AppLog.logDebugChunked(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoad();
        } else {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);

            // Only a root chain searches the position cache. It climbs from the cache through its
            // parents, skipping chains with no loaders, and stops at the first one where
            // selectBestLoader gives a result. This controller's own loaders are cleared before
            // that loader is activated. onLoad runs even when nothing is found.
            if (parent == null) {
                AdLoaderChain cache = getConfig().getPositionCache();
                while (cache != null) {
                    if (cache.loaders.size() <= 0) {
                        cache = cache.getParent();
                        continue;
                    }
                    AdLoader best = selectBestLoader(cache.loaders);
                    if (best != null) {
                        AppLog.logInfoWithOptionalFile(logTag,
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId(), pendingSort);
                        promoteLoader(best);
                        filled = true;
                        loaders.clear();
                        activateLoader(best);
                        break;
                    }
                    cache = cache.getParent();
                }
                AppLog.logDebugChunked(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onLoad();
            }
        }
        // Releases when nothing was filled or when fewer successful loads were counted than
        // priorityLevel requires. For example, priorityLevel 2 with counter 1 releases even though
        // filled is true.
        if (!filled || strategy.getCounter() < priorityLevel) {
            onRelease();
        }
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the strategy flags are set and no greater than mode. With mode 3: flags 2 gives
     * true, while flags 0 or 4 give false. Because a show sets flags to mode, right after a show
     * this is true for a positive mode, and onClose then skips the delayed cycle.
     */
    private boolean isWithinCacheWindow() {
        long startMillis = System.currentTimeMillis();
        boolean result = strategy.getFlags() > 0 && strategy.getFlags() <= mode;
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载器加载回调，直接调用onAdLoaded
     *
     * @param loader 加载器
     */
    private void reportLoaderLoaded(AdLoader loader) {
        // Posted from loadOrFallback with the loader it polled, so loader is non-null here. Only
        // the listener is told, and only when one is set.
        long startMillis = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by activateLoader. When config exists, the top loader's source, mode, index, loader
     * info and position id go into its log. pollTopLoader is then called again for the message,
     * and the position id falls back to an empty string when that call returns null. The listener
     * is notified either way.
     */
    private void reportCurrentLoaded() {
        long startMillis = System.currentTimeMillis();
        if (config != null) {
            AdLoader currentLoader = pollTopLoader();
            if (currentLoader != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getFeature().getSourceName());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + mode);
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getIndex());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLoaderInfo());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
            }
        }

        AdLoader loader = pollTopLoader();
        String positionId = loader != null ? loader.getPositionId() : "";
        AppLog.logInfoWithOptionalFile(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoad() {
        // Branches are tested in order and the first match ends the method. Registered observers
        // take precedence, and in that case no load is requested here.
        long startMillis = System.currentTimeMillis();
        // 情况1：有观察者 → 仅通知观察者
        if (hasObservers()) {
            ConfigValues notifyValues = new ConfigValues(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adObservable.notifyObservers(notifyValues);
            long elapsedMs = System.currentTimeMillis() - startMillis;
            if (elapsedMs > 1706499799500L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 情况2：全部就绪 → 无父级时加载
        boolean allLoadCompleted = isAllReady();
        // When every loader is ready, only a root chain asks config to load positionKey. A child
        // chain does nothing here.
        if (allLoadCompleted) {
            if (this.parent == null) {
                getConfig().loadAd(positionKey);
            }
        } else {
            // 情况3：链有效且未填充 → 无父级时加载
            boolean isChainValid = isChainValid() && !filled;
            if (isChainValid) {
                if (this.parent == null) {
                    getConfig().loadAd(positionKey);
                }
                long elapsedMs = System.currentTimeMillis() - startMillis;
                if (elapsedMs > 1706499799500L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 情况4：已开启上报 → 分场景处理
            if (reportEnabled) {
                // With reporting on, a pending top loader triggers a load even in a child chain.
                // Without one, only the root loads.
                boolean hasNext = pollTopLoader() != null;
                if (hasNext) {
                    getConfig().loadAd(positionKey);
                    long elapsedMs = System.currentTimeMillis() - startMillis;
                    if (elapsedMs > 1706499799500L) {
                        System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.parent == null) {
                    getConfig().loadAd(positionKey);
                    long elapsedMs = System.currentTimeMillis() - startMillis;
                    if (elapsedMs > 1706499799500L) {
                        System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Reached when the chain is valid but filled is already true, or when reporting found
            // nothing to do. For example, chain valid, filled true and reporting off loads here
            // whatever the parent is.
            if (isChainValid()) {
                getConfig().loadAd(positionKey);
                long elapsedMs = System.currentTimeMillis() - startMillis;
                if (elapsedMs > 1706499799500L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoadCycle() {
        long startMillis = System.currentTimeMillis();
        // Runs runLoadCycle after expireTime milliseconds on the main thread. Any later
        // removeCallbacksAndMessages(null) on mainHandler cancels it.
        mainHandler.postDelayed(this::runLoadCycle, expireTime);
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void offerLoader(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        // In reporting mode only a successful, non-cached loader is stored, and config is asked to
        // show only when a cached result exists. The chain state and strategy counter are left
        // untouched, and the method returns early.
        if (isReportEnabled()) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort
            );
            if (loader.loadSucceeded && !loader.isCached()) {
                discardLoader(loader);
                saveLoader(requestId, loader);
                if (hasCachedResult()) {
                    config.showAd(requestId);
                }
            }
            long elapsedMs = System.currentTimeMillis() - startMillis;
            if (elapsedMs > 1706499799500L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Refreshes loaderState from the head chain before any branch, so readyLoader and
        // nextLoader reflect the loaders completed so far.
        linkLoaderChain();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getPositionId());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getIndex());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 情况1：广告已就绪
        if (loader.loadSucceeded) {
            clearCachedResult(loader);
            strategy.increment();
            if (reportEnabled) {
                enqueueLoader(loader);
                long elapsedMs = System.currentTimeMillis() - startMillis;
                if (elapsedMs > 1706499799500L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 情况2：有更新的加载器 → 缓存并挂载
            boolean newerLoaderAvailable = isNewerLoaderAvailable();
            if (newerLoaderAvailable) {
                AppLog.logInfoBlock(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCounter()
                );
                // 清空主线程定时任务，避免重复执行
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                discardLoader(loader);
                saveLoader(requestId, loader);
                promoteLoader(loader);
                this.currentLoader = loader;
                if (hasCachedResult()) {
                    config.showAd(requestId);
                }
            } else {
                // 情况3：尚未展示且可达 → 直接激活
                boolean isExempt = !adShown && canReachLoader(loader);
                if (isExempt) {
                    // 清空主线程定时任务，避免重复执行
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = true;
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(loader);
                    saveLoader(requestId, loader);
                    promoteLoader(loader);
                    AppLog.logInfoWithOptionalFile(logTag,
                            slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), pendingSort
                    );
                    this.currentLoader = loader;
                    activateLoader(loader);
                    adShown = true;
                    strategy.setFlags(mode);
                } else {
                    // 情况4：其余情况 → 比较后更新当前广告并缓存
                    AdLoader currentBidWinner = this.currentLoader;
                    // isHigherPriced is true when the current loader's index is strictly greater,
                    // so the lower index wins. For example, current index 3 and new index 1
                    // replaces it, while equal indexes keep the current loader. The new loader is
                    // stored either way.
                    boolean isHigherPrice = currentBidWinner == null || isHigherPriced(currentBidWinner, loader);
                    if (isHigherPrice) {
                        this.currentLoader = loader;
                    }
                    AppLog.logInfoWithOptionalFile(logTag,
                            slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), pendingSort);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(loader);
                    saveLoader(requestId, loader);
                }
            }

            // 检查是否需要继续加载
            checkShowPriority(loader);

            long elapsedMs = System.currentTimeMillis() - startMillis;
            if (elapsedMs > 1706499799500L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Failed load. In reporting mode it is only logged. Otherwise showOrQueueLoader may fall
        // back to the kept currentLoader or reset the chain.
        AppLog.logInfoWithOptionalFile(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), pendingSort);
        AppLog.logInfoBlock(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCounter());

        if (reportEnabled) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            long elapsedMs = System.currentTimeMillis() - startMillis;
            if (elapsedMs > 1706499799500L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        showOrQueueLoader(loader);

        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader loader) {
        // Same flow as onStart. reportEnabled is read after offerLoader, so a change made there
        // decides whether observers are notified or onLoad runs.
        long startMillis = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getIndex()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        offerLoader(loader);

        // With an empty head chain, observers get a bare notification and no further load is
        // requested. Otherwise onLoad chooses the next step.
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    ConfigValues notifyValues = new ConfigValues(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adObservable.notifyObservers(notifyValues);
                }
            } else {
                onLoad();
            }
        }

        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackElapsed() {
        long startMillis = System.currentTimeMillis();
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void checkShowPriority(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        // Only the first branch acts, releasing while fewer successful loads than priorityLevel
        // have been counted on a valid chain. For example, priorityLevel 3 with counter 2
        // releases. The other branches only log, and an invalid chain does nothing.
        if (strategy.getCounter() < priorityLevel && isChainValid()) {
            AppLog.logInfoBlock(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityLevel + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            onRelease();
        } else if (isChainValid() && priorityLevel > 1 && strategy.getCounter() >= priorityLevel) {
            AppLog.logInfoBlock(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCounter() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityLevel + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else if (isChainValid() && priorityLevel <= 1) {
            AppLog.logInfoBlock(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives a result only once filled is set. A head chain answers through findLoadedLoader, which
     * may give null. Without a head, a non-load request gets null. A load request polls a pending
     * loader, promotes it and asks again with the same flag.
     */
    public AdLoader takeCachedLoader(boolean isLoadRequest) {
        long startMillis = System.currentTimeMillis();
        if (filled) {
            if (head != null) {
                AdLoader cachedHead = head.findLoadedLoader();
                long elapsedMs = System.currentTimeMillis() - startMillis;
                if (elapsedMs > 1706499799500L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cachedHead;
            }

            if (!isLoadRequest) {
                long elapsedMs = System.currentTimeMillis() - startMillis;
                if (elapsedMs > 1706499799500L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            AdLoader pendingLoader = pollLoader(false);
            if (pendingLoader != null) {
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + pendingLoader.getPositionId(), pendingSort);
                filled = true;
                promoteLoader(pendingLoader);
                AdLoader reCacheLoader = takeCachedLoader(isLoadRequest);
                long elapsedMs = System.currentTimeMillis() - startMillis;
                if (elapsedMs > 1706499799500L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return reCacheLoader;
            }
        }

        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public StringBuffer getLogBuffer() {
        long startMillis = System.currentTimeMillis();
        // Returns the live buffer itself, the same one onRelease empties with setLength(0) in a
        // child chain.
        StringBuffer result = log;
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void showOrQueueLoader(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        // 情况1：当前广告有效且尚未展示 → 激活当前广告
        boolean existsValidCurrentLoader = currentLoader != null && !adShown && canReachLoader(currentLoader);
        if (existsValidCurrentLoader) {
            // 清空主线程定时任务，避免重复执行
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(), pendingSort
            );
            promoteLoader(currentLoader);
            activateLoader(currentLoader);
            adShown = true;
            strategy.setFlags(mode);
            // 检查是否需要继续加载
            checkShowPriority(loader);
            long elapsedMs = System.currentTimeMillis() - startMillis;
            if (elapsedMs > 1706499799500L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 情况2：全部就绪且无当前广告 → 重置链
        boolean isChainFull = isAllReady();
        boolean isNoValidLoader = currentLoader == null;
        if (isChainFull && isNoValidLoader) {
            // 清空主线程定时任务，避免重复刷新
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;
            onPreLoad();
            clearChain(true);
            // 未开启上报时释放
            if (!reportEnabled) {
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort
                );
                onRelease();
            }
        }
        loadIfNeeded();
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook in this class. It is called only from showOrQueueLoader, just before clearChain,
     * so a subclass can act before the chain is reset.
     */
    public void onPreLoad() {
        long startMillis = System.currentTimeMillis();
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getTopLoader(boolean isLoadRequest) {
        long startMillis = System.currentTimeMillis();
        // Looks in this chain's cache first and then asks the parent, which repeats the same
        // lookup up the hierarchy. It returns null once a root has nothing.
        AdLoader topLoader = takeCachedLoader(isLoadRequest);
        if (topLoader != null) {
            long elapsedMs = System.currentTimeMillis() - startMillis;
            if (elapsedMs > 1706499799500L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return topLoader;
        }

        if (parent != null) {
            AdLoader parentTopLoader = parent.getTopLoader(isLoadRequest);
            long elapsedMs = System.currentTimeMillis() - startMillis;
            if (elapsedMs > 1706499799500L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentTopLoader;
        }

        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void addObserver(Observer observer) {
        // The observable is created on first registration, so a controller that never receives an
        // observer keeps adObservable null.
        long startMillis = System.currentTimeMillis();
        if (adObservable == null) {
            adObservable = new UniqueObservable();
        }
        adObservable.addObserver(observer);
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startMillis = System.currentTimeMillis();
        // Pending posts are cancelled first so a delayed runLoadCycle cannot run after observers
        // are dropped and the chain is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        if (adObservable != null) {
            adObservable.deleteObservers();
        }
        super.destroy();
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdCallback2 getCallback() {
        long startMillis = System.currentTimeMillis();
        // Delegates to resolveLoaderState, so callers may receive an ancestor's state rather than
        // this controller's own loaderState.
        AdCallback2 result = resolveLoaderState();
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onClose() {
        long startMillis = System.currentTimeMillis();
        // This controller's loaders are cleared before either path runs. In reporting mode onClose
        // only releases, without starting anything.
        loaders.clear();
        if (isReportEnabled()) {
            onRelease();
            long elapsedMs = System.currentTimeMillis() - startMillis;
            if (elapsedMs > 1706499799500L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader nextLoader;
        // Starts each loader from head along getNext and releases positionKey with config once per
        // loader. The last loader's ecpm becomes fallbackPrice. For a chain A to B to C, all three
        // start and fallbackPrice takes C's ecpm. An empty head leaves fallbackPrice unchanged.
        for (AdLoader headLoader = head; headLoader != null; headLoader = nextLoader) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort
            );

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getMode())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            headLoader.startLoad();
            getConfig().releasePosition(positionKey);
            nextLoader = headLoader.getNext();
            if (nextLoader == null) {
                this.fallbackPrice = headLoader.getEcpm();
            }
        }

        // The delayed cache cycle is skipped while the strategy flags lie within 1..mode, which is
        // the case right after this mode showed an ad.
        if (!isWithinCacheWindow()) {
            scheduleLoadCycle();
        } else {
            AppLog.logDebugChunked(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Points nextLoader back at the first loader of the chain. It is null when the head chain
        // is empty.
        loaderState.nextLoader = head;
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** True once every loader of the chain has completed loading (see {@link #isChainValid()}). */
    public boolean isActive() {
        long startMillis = System.currentTimeMillis();
        boolean result = isChainValid();
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isNewerLoaderAvailable() {
        long startMillis = System.currentTimeMillis();
        // True only when flags are positive and differ from mode. With mode 2: flags 0 or 2 give
        // false, while flags 3 gives true.
        boolean result = strategy.getFlags() > 0 && strategy.getFlags() != mode;
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onRelease() {
        long startMillis = System.currentTimeMillis();
        // Observers learn the fallback price only after onClose has recorded one from a non-empty
        // chain. Otherwise it stays at -1 and nothing is sent.
        if (hasObservers() && fallbackPrice >= 0.0) {
            ConfigValues notifyValues = new ConfigValues(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyValues.weight = fallbackPrice;
            adObservable.notifyObservers(notifyValues);
        }

        // A child chain empties its log and hands over to parent.onClose, which starts the
        // parent's loaders. Only the root ends the round with loadOrFallback and marks the ad as
        // shown.
        if (parent != null) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort
            );
            log.setLength(0);
            parent.onClose();
        } else {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort
            );
            loadOrFallback();
            adShown = true;
        }
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart(AdLoader loader) {
        // Mirrors doLoad: the start is logged, the result goes through offerLoader, and then
        // observers are notified or onLoad runs depending on reportEnabled.
        long startMillis = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), pendingSort
        );

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getIndex()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        offerLoader(loader);

        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    ConfigValues notifyValues = new ConfigValues(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adObservable.notifyObservers(notifyValues);
                }
            } else {
                onLoad();
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void activateLoader(final AdLoader ad) {
        long startMillis = System.currentTimeMillis();
        // With observers, the activation is sent to them with this controller attached as
        // subRecord, and no fill or show happens here.
        if (hasObservers()) {
            if (priorityLevel > 1) {
                AppLog.logDebugChunked(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCounter()
                );
            }
            ConfigValues notifyValues = new ConfigValues(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyValues.subRecord = this;
            adObservable.notifyObservers(notifyValues);
        } else {
            // Without observers, the top loader, which may be null, is marked used and passed to
            // tryFill. The loaded report is posted to the main thread, and config is asked to show
            // when present.
            AdLoader topLoader = pollTopLoader();
            if (topLoader != null) {
                topLoader.markUsed();
            }
            tryFill(topLoader);
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort
            );
            MainThreadPoster.runOnMain(this::reportCurrentLoaded);
            if (config != null) {
                config.showAd(requestId);
            }
        }
        trackElapsed();
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasObservers() {
        long startMillis = System.currentTimeMillis();
        // Null-safe check: false both before addObserver has run and after destroy has deleted all
        // observers.
        boolean result = adObservable != null && adObservable.countObservers() > 0;
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isHigherPriced(AdLoader cur, AdLoader other) {
        long startMillis = System.currentTimeMillis();
        // Compares only getIndex. It is true when cur's index is strictly greater than other's, so
        // a lower index counts as better.
        boolean result = cur.getIndex() > other.getIndex();
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void linkLoaderChain() {
        long startMillis = System.currentTimeMillis();
        // The walk stops at the first loader that has not completed. readyLoader takes the first
        // completed loader when it is unset, and is replaced later only while it has not succeeded
        // and the candidate has not timed out. For example, A completed and failed, B completed
        // and succeeded, C incomplete gives readyLoader B. The value is kept across calls.
        for (AdLoader pre = head; pre != null && pre.loadCompleted; pre = pre.getNext()) {
            if (loaderState.readyLoader != null) {
                if (!loaderState.readyLoader.loadSucceeded && !pre.isTimedOut()) {
                    loaderState.readyLoader = pre;
                }
            } else {
                loaderState.readyLoader = pre;
            }
        }
        // nextLoader is chosen as currentLoader first, then the ready loader's successor, then the
        // parent's head. If none exists, or no readyLoader was found, it keeps its previous value.
        if (loaderState.readyLoader != null) {
            if (currentLoader != null) {
                loaderState.nextLoader = currentLoader;
            } else {
                AdLoader following = loaderState.readyLoader.getNext();
                if (following != null) {
                    loaderState.nextLoader = following;
                } else if (this.parent != null && this.parent.head != null) {
                    loaderState.nextLoader = this.parent.head;
                }
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdCallback2 resolveLoaderState() {
        long startMillis = System.currentTimeMillis();
        // The parent answers first, and it asks its own parent in the same way. So the farthest
        // BaseAdLoadController ancestor whose state has a readyLoader wins. If there is no such
        // ancestor, or the parent is another chain type, this controller's own state is returned.
        if (parent != null && parent instanceof BaseAdLoadController) {
            BaseAdLoadController p = (BaseAdLoadController) parent;
            AdCallback2 parentState = p.resolveLoaderState();
            if (parentState.readyLoader != null) {
                long elapsedMs = System.currentTimeMillis() - startMillis;
                if (elapsedMs > 1706499799500L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentState;
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderState;
    }

    public void loadOrFallback() {
        long startMillis = System.currentTimeMillis();
        // With observers, they receive a bare notification and nothing is filled or shown here.
        if (hasObservers()) {
            ConfigValues notifyValues = new ConfigValues(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adObservable.notifyObservers(notifyValues);
        } else {
            // tryFill with no loader may still fill. A top loader found afterwards marks
            // requesting and filled and posts the loaded report. Otherwise the failure report is
            // posted. Config is asked to show in both cases when present.
            if (tryFill(null)) {
                filled = true;
            }
            AdLoader loader = pollTopLoader();
            if (loader != null) {
                requesting = true;
                filled = true;
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort
                );
                MainThreadPoster.runOnMain(() -> reportLoaderLoaded(loader));
            } else {
                AppLog.logInfoWithOptionalFile(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort
                );
                MainThreadPoster.runOnMain(this::reportLoadFailure);
            }
            if (config != null) {
                config.showAd(requestId);
            }
        }
        trackElapsed();
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueLoader(final AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        // Used by offerLoader in reporting mode. The loader is saved, appended to the chain,
        // recorded in loaders and marks the chain ready. A null loader is only logged.
        // loadIfNeeded runs either way.
        if (loader != null) {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), pendingSort
            );
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(loader);
            saveLoader(requestId, loader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            ready = true;
            loaders.add(loader);
            if (hasCachedResult()) {
                config.showAd(requestId);
            }
        } else {
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort
            );
        }
        loadIfNeeded();
        long elapsedMs = System.currentTimeMillis() - startMillis;
        if (elapsedMs > 1706499799500L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
