/*
 * Keeps a newest-first list of RecentItem entries in an MMKV store, serialized as one JSON array
 * under a single key. Callers reach the lone instance through getInstance and call addItemAsync,
 * which hands the work to a background executor; each add then loads the whole list, prepends the
 * item and writes the whole list back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RecentItemStore {
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String itemsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Runs once, the first time InstanceHolder's INSTANCE field is initialised.
     */
    private RecentItemStore() {
        // 私有构造函数
        ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 静态内部类实现单例（线程安全）
    public static class InstanceHolder {
        private static final RecentItemStore INSTANCE = new RecentItemStore();

        private InstanceHolder() {
            // 私有构造函数，防止外部实例化
        }

        public static RecentItemStore getInstance() {
            return INSTANCE;
        }
    }

    public static RecentItemStore getInstance() {
        return RecentItemStore.InstanceHolder.getInstance();
    }

    public void addItemAsync(RecentItem item) {
        BackgroundExecutor2.getInstance().enqueue(() -> addItem(item));
    }

    // 添加新的项目
    private static void addItem(RecentItem item) {
        // A missing store, an empty stored value or unparsable JSON all come back as null, so the
        // list starts fresh; an item equal to an existing one is still added as a separate entry.
        List<RecentItem> items = loadItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(0, item); // 将新的项目添加到列表的开头
        saveItems(items);
    }

    // 保存项目到MMKV
    private static void saveItems(List<RecentItem> items) {
        MMKV mmkv = ProcessMmkvHelper.getMmkv(storeName);
        // With no store available, the item is dropped without any error.
        if (mmkv == null) return;
        mmkv.encode(itemsKey, JSON.toJSONString(items));
    }

    // 从MMKV加载项目列表
    private static List<RecentItem> loadItems() {
        MMKV mmkv = ProcessMmkvHelper.getMmkv(storeName);
        if (mmkv == null) return null;
        try {
            String json = mmkv.decodeString(itemsKey, "");
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseArray(json, RecentItem.class);
            }
        }
        catch (Exception ignored) {

        }
        return null;
    }
}
