package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainedAdLoader extends AdLoaderChain {

    public ChainedAdLoader(AdContext options) {
        super(options);
        String disabledFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPositionLoader2 chain = this.nextChain;
        if (chain.isRestricted()) {
            disabledFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adTypeTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + disabledFlag
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static ChainedAdLoader create(AdContext options, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        ChainedAdLoader loader = new ChainedAdLoader(options);
        loader.setCurrentLoader(adLoader);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void onLoad() {
        long t = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader adLoader) {
        long t = System.currentTimeMillis();

        AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.l1i1li1lI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{}), super.logChannel);
        startLoad(adLoader);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int flag) {
        long t = System.currentTimeMillis();

        AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), super.logChannel);
        if (loading) {
            AdLoader topLoader = pollTopLoader();
            if (topLoader == null) {
                if (this.getConfig() != null && getConfig().isRestricted()) {
                    if (this.listener != null) {
                        this.listener.onAdShowFailed(new ResultInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706499799514L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), super.logChannel);
                notifyListener(new ResultInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long cost = System.currentTimeMillis() - t;
                if (cost > 1706499799514L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            topLoader.iIll(this);
            AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), super.logChannel);
            boolean used = topLoader.i11Il();
            boolean expired = CachedAd.isLoaderExpired(topLoader);
            if (used || expired) {
                String reason = used ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.iilIl1i(), super.logChannel);
                discardLoader(topLoader);
                AdLoader other = findLoader(topLoader.l111IIi(), true);
                if (other == topLoader) {
                    other = null;
                }
                if (other != null) {
                    AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + other.iilIl1i(), super.logChannel);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(topLoader, false);
                    promoteLoader(other);
                    showAd(activity, flag);
                } else {
                    AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), super.logChannel);
                    boolean ignoreDefaultURL = this.getConfig() != null && getConfig().isRestricted();
                    if (ignoreDefaultURL && this.listener != null) {
                        topLoader.il1ll1(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.listener.onAdShowFailed(new ResultInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706499799514L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    topLoader.il1ll1(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    notifyListener(new ResultInfo(503, reason));
                }
                long cost = System.currentTimeMillis() - t;
                if (cost > 1706499799514L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.logDebugChunked(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.iilIl1i());

            // 展示逻辑，支持双加载
            boolean shown = LoaderState.isCached(topLoader);
            AdLoader bestLoader;
            if (!this.multiLoaderEnabled) {
                bestLoader = findNextLoader(topLoader, shown);
                if (bestLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(topLoader);
                    promoteLoader(bestLoader);
                    if (!topLoader.I1l1Ii1I()) {
                        saveLoader(this.adPlaceholder, topLoader);
                        this.getConfig().showAd(this.adPlaceholder);
                    }
                    AppLog.logDebugChunked(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.iIllilll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.iIllilll() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (LoaderState.isStillValid(topLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.logWarning(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (topLoader.I1l1Ii1I()) {
                            AppLog.logDebugChunked(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            topLoader.IiIIllliIi();
                        }
                        EventReporter4.reportEventWithCode(topLoader.liIil1I(), 1);

                        this.loading = false;
                        if (this.listener != null) {
                            this.listener.onAdShowFailed(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706499799515L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.logDebugChunked(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bestLoader = topLoader;
                }

            } else {
                AdLoader[] loaders = findAllLoaders(topLoader, shown);
                bestLoader = loaders[0];
                AdLoader showLoader = loaders[1];
                if (bestLoader != null) {
                    if (topLoader.I1l1Ii1I()) {
                        topLoader.IiIIllliIi();
                    }
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    discardLoader(topLoader);
                    promoteLoader(bestLoader);
                    if (!topLoader.I1l1Ii1I()) {
                        saveLoader(this.adPlaceholder, topLoader);
                        this.getConfig().showAd(this.adPlaceholder);
                    }
                    if (LoaderState.isStillValid(topLoader)) {
                        EventReporter4.reportEventWithCode(topLoader.liIil1I(), 1);
                    }
                    AppLog.logDebugChunked(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.iIllilll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.iIllilll() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (LoaderState.isStillValid(topLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.logWarning(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (topLoader.I1l1Ii1I()) {
                            AppLog.logDebugChunked(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            topLoader.IiIIllliIi();
                        }
                        EventReporter4.reportEventWithCode(topLoader.liIil1I(), 1);

                        this.loading = false;
                        if (this.listener != null) {
                            this.listener.onAdShowFailed(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706499799515L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.logDebugChunked(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bestLoader = topLoader;
                }
                if (this.nextChain != null && !this.nextChain.isBelowEcpmLimit(null, bestLoader)) {
                    AdLoadFlow.loadAdWithFallback(bestLoader, topLoader, showLoader);
                }
            }
            if (this.nextChain != null && !this.nextChain.isBelowEcpmLimit(null, bestLoader)) {
                AdLoader newLoader = bestLoader.IiiI1i(
                        this.adSource,
                        this.getConfig(),
                        this.tracker,
                        this.adCache,
                        listener
                );
                newLoader.iIll(this);
                newLoader.il1liI(activity, flag);
            } else {
                reportLoaded(bestLoader);
            }
        } else {
            AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), super.logChannel);
            notifyListener(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getTopLoader(boolean create) {
        long t = System.currentTimeMillis();
        if (loading) {
            AdLoader adLoader;
            if (currentLoader != null) {
                adLoader = currentLoader.lII1iiiI();
                long cost = System.currentTimeMillis() - t;
                if (cost > 1706499799514L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoader;
            }
            if (!create) {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1706499799514L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader loader = pollLoader(false);
            if (loader != null) {
                AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iilIl1i(), super.logChannel);
                promoteLoader(loader);
                adLoader = pollTopLoader();
                long cost = System.currentTimeMillis() - t;
                if (cost > 1706499799514L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoader;
            }
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onClose() {
        long t = System.currentTimeMillis();
        if (this.isEmpty()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1706499799514L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.logInfoSimple(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.iilIl1i());
        MainThreadPoster.postOnMain(() -> {
            reportCurrentLoad();
        }, false);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRelease() {
        long t = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart(AdLoader adLoader) {
        long t = System.currentTimeMillis();
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1706499799515L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.l1i1li1lI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{}), super.logChannel);
        startLoad(adLoader);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        long t = System.currentTimeMillis();
        AdLoader topLoader = pollTopLoader();
        if (topLoader != null) {
            if (topLoader.I1l1Ii1I() || topLoader.i1I1ilIi() || topLoader.l111IIi()) {
                if (topLoader.i11Il() || CachedAd.isLoaderExpired(topLoader)) {
                    AdLoader newLoader = pollLoader(topLoader.l111IIi());
                    if (newLoader != null) {
                        AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.iilIl1i(), super.logChannel);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        discardLoader(topLoader);
                        promoteLoader(newLoader);
                        boolean ret = isSupported();
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706499799514L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }

                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1706499799514L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }

            long cost = System.currentTimeMillis() - t;
            if (cost > 1706499799514L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    private void setCurrentLoader(AdLoader adLoader) {
        long t = System.currentTimeMillis();

        currentLoader = adLoader;
        lastLoader = adLoader;
        if (adLoader.lilIlI11() == null || !(adLoader.lilIlI11() instanceof ChainedAdLoader)) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(adLoader);
            currentLoader = adLoader;
            lastLoader = adLoader;
            adLoader.iIll(this);
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799514L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoaded() {
        long t = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), super.logChannel);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyFailed() {
        long t = System.currentTimeMillis();

        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportCurrentLoad() {
        long t = System.currentTimeMillis();
        onStart(currentLoader);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoad(final AdLoader adLoader) {
        long t = System.currentTimeMillis();
        if (isEmpty()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1706499799515L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader.iIIiIIli) {
            loading = true;
            AdLoader topLoader = pollTopLoader();
            String text = "";
            if (topLoader != null) {
                text = StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.Iiii1II1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.III1ilil1() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.l1i1li1lI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.iilIl1i(), super.logChannel);
            AppLog.logInfoWithOptionalFile(super.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + text, super.logChannel);
            MainThreadPoster.runOnMain(this::notifyLoaded);
        } else {
            loading = false;
            MainThreadPoster.runOnMain(this::notifyFailed);
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1706499799515L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
