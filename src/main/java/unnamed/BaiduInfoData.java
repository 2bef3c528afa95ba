/*
 * Wraps one item of the Baidu content SDK together with its InfoType. Every content, video,
 * hot-list and app-download question is answered by delegating to the wrapped IBasicCPUData, so
 * values are read from the SDK object at each call rather than stored here. Both fields are final
 * and set only in the constructor.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

/** An item of Baidu's content feed: the SDK's item data and the kind of item it is. */
public class BaiduInfoData {

    private final IBasicCPUData mNative;
    private final InfoType infoType;

    /**
     * data must not be null: the constructor does not check it, and every getter and both report
     * methods call into it.
     */
    public BaiduInfoData(IBasicCPUData data, InfoType infoType) {
        this.mNative = data;
        this.infoType = infoType;
    }

    /** @return the SDK's data of the item */
    public IBasicCPUData getmNative() {
        return mNative;
    }

    public InfoType getInfoType() {
        return infoType;
    }

    /**
     * Always BAIDU, whatever infoType was passed in.
     */
    public ContentType getType() {
        return ContentType.BAIDU;
    }

    public String getTitle() {
        return mNative.getTitle();
    }

    public String getAuthor() {
        return mNative.getAuthor();
    }

    public String getLabel() {
        return mNative.getLabel();
    }

    public String getUpdateTime() {
        return mNative.getUpdateTime();
    }

    public List<String> getImages() {
        return mNative.getImageUrls();
    }

    public List<String> getSmallImages() {
        return mNative.getSmallImageUrls();
    }

    public String getVideoThumbImage() {
        return mNative.getThumbUrl();
    }

    public int getVideoDuration() {
        return mNative.getDuration();
    }

    public int getVideoPlayCount() {
        return mNative.getPlayCounts();
    }

    public int getCommentCount() {
        return mNative.getCommentCounts();
    }

    public String getHotTitle() {
        return mNative.getHotTitle();
    }

    public String getHotImage() {
        return mNative.getHotImage();
    }

    /**
     * Unlike the other counts, which are int, the hot count is a long, as the SDK returns it.
     */
    public long getHotCount() {
        return mNative.getHotCount();
    }

    public boolean isAppDownload() {
        return mNative.isDownloadApp();
    }

    public String getAppBrandName() {
        return mNative.getBrandName();
    }

    public String getAppPublisher() {
        return mNative.getAppPublisher();
    }

    public String getAppVersion() {
        return mNative.getAppVersion();
    }

    public String getAppPackageName() {
        return mNative.getAppPackageName();
    }

    public String getAppPrivacyUrl() {
        return mNative.getAppPrivacyUrl();
    }

    public String getAppPermissionUrl() {
        return mNative.getAppPermissionUrl();
    }

    /** Reports that the item was shown in the view. */
    public void onImpression(View view) {
        mNative.onImpression(view);
    }

    /** Reports a click on the item's view. */
    public void onClick(View view) {
        // Delegates to the SDK's handleClick, which takes the view that was clicked.
        mNative.handleClick(view);
    }
}
