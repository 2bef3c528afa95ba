/*
 * Loads ads for a position through AdPlatformLoader and adds logging around it. startLoad lets the
 * base class run first and then logs the current adToken. reportFailure logs an error naming this
 * class, the inherited positionId and sourceId, and the token, falling back to platform when the
 * token is missing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdLoader extends AdPlatformLoader {


    public PositionAdLoader(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener listener, ViewStateHolder viewStateHolder, String loadKey) {
        super(context, feature, positionConfigItem, listener, viewStateHolder, loadKey);
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Base loading runs first, so the logged adToken is its value after super.startLoad
        // returns.
        super.startLoad();
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adToken);
        String summary = StringDecoder.decode(new byte[]{}, new byte[]{}) + adToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportFailure(String event) {
        long startTime = System.currentTimeMillis();
        // Starts from adToken; a null or empty token, or one equal to a decoded string, switches
        // to platform.
        String source = adToken;
        // 无有效 token 时使用平台名
        if(TextUtils.isEmpty(source) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adToken)) {
            source = platform;
        }
        // Locale.CHINA fixes number formatting independent of the device locale; arguments go in
        // the order class name, positionId, sourceId, source.
        String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                PositionAdLoader.class.getSimpleName(), positionId, sourceId, source);
        AppLog.logErrorSimple(logTag, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
