package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionLoader2 {
    private AdRequestTask adRequestHelper;
    private AdLoaderChain adChain;
    private AdLoader currentLoader;
    private int retryCount;
    private AdLoaderListener adLoaderListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain chain = adChain;
        if (chain != null) {
            if (chain.isSupported()) {
                boolean canShow = !isBelowEcpmLimit(null, getAvailableLoader());
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1706499799570L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return canShow;
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1706499799570L) {
                System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void showDefaultAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        requestAd(activity, -1, null);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BaseFeature getAdInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        BaseFeature result = loader != null ? loader.getFeature() : null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdState(AdRequestTask adRequestHelper) {
        long startTime = System.currentTimeMillis();
        clearLoadCount();
        addStatusFlag(4);
        this.adRequestHelper = adRequestHelper;
        loadAd();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAd(Activity activity, int adSource) {
        long startTime = System.currentTimeMillis();
        requestAd(activity, adSource, null);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagFour() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799569L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1706499799569L) {
                System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double result = highEcpmItem.bidLimitEcpm;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799569L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlagThirtyTwo() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(32);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799569L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void copyLoadInfo(String s, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        TaskRecord record = getOrCreateEntry(s);
        MediaItem2 itemF = loader.getLoadInfo();
        MediaItem2 itemToLoad = record.getLoadInfo();
        if (itemToLoad != null) {
            itemToLoad.setLoadStartTime(itemF.getLoadStartTime());
            itemToLoad.setLoadEndTime(itemF.getLoadEndTime());
            itemToLoad.setLoadState(itemF.getLoadState());
            itemToLoad.setErrorCode(itemF.getErrorCode());
            itemToLoad.setErrorMessage(itemF.getErrorMessage());
            itemToLoad.setEcpm(itemF.getEcpm());
            itemToLoad.setExtra(itemF.getExtra());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCountText() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCountFor(String s) {
        long startTime = System.currentTimeMillis();
        TaskRecord record = getOrCreateEntry(s);
        int result = record.getPriority();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void incrementCount(String s) {
        long startTime = System.currentTimeMillis();
        TaskRecord record = getOrCreateEntry(s);
        int currentCount = record.getPriority();
        record.setPriority(currentCount + 1);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagFiveHundredTwelve() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799569L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
