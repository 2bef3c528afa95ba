/*
 * Wraps one BaiduInfoData record as an entry for a multi-type list adapter. Nearly every getter
 * forwards to the wrapped record, and impressions and clicks are passed back to it. getItemType
 * inspects the underlying IBasicCPUData to choose a video, one-image or three-image layout.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BaiduContentItem implements MultiItemEntity, InfoData {
    private final BaiduInfoData baiduData;
    /**
     * Layout codes returned by getItemType; TYPE_THREE_IMAGES also serves as the fallback when no
     * other rule fits.
     */
    public static final int TYPE_THREE_IMAGES = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ONE_IMAGE = 2;

    public BaiduContentItem(BaiduInfoData baiduData) {
        this.baiduData = baiduData;
    }

    public String getAppVersion() {
        return this.baiduData.getAppVersion();
    }

    public List<String> getSmallImages() {
        return this.baiduData.getSmallImages();
    }

    public String getPrivacyUrl() {
        return this.baiduData.getAppPrivacyUrl();
    }

    public void onItemImpression(View view) {
        this.baiduData.onImpression(view);
    }

    public String getPublisher() {
        return this.baiduData.getAppPublisher();
    }

    public int getVideoDuration() {
        return this.baiduData.getVideoDuration();
    }

    public int getVideoPlayCount() {
        return this.baiduData.getVideoPlayCount();
    }

    public String getPackageName() {
        return this.baiduData.getAppPackageName();
    }

    public String getPermissionUrl() {
        return this.baiduData.getAppPermissionUrl();
    }

    public boolean isAppDownload() {
        return this.baiduData.isAppDownload();
    }

    public String getHotTitle() {
        return this.baiduData.getHotTitle();
    }

    public String getUpdateTime() {
        return this.baiduData.getUpdateTime();
    }

    public InfoType getInfoType() {
        return this.baiduData.getInfoType();
    }

    public int getCommentCount() {
        return this.baiduData.getCommentCount();
    }

    public String getHotImage() {
        return this.baiduData.getHotImage();
    }

    public String getBrandName() {
        return this.baiduData.getAppBrandName();
    }

    public ContentType getContentType() {
        return this.baiduData.getType();
    }

    /**
     * Forwards the click to the wrapped record first and then records it with the analytics
     * auto-track helper, so the helper is reached only if onClick returns normally.
     */
    @SensorsDataInstrumented
    public void onItemClick(View view) {
        this.baiduData.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Picks the layout from the raw IBasicCPUData. A type equal to the first decoded constant is
     * video, and so is a type equal to the second when the video URL is non-empty; otherwise the
     * image lists decide, with three or more entries winning over exactly one.
     */
    @Override
    public int getItemType() {
        IBasicCPUData d = this.baiduData.getmNative();
        String type = d.getType();
        List<String> imageUrls = d.getImageUrls();
        List<String> smallImageUrls = d.getSmallImageUrls();
        if (!type.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!type.equals(StringDecoder.decode(new byte[0], new byte[0])) || TextUtils.isEmpty(d.getVUrl())) {
                // Either list counts, and three or more is tested before exactly one. Example: 2
                // small images and 1 image skip this test and return TYPE_ONE_IMAGE below, while 4
                // small images return TYPE_THREE_IMAGES here.
                if (smallImageUrls != null && smallImageUrls.size() >= 3 || imageUrls != null && imageUrls.size() >= 3) {
                    return TYPE_THREE_IMAGES;
                }
                if (smallImageUrls != null && smallImageUrls.size() == 1 || imageUrls != null && imageUrls.size() == 1) {
                    return TYPE_ONE_IMAGE;
                }
                // Reached when both lists are null, empty or hold exactly two entries, for example
                // two small images and no images.
                return TYPE_THREE_IMAGES;
            } else {
                return TYPE_VIDEO;
            }
        } else {
            return TYPE_VIDEO;
        }
    }

    public long getHotCount() {
        return this.baiduData.getHotCount();
    }

    public List<String> getImages() {
        return this.baiduData.getImages();
    }

    public String getTitle() {
        return this.baiduData.getTitle();
    }

    public String getVideoThumbImage() {
        return this.baiduData.getVideoThumbImage();
    }

    public String getAuthor() {
        return this.baiduData.getAuthor();
    }

    public String getLabel() {
        return this.baiduData.getLabel();
    }

    public BaiduInfoData getBaiduData() {
        return this.baiduData;
    }
}
