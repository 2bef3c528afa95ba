/*
 * Looks up a privacy text for one category and saves it for later use. When the policy is not yet
 * accepted, a background task reads a bundled asset, parses it as a JSON list of
 * PrivacyConfigBean, and stores the formatted categoryOut and content of the first bean whose
 * categoryIn matches.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

public class PrivacyConfigHelper {

    public static void showPrivacyForCategory(final String category) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is queued once the policy is accepted, or when category is null or empty.
        if (PrivacyPolicyManager.getInstance().isPolicyAccepted()
                || TextUtils.isEmpty(category)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706499799669L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The method returns right after posting, and the store write happens later on the
        // executor, so callers cannot rely on the value being saved when this call returns.
        BackgroundExecutor2.post(() -> {
            long taskStart = System.currentTimeMillis();
            String configJson = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (configJson != null) {
                try {
                    // A parse failure goes to the catch below and leaves the store untouched; a
                    // null asset string skips parsing entirely.
                    for (PrivacyConfigBean privacyConfigBean : JSON.parseArray(configJson, PrivacyConfigBean.class)) {
                        // Null entries and beans with a null categoryIn never match, and only the
                        // first match is written before the task returns.
                        if (privacyConfigBean != null && category.equals(privacyConfigBean.categoryIn)) {
                            MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), privacyConfigBean.categoryOut, privacyConfigBean.content));
                            long elapsed = System.currentTimeMillis() - taskStart;
                            if (elapsed > 1706499799669L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - taskStart;
            if (elapsed > 1706499799669L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
