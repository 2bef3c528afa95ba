package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionLoader2 {
    private static final int FLAG_8 = 8;
    private final String positionKey;
    public String adPositionKey;
    //默认为空
    private AdLoader currentLoader2 = null;
    /**
     * 执行广告请求操作
     *
     * @param positionId 广告位ID
     */
    public synchronized void loadAd(String positionId) {
        long nanoTime = System.currentTimeMillis();

        TaskRecord task = getOrCreateEntry(positionId);
        boolean isRunning = task.isRunning();
        int level = task.getLevel();// 获取任务记录的层级
        int count2 = task.getCount2();
        int position = task.getPosition();// 获取任务记录的位置
        String code = task.getCode();// 获取任务记录的代码
        MediaItem2 attachment = task.getAttachment();// 获取任务记录的附件
        int sequence = attachment.getSequence();// 获取附件的顺序ID
        boolean visible = attachment.isVisible();// 获取附件的可见性
        String label2 = attachment.getLabel2();// 获取附件的标签2

        // 设置城市为广告ID
        attachment.setCity(adReporter.getAdId());
        boolean loadAdSuccess=false;
        if (!isRunning) {
            AdLoader availableLoader = getAvailableLoader();// 获取一个可用的加载器
            long requestStart=attachment.getConfigJson();
            long uptimeMillis = SystemClock.uptimeMillis();// 获取当前的毫秒数

            // 如果当前加载器不为空，且请求的位置ID与当前加载器请求的位置ID相同，并且可用加载器为空或可用加载器的优先级低于当前加载器，则使用当前加载器
            if (currentLoader2 != null && currentLoader2.II1I1111().equals(positionId) && (availableLoader == null || availableLoader.iIllilll() < currentLoader2.iIllilll())) {
                availableLoader = currentLoader2;
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + availableLoader.iilIl1i());
            }

            if (availableLoader != null) {
                MediaItem2 item = null;
                if (availableLoader.l11ii1() && !availableLoader.II1I1111().equals(positionId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item = attachment;
                    if (isFlagFour()) {
                        item.setContent(item.getSubtitle2());
                        item.setSource(item.getAuthor2());
                        item.setProgress(item.getBalance());
                        item.setUrl3(item.getCategory2());
                        long timestamp = SystemClock.elapsedRealtime();
                        item.setTimestamp(timestamp - adRequestHelper.getTimestamp());
                    }
                } else {
                    item = availableLoader.liIil1I();
                    item.setOwner(availableLoader.iilIl1i());// 设置拥有者
                    if (isFlagFour()) {
                        item.setContent(availableLoader.iilIl1i());// 设置内容
                        item.setSource(availableLoader.iIiIi().Illi1ili());// 设置来源
                        item.setProgress(availableLoader.iIllilll());// 设置进度
                        item.setUrl3(availableLoader.liIil1I().getCategory2());// 设置URL
                        item.setTimestamp(availableLoader.l1liI1() - adRequestHelper.getTimestamp());
                    }
                }

                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{},new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSubtitle2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSlot() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getBalance());

                // 设置广告状态和条件
                applyAdStatus(item, getAdConfig());
                if (isFlagFour()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item.setRefreshToken(adRequestHelper.getTitle());
                    item.setGroupId(adRequestHelper.getDescription());
                    item.setWeight2(adRequestHelper.getPrice());
                    item.setLocale(adRequestHelper.getImageUrl());
                } else if (isCacheEnabled2()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));// 设置标题
                } else if (isShowFlagSet()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isCacheEnabled()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlagFiveHundredTwelve()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasCachedAd()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (availableLoader.Ilii() != null) {
                    item.setPriority2(availableLoader.Ilii().hashCode());
                }


                    item.setMarketingOptIn(attachment.getStarred());
                    item.setLevel(level);// 设置层级
                    item.setCount2(count2);
                    item.setPosition(position);// 设置位置
                    item.setCode(code);// 设置代码
                    item.setSequence(sequence);// 设置顺序ID
                    item.setVisible(visible);// 设置可见性
                    item.setLabel2(label2);// 设置标签2
                    long startTime = task.getTimestamp();

                    long duration  = uptimeMillis - startTime;
                    if (duration <= 0) {
                        duration = SystemClock.uptimeMillis() - startTime;
                    }

                    adReporter.setTimestamp(duration);

                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSubtitle2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    EventReporter4.reportFullEvent(item, startTime, uptimeMillis, duration );

                // 标记任务正在运行
                task.setRunning(true);
                if (task.isHidden()) {
                    task.setHidden(false);
                    adReporter.submitChain(adChain);
                }
                MediaItem2 loaderItem = availableLoader.liIil1I();
                BidCache.getInstance().recordBid(
                        true,
                        loaderItem.getAdUnit(),
                        availableLoader.iIll11lI1(),
                        loaderItem.getSlot(),
                        availableLoader.iilIl1i(),
                        availableLoader.Iii1iIIii(),
                        loaderItem.getBalanceOrDefault(),
                        loaderItem.getAuthor2(),
                        false,
                        System.currentTimeMillis()
                );
            } else {
                applyAdStatus(attachment, getAdConfig());
                if (isFlagFour()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));// 设置标题
                } else if (isCacheEnabled2()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));// 设置标题
                } else if (isShowFlagSet()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isCacheEnabled()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlagFiveHundredTwelve()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasCachedAd()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                attachment.setPriority2(hashCode());
                attachment.setLevel(level);// 设置层级
                attachment.setCount2(count2);
                attachment.setPosition(position);// 设置位置
                attachment.setCode(code);// 设置代码
                attachment.setEndTime(SystemClock.uptimeMillis());
                EventReporter4.reportFullEvent(attachment,  requestStart, uptimeMillis, attachment.getDuration());

                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + attachment.getDuration());
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                adReporter.setTimestamp(attachment.getDuration());
                // 标记任务正在运行
                task.setRunning(true);
                if (task.isHidden()) {
                    task.setHidden(false);
                    adReporter.submitChain(adChain);
                }
            }
            loadAdSuccess = true;
        } else {
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{})+positionKey,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        showAd(adPositionKey);
        if(loadAdSuccess){
            attachLoader(null);
        }

        long nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 重置加载计数并设置 512 与 32 标志位
     */
    public void prepareLargeBuffers() {
        long nanoTime;
        nanoTime = System.currentTimeMillis();


        clearLoadCount();// 重置 ad 加载计数
        addStatusFlag(512);
        addStatusFlag(32);
        updateLoadState();

        long nanoTime2;
        nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取位置缓存
     *
     * @return 位置缓存
     */
    public AdLoaderChain getPositionCache() {
        long nanoTime;
        nanoTime = System.currentTimeMillis();


        AdLoaderChain adLoaderChain = adChain;

        long nanoTime2;
        nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoaderChain;
    }

    private PriceRecord adRequestHelper;
    private AdLoaderChain adChain;
    private String adPlacement;
    private AdLoader currentLoader;
    private boolean bindingDone;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private final AdPositionLoader adReporter;

    /**
     * 获取位置ID
     *
     * @return 位置ID
     */
    public String getPositionId() {
        long nanoTime;
        nanoTime = System.currentTimeMillis();


        String position = adPlacement;

        long nanoTime2;
        nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return position;
    }

    /**
     * 设置位置加载器
     *
     * @param positionLoader 位置加载器
     */
    public void setLoader(AdLoader positionLoader) {
        long nanoTime;
        nanoTime = System.currentTimeMillis();


        clearLoadCount();
        addStatusFlag(FLAG_8);
        currentLoader = positionLoader;
        updateLoadState();

        long nanoTime2;
        nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否设置了 64 标志位
     *
     * @return 是否设置了 64 标志位
     */
    public boolean isCacheEnabled2() {

        long nanoTime= System.currentTimeMillis();


        boolean flag = hasFlag(64);

        long nanoTime2= System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799569L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    /**
     * 重置加载计数并设置 256 与 32 标志位
     */
    public void prepareSmallBuffers() {
        long nanoTime;
        nanoTime = System.currentTimeMillis();


        clearLoadCount();// 重置 ad 加载计数
        addStatusFlag(256);
        addStatusFlag(32);
        updateLoadState();

        long nanoTime2;
        nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
