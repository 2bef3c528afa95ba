/*
 * Keeps the ordered set of usable addresses as a process-wide singleton. updateUrls replaces the
 * set wholesale, and every reader treats the first entry as the selected address. Methods touching
 * the set synchronize on the instance, so a reader never sees a half-rebuilt list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 远程地址管理：保存已校验可用的地址，第一个为当前选用的地址；上报设备信息时附带这些地址。
 */
public class RemoteUrlManager {

    /**
     * 取地址的回调
     */
    public interface UrlCallback {
        /**
         * @param url 当前选用的地址，没有时为空串
         */
        void onResult(String url);
    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RemoteUrlManager instance;

    /**
     * LinkedHashSet keeps insertion order and drops repeats. For example, updateUrls with a,
     * empty, b, a stores a then b, and a becomes the selected address.
     */
    private final Set<String> validUrls = new LinkedHashSet<>();

    private RemoteUrlManager() {
    }

    public static RemoteUrlManager getInstance() {
        if (instance == null) {
            synchronized (RemoteUrlManager.class) {
                if (instance == null) {
                    instance = new RemoteUrlManager();
                }
            }
        }
        return instance;
    }

    /**
     * 用新校验通过的地址替换当前的地址列表（按优先顺序，空地址被忽略）
     */
    public synchronized void updateUrls(Collection<String> urls) {
        validUrls.clear();
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    validUrls.add(url);
                }
            }
        }
    }

    /**
     * 当前选用的地址，没有时返回 null
     */
    public synchronized String getSelectedUrl() {
        return validUrls.isEmpty() ? null : validUrls.iterator().next();
    }

    /**
     * 当前生效的地址，同 {@link #getSelectedUrl()}
     */
    public String getActiveUrl() {
        return getSelectedUrl();
    }

    /**
     * 全部可用地址的副本
     */
    public synchronized List<String> getValidUrls() {
        return new ArrayList<>(validUrls);
    }

    /**
     * 在主线程回调当前选用的地址
     */
    public void fetchUrl(Context context, UrlCallback callback) {
        if (callback == null) {
            return;
        }
        // The address is read before posting, so the callback gets the value as of this call even
        // if updateUrls runs in between. A null address becomes an empty string.
        String url = getSelectedUrl();
        final String result = url == null ? "" : url;
        MainThreadPoster.runOnMain(() -> callback.onResult(result));
    }
}
