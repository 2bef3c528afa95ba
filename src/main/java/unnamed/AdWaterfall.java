package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdWaterfall extends AbstractAdWaterfall {
    public AdWaterfall(Options options) {
        super(options);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void switchLoader(AdLoader loader, AdLoader otherLoader) {
        long start = System.currentTimeMillis();
        if (otherLoader != null) {
            if (otherLoader.lilIlI11() != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                otherLoader.lilIlI11().discardLoader(otherLoader);
            }

            if (!otherLoader.I1l1Ii1I()) {
                this.saveLoader(this.requestId, otherLoader);
            }
        }

        if (!loader.I1l1Ii1I()) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.discardLoader(loader);
            this.saveLoader(this.requestId, loader);
            this.promoteLoader(loader);
        }

        long consumeTime = System.currentTimeMillis() - start;
        if (consumeTime > 1706499799514L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(Activity activity, int requestCode) {
        long start = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logToFile);
        AdLoader loader = this.getCurrentLoader();
        if (loader == null) {
            AdLoader[] loaders = AdLoaderSelector.selectLoaderAndNext(this.unitId, this.positionLoader, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }

            if (loader != null) {
                this.filled = true;
                this.promoteLoader(loader);
            } else {
                AppLog.logInfoSimple(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader nextLoader = this.pendingQueue.size() > 0 ? this.pendingQueue.get(0) : null;
        if (loader != null) {
            loader.iIll(this);
            AppLog.logInfoWithOptionalFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logToFile);
            boolean expired = loader.i11Il();
            boolean cacheExpired = CachedAd.isLoaderExpired(loader);
            if (!expired && !cacheExpired) {
                AppLog.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iilIl1i());
                boolean cached = AdLoadCache.isCached(loader);
                AdLoader selected;
                if (!this.enabled) {
                    if (compareLoaders(loader, nextLoader) < 0) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.discardLoader(nextLoader);
                        this.promoteLoader(nextLoader);
                        loader = nextLoader;
                    }

                    selected = this.findNextLoader(loader, cached);
                    if (selected != null) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.discardLoader(loader);
                        this.promoteLoader(selected);
                        if (!loader.I1l1Ii1I()) {
                            this.saveLoader(this.requestId, loader);
                            this.getConfig().showAd(this.requestId);
                        }

                        AppLog.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.iIllilll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iIllilll() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        if (!AdLoadCache.isStillValid(loader)) {
                            AppLog.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            selected = loader;
                        } else {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            AppLog.logWarning(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.filled = false;
                            EventReporter4.reportEventWithCode(loader.liIil1I(), 1);
                            if (!loader.I1l1Ii1I()) {
                                this.saveLoader(this.requestId, loader);
                                this.getConfig().showAd(this.requestId);
                            } else {
                                AppLog.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                loader.IiIIllliIi();
                            }

                            if (this.listener != null) {
                                ResultInfo resultInfo = new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                this.listener.onResult(resultInfo);
                            }

                            long consumeTime = System.currentTimeMillis() - start;
                            if (consumeTime > 1706499799514L) {
                                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return;
                        }
                    }
                } else {
                    AdLoader[] candidates = this.findAllLoaders(loader, cached);
                    selected = candidates[0];
                    AdLoader fallback = candidates[1];
                    if (selected != null) {
                        if (loader.I1l1Ii1I()) {
                            loader.IiIIllliIi();
                        }

                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.discardLoader(loader);
                        this.promoteLoader(selected);
                        if (!loader.I1l1Ii1I()) {
                            this.saveLoader(this.requestId, loader);
                            this.getConfig().showAd(this.requestId);
                        }

                        if (AdLoadCache.isStillValid(loader)) {
                            EventReporter4.reportEventWithCode(loader.liIil1I(), 1);
                        }

                        AppLog.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.iIllilll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iIllilll() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (!AdLoadCache.isStillValid(loader)) {
                        AppLog.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        selected = loader;
                    } else {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.logWarning(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filled = false;
                        EventReporter4.reportEventWithCode(loader.liIil1I(), 1);
                        if (!loader.I1l1Ii1I()) {
                            this.saveLoader(this.requestId, loader);
                            this.getConfig().showAd(this.requestId);
                        } else {
                            AppLog.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.IiIIllliIi();
                        }

                        if (this.listener != null) {
                            ResultInfo resultInfo = new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.listener.onResult(resultInfo);
                        }

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1706499799514L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    if (this.positionLoader != null && !this.positionLoader.isBelowEcpmLimit(null, selected)) {
                        AdFallbackHelper.loadAdWithFallback(selected, loader, fallback);
                    }
                }

                if (this.positionLoader != null && !this.positionLoader.isBelowEcpmLimit(null, selected)) {
                    AdLoader showLoader = selected.IiiI1i(this.context, this.getConfig(), this.tracker, this.positionKey, this.listener);
                    showLoader.iIll(this);
                    showLoader.il1liI(activity, requestCode);
                } else {
                    this.reportLoaded(selected);
                }
            } else {
                // The current loader has expired: switch to a replacement and retry, or report failure
                String reason = expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.logInfoWithOptionalFile(this.logTag, this.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iilIl1i(), this.logToFile);
                if (nextLoader != null) {
                    AppLog.logInfoWithOptionalFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.iilIl1i(), this.logToFile);
                } else {
                    this.discardLoader(loader);
                    nextLoader = this.pickReplacementLoader(loader.l111IIi(), true);
                    if (nextLoader == loader) {
                        nextLoader = null;
                    }

                    if (nextLoader != null) {
                        AppLog.logInfoWithOptionalFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.iilIl1i(), this.logToFile);
                    }
                }

                if (nextLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.releaseLoader(loader, false);
                    this.promoteLoader(nextLoader);
                    this.showAd(activity, requestCode);
                } else {
                    AppLog.logInfoWithOptionalFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logToFile);
                    loader.il1ll1(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    this.notifyListener(new ResultInfo(503, reason));
                }
            }
        } else {
            AppLog.logInfoWithOptionalFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logToFile);
            this.filled = false;
            int errorCode;
            String errorMsg;
            if (this.getConfig().isEntryReady(this.positionKey)) {
                errorCode = 509;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            ResultInfo result = new ResultInfo(errorCode, errorMsg);
            this.notifyListener(result);
        }

        long consumeTime = System.currentTimeMillis() - start;
        if (consumeTime > 1706499799514L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        AdLoader loader = this.getCurrentLoader();
        if (loader != null) {
            if ((loader.I1l1Ii1I() || loader.i1I1ilIi() || loader.l111IIi()) && (loader.i11Il() || CachedAd.isLoaderExpired(loader))) {
                AdLoader alternate = this.findAlternateLoader(loader.l111IIi());
                if (alternate != null) {
                    AppLog.logInfoWithOptionalFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + alternate.iilIl1i(), this.logToFile);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.discardLoader(loader);
                    this.promoteLoader(alternate);
                    boolean result = this.isSupported();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1706499799514L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return result;
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706499799514L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799514L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799514L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }
}
