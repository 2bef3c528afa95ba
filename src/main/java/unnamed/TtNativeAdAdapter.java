/*
 * Adapts a native ad from the TTNativeAd SDK to the BaseNativeAd contract, so callers read its
 * title, text, images, source and id through one interface. Most getters pass straight through to
 * the wrapped ad, and a few add fallbacks: a default button label, a null icon URL or an empty id.
 * Display goes through onExposed or onAdExposure, which register the ad's views with the SDK and
 * route its show and click callbacks back to showAd and clickAd. refresh destroys the wrapped ad.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class TtNativeAdAdapter extends BaseNativeAd<TTNativeAd> {

    public AdLoader adLoader;

    public TtNativeAdAdapter(TTNativeAd nativeAd, AdListener adListener, AdLoader adLoader) {
        // Hands the ad and listener to the base class; the getters below read the ad through the
        // inherited nativeAd field.
        super(nativeAd, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = nativeAd.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = nativeAd.getDescription();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String buttonText = nativeAd.getButtonText();
        // A null or empty label from the SDK is replaced by a fixed default, so some button text
        // is supplied even when the SDK gives none.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the SDK reports interaction type 4; every other type, including unknown
        // ones, counts as non-video.
        boolean result = nativeAd.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        TTImage icon = nativeAd.getIcon();
        // Without an icon object the method returns null, so callers must handle a missing icon
        // URL.
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706499799320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a fixed tag drawable bundled with this ad source, whatever the wrapped ad
        // contains.
        int iconRes = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public List<String> getImageList2() {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is built once: the first call copies each TTImage URL into cachedImageUrls, and
        // later calls return that same list, even after refresh. A null SDK image list leaves it
        // empty rather than null.
        if (this.cachedImageUrls == null) {
            this.cachedImageUrls = new ArrayList();
            List imageList = this.nativeAd.getImageList();
            if (imageList != null) {
                Iterator it = imageList.iterator();
                while (it.hasNext()) {
                    this.cachedImageUrls.add(((TTImage) it.next()).getImageUrl());
                }
            }
        }
        List list = this.cachedImageUrls;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String source = nativeAd.getSource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getAdId() {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Reads a nested JSONObject from the media extra map and takes one string from it. A
            // null map, a missing entry or a value that is not a JSONObject throws and becomes an
            // empty id, while a missing inner key gives optString's empty default.
            str = ((JSONObject) this.nativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, new byte[]{}))).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            str = "";
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View adView = this.nativeAd.getAdView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void onAdExposure(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        // Registration is skipped entirely when the ad is null or no views are given, so no show
        // or click will be reported for this call.
        if (this.nativeAd != null && list != null && list.size() > 0) {
            // When no container is passed, the first view serves as the container if it is a
            // ViewGroup; otherwise its parent is cast to one. A detached view that is not a group
            // leaves the container null.
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                } else {
                    viewGroup = null;
                }
            }
            // Every supplied view is registered both as a click view and as a creative view, each
            // in its own copy of the list.
            ArrayList clickViews = new ArrayList(list);
            ArrayList creativeViews = new ArrayList(list);
            this.nativeAd.setDownloadListener(new AppDownloadListener());
            this.nativeAd.registerViewForInteraction(viewGroup, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Creative clicks report through clickAd just like onAdClicked below, so the
                    // base class sees both kinds as the same click.
                    TtNativeAdAdapter.this.clickAd();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799328L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The SDK's show callback, not the registration itself, is what reports the
                    // impression through showAd.
                    TtNativeAdAdapter.this.showAd();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799328L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();

                    TtNativeAdAdapter.this.clickAd();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706499799328L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onExposed(@NonNull ViewGroup viewGroup, @NonNull View view) {
        boolean declared;
        long currentTimeMillis = System.currentTimeMillis();
        // Falls back to the list-based registration when the base class lacks the looked-up method
        try {
            // getDeclaredMethod only sees methods declared on BaseNativeAd itself, not inherited
            // ones, and throws NoSuchMethodException when there is no match for the ViewGroup and
            // List parameters.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            declared = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            declared = false;
        }
        // When the lookup succeeds, no registration happens in this method at all.
        if (!declared) {
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single view is wrapped in a list so onAdExposure can register it as both click
            // and creative view, with viewGroup as the container.
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            onAdExposure(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Destroys the wrapped SDK ad and ignores any failure; afterwards the adapter still
            // holds the same ad reference and its cached image URL list.
            this.nativeAd.destroy();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
