package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Every method times itself and prints the elapsed time once it passes a fixed threshold.
public class AdPositionLoader2 {

    private StringBuilder logBuffer;
    private String logTag;

    private final AdPositionLoader adReporter;
    private String vAdPosId;
    public String adPositionKey;

    private AdCacheBase adCallback;

    public volatile boolean cancelled;

    private final String positionKey;
    private final Handler mainHandler;

    private boolean isPreloading;
    private long lastLoadTime;
    private int retryCount;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private boolean destroyed2;
    private long expireDelay;

    private ViewStateHolder adConfig2;

    private CompositeAdListener adListener;
    private BottomAdPoolHolder adListener2;

    private AdLoaderChain adChain;

    private AdLoader currentLoader;
    private AdLoader currentLoader2 = null;

    private final Map<String, TaskRecord> entries = new ConcurrentHashMap<>();

    public TaskRecord getOrCreateEntry(String key) {
        long startTime = System.currentTimeMillis();
        TaskRecord entry;
        if (entries.containsKey(key)) {
            entry = entries.get(key);
        } else {
            entry = new TaskRecord();
            entry.setActive(AdConfigManager.getInstance().shouldSample(positionKey));
            entries.put(key, entry);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    public void requestAd(Activity activity, ViewStateHolder adConfig) {
        long startTime = System.currentTimeMillis();
        requestAdWithListener(activity, -1, adConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long loadDelay, long cacheDuration) {
        long startTime = System.currentTimeMillis();
        clearLoadCount();
        addStatusFlag(0x40);
        highEcpmItem = item;
        expireDelay = loadDelay;
        lastLoadTime = cacheDuration;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        if (isFlag4Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isFlag2048Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isCacheEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isFlagFiveHundredTwelve()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isShowFlagSet()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (isStatusSevenSet()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void showCurrentAd() {
        long startTime = System.currentTimeMillis();
        checkRetry(getAvailableLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void preloadAsync() {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postOnMain(this::destroy, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markNotReady() {
        long startTime = System.currentTimeMillis();
        addStatusFlag(0x0010);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoadFailed() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(0x0010);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public long getStoredLong(String key) {
        long startTime = System.currentTimeMillis();
        long adUnitId = adReporter.getRequestTime(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public void onClosed() {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getAvailableLoader();
        if (loader != null && loader.shouldRelease()) {
            releaseLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAdWithListener(Activity activity, int adType, ViewStateHolder adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig != null) {
            adConfig2 = adConfig;
        }
        MainThreadPoster.runOnMain(() -> showInterstitial(activity, adType));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isShowFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(0x0400);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void setAdListener(BottomAdPoolHolder listener) {
        long startTime = System.currentTimeMillis();
        clearLoadCount();
        adListener2 = listener;
        addStatusFlag(0x0400);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAllLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain loader = adChain;
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        while (loader != null) {
            if (!loader.isAllReady()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799570L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            loader = loader.getParent();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getPriorityString() {
        long startTime = System.currentTimeMillis();
        String str = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setEntryEnabled(String key, boolean enabled) {
        long startTime = System.currentTimeMillis();
        getOrCreateEntry(key).getAttachment().setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEntryValue(String key) {
        long startTime = System.currentTimeMillis();
        String label = getOrCreateEntry(key).getLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public AdRequestParams2 getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        if (loader != null) {
            AdRequestParams2 params = loader.getRequestParams();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getLogText() {
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String text = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        logTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader createLoader(String sourceName, String countryCode, int groupId) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAdStrategy().createLoader(sourceName, countryCode, groupId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdEventListener2 getCloseCallback() {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int priority = retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public boolean isEntryReady(String key) {
        long startTime = System.currentTimeMillis();
        boolean running = getOrCreateEntry(key).isRunning();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    public boolean isShowable() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(0x0002);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void applyEntryConfig(String key, EntryConfig.Result result) {
        long startTime = System.currentTimeMillis();
        if (result == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MediaItem2 item = getOrCreateEntry(key).getAttachment();
        if (item != null) {
            item.setRegion2(result.text);
            item.setCountry(result.key);
            item.setWeight3(result.offset);
            item.setWeight4(result.startValue);
            item.setCacheKey(result.label);
            item.setLevel2(2);
            if (item.getPosition() > 0) {
                item.setLevel2(item.getPosition());
            } else {
                item.setLevel2(2);
            }
            EntryDetail.Section section = result.detail;
            if (section != null) {
                item.setRetryCount2(section.getRank());
                item.buildKey(result.detail.getWeight(), result.detail.getPriority());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(0x0100);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void setEntryValue(String key, int value) {
        long startTime = System.currentTimeMillis();
        getOrCreateEntry(key).setLevel(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ConnectionState getAdConfig() {
        long startTime = System.currentTimeMillis();
        ConnectionState adConfigJson = adReporter.getAdRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigJson;
    }

    public boolean isCacheLoaded() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(0x0008);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void incrementEntryCount(String key) {
        long startTime = System.currentTimeMillis();
        TaskRecord entry = getOrCreateEntry(key);
        entry.setRetryCount(entry.getRetryCount() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getChainSize() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        AdLoaderChain loader = adChain;
        if (loader instanceof AbstractAdWaterfall) {
            loader = ((AbstractAdWaterfall) loader).getCurrentNode();
        }
        while (loader != null) {
            loader = loader.getParent();
            count++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean isFlag4Set() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public String getAdPositionKey() {
        long startTime = System.currentTimeMillis();
        String t = adPositionKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public String getVAdPosId() {
        long startTime = System.currentTimeMillis();
        String str = vAdPosId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

}
