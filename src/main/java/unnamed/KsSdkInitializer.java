/*
 * Initializes the KsAdSDK ad library from an ad configuration and keeps the app id it used in a
 * static field that other code reads through getAppId. loadAd resolves the app id from the
 * configuration and falls back to the first entry of a source list. If neither yields an id, it
 * logs an error and returns. Otherwise it builds an SdkConfig with a custom controller,
 * initializes the SDK and then calls activate. The controller reports false for package, OAID and
 * phone-state access and supplies IMEI, Android id and OAID from the app's own helpers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * Feature for one ad source: canHandle reports false for every id, supportsLegacyVersion accepts
 * only ids 1 and 2, and logState passes the personalization choice on to the SDK.
 */
public class KsSdkInitializer extends BaseFeature {
    /** The app id the SDK was initialized with; the loaders' server-side bidding sends it. */
    private static volatile String sdkAppId;

    /**
     * @return the app id the SDK was initialized with, null before the init
     */
    public static String getAppId() {
        return sdkAppId;
    }

    @Override
    public boolean canHandle(int sdkId) {
        long start = System.currentTimeMillis();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799183L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so this feature never claims an sdk id through canHandle.
        return false;
    }

    @Override
    public void loadAd(final Context context, AdConfig5 configurator) {
        long start = System.currentTimeMillis();
        String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Three configuration values map onto SDK keys: the resolved source name becomes the app
        // id, the place id becomes the app key and the resolved log name becomes the web key.
        String appId = configurator.getResolvedAdSourceName();
        String appKey = configurator.getPlaceId();
        String appWebKey = configurator.getResolvedLogName();
        // An app id that is null or empty falls back to the first entry of the list stored under
        // sourceKey; a null or empty list leaves it empty.
        if (TextUtils.isEmpty(appId)) {
            List<String> sourceList = configurator.getSourceList(sourceKey);
            if (sourceList != null && sourceList.size() > 0) {
                appId = sourceList.get(0);
            }
        }
        // Without an app id the SDK is not initialized, sdkAppId keeps its previous value and
        // activate is not called.
        if (TextUtils.isEmpty(appId)) {
            AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeElapsed = System.currentTimeMillis() - start;
            if (timeElapsed > 1706499799183L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the init call, so getAppId already returns the new id while the SDK starts;
        // volatile makes the write visible to other threads.
        sdkAppId = appId;
        // Null app and web keys become empty strings before they reach the builder; the debug flag
        // comes from isTagFlag, and notifications are always enabled.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).appName(configurator.getAppNameRaw()).showNotification(true).debug(configurator.isTagFlag()).appKey(appKey == null ? "" : appKey).appWebKey(appWebKey == null ? "" : appWebKey).customController(new KsCustomController() {
            // Each can* callback returns false, and each get* callback below returns a device
            // identifier that the app looks up itself.
            @Override
            public boolean canReadInstalledPackages() {
                long start = System.currentTimeMillis();
                long timeElapsed = System.currentTimeMillis() - start;
                if (timeElapsed > 1706499799182L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUseOaid() {
                long start = System.currentTimeMillis();
                long timeElapsed = System.currentTimeMillis() - start;
                if (timeElapsed > 1706499799182L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUsePhoneState() {
                long start = System.currentTimeMillis();
                long timeElapsed = System.currentTimeMillis() - start;
                if (timeElapsed > 1706499799182L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // IMEI and Android id are looked up through DeviceInfo2 with the context captured from
            // loadAd; the OAID comes from the app's data store.
            @Override
            public String getImei() {
                long start = System.currentTimeMillis();
                String tmp = DeviceInfo2.getImei(context);
                long timeElapsed = System.currentTimeMillis() - start;
                if (timeElapsed > 1706499799182L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return tmp;
            }

            @Override
            public String getAndroidId() {
                long start = System.currentTimeMillis();
                String tmp = DeviceInfo2.getAndroidDeviceId(context);
                long timeElapsed = System.currentTimeMillis() - start;
                if (timeElapsed > 1706499799182L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return tmp;
            }

            @Override
            public String getOaid() {
                long start = System.currentTimeMillis();
                String tmp = AppBootstrap.getDataStore().getOaid();
                long timeElapsed = System.currentTimeMillis() - start;
                if (timeElapsed > 1706499799182L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return tmp;
            }
        }).build());
        // Reached only on the success path, after the SDK init call has returned.
        activate();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799183L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsLegacyVersion(int sdkId) {
        long start = System.currentTimeMillis();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799183L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Only sdk ids 1 and 2 are supported; any other value, including 0 or a negative id,
        // yields false.
        return sdkId == 1 || sdkId == 2;
    }

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799183L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public void logState(boolean isAccepted) {
        long start = System.currentTimeMillis();
        // The base class handles the flag first; the same flag then switches the SDK's
        // personalized recommendations, so false turns them off.
        super.logState(isAccepted);
        KsAdSDK.setPersonalRecommend(isAccepted);
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799183L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
