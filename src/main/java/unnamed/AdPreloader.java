/*
 * Deduplicates ad preloads per placement ID, so one request per placement loads while later ones
 * reuse or wait on it. Calls to preload are queued onto one background thread, where
 * preloadInternal splits on request.isStarted(). A started request becomes the single owner entry
 * in mPlacementRequests. A request that is not started either joins that owner's waiting list or
 * marks the placement in mLoadingPlacementIds. The owner's listener pauses every waiter and drops
 * the placement entry once loading ends, and the callback reports true when the request was folded
 * into existing work.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告预加载器
 * 管理广告预加载请求的队列
 */
public class AdPreloader {

    // 按广告位ID分组的预加载请求
    private final ConcurrentHashMap<String, ConcurrentHashMap<RequestHolder, CopyOnWriteArrayList<RequestHolder>>> mPlacementRequests;
    // 正在加载的广告位ID列表
    private final CopyOnWriteArrayList<String> mLoadingPlacementIds;
    // 单线程执行器
    private final ExecutorService mExecutor;

    /**
     * 单例持有者
     */
    public static class InstanceHolder {
        /**
         * Created once, thread-safely, on first access to InstanceHolder; the public constructor
         * can still build separate instances with their own maps and executor.
         */
        private static final AdPreloader INSTANCE = new AdPreloader();

        private InstanceHolder() {
        }

        public static AdPreloader getInstance() {
            return INSTANCE;
        }
    }

    public AdPreloader() {
        this.mPlacementRequests = new ConcurrentHashMap<>();
        this.mLoadingPlacementIds = new CopyOnWriteArrayList<>();
        // One worker thread runs every preloadInternal call in submission order, so the
        // check-then-insert steps on the maps never interleave with each other; the load listeners
        // do not go through it.
        this.mExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * 获取单例实例
     */
    public static AdPreloader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 预加载广告
     *
     * @param request  广告请求
     * @param callback 回调，返回是否复用了已有的请求
     */
    public void preload(AdController request, ValueCallback3<Boolean> callback) {
        // Returns at once; the callback fires later on the executor thread.
        mExecutor.execute(() -> preloadInternal(request, callback));
    }

    /**
     * 内部预加载实现
     */
    private void preloadInternal(AdController request, ValueCallback3<Boolean> callback) {
        String placementId = request.getPlacementId();
        // A null or empty placement cannot be grouped, so it is reported as not reused and nothing
        // is recorded.
        if (TextUtils.isEmpty(placementId)) {
            callback.onResult(false);
            return;
        }

        RequestHolder holder = new RequestHolder();
        // Holder equality and hash come from the request, so it must be set before the holder is
        // used as a map key or list element.
        RequestHolder.setRequest(holder, request);

        // 预加载请求
        if (request.isStarted()) {
            // 检查是否正在加载
            if (mLoadingPlacementIds.contains(placementId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = request.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // A request that is not started is already loading this placement, so this started
                // one is reported as reused and nothing is registered.
                callback.onResult(true);
                return;
            }
            // 获取该广告位的请求列表
            ConcurrentHashMap<RequestHolder, CopyOnWriteArrayList<RequestHolder>> holderMap;
            // An existing map is reused; a new map is stored only when the placement has no entry
            // yet.
            if (mPlacementRequests.containsKey(placementId)) {
                holderMap = mPlacementRequests.get(placementId);
                if (holderMap == null) {
                    holderMap = new ConcurrentHashMap<>();
                }
            } else {
                holderMap = new ConcurrentHashMap<>();
                mPlacementRequests.put(placementId, holderMap);
            }
            // 如果已有正在处理的请求，不重复创建
            if (!holderMap.isEmpty()) {
                // Any entry means a started request already owns this placement, so this one is
                // reported as reused and is not added.
                callback.onResult(true);
                return;
            }
            // 添加新的请求
            holderMap.put(holder, new CopyOnWriteArrayList<>());
            // 监听加载完成
            RequestHolder.getRequest(holder).addListener(new LoadCallback(request) {
                @Override
                public void onAdFailed(String error) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = request.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Failure and success take the same path: each waiting request is paused and
                    // the placement entry removed, so the next started request becomes a new
                    // owner; if no waiting list is found the entry stays.
                    List<RequestHolder> pendingList = findWaitingList(request);
                    if (pendingList == null) {
                        return;
                    }
                    for (RequestHolder h : pendingList) {
                        RequestHolder.getRequest(h).pause();
                    }
                    // 清理该广告位的请求
                    mPlacementRequests.remove(request.getPlacementId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = request.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<RequestHolder> pendingList = findWaitingList(request);
                    if (pendingList == null) {
                        return;
                    }
                    for (RequestHolder h : pendingList) {
                        RequestHolder.getRequest(h).pause();
                    }
                    // 清理该广告位的请求
                    mPlacementRequests.remove(request.getPlacementId());
                }
            });
            // This request now owns the placement with an empty waiting list.
            callback.onResult(false);
        } else {
            // 已有预加载请求时，加入其等待列表
            if (mPlacementRequests.containsKey(placementId)) {
                ConcurrentHashMap<RequestHolder, CopyOnWriteArrayList<RequestHolder>> holderMap = mPlacementRequests.get(placementId);
                if (holderMap != null && !holderMap.isEmpty()) {
                    // Only the first owner key is used. Example: started A owns placement P, then
                    // B for P arrives not started, is appended to A's list, and gets true; A's
                    // completion later pauses B.
                    for (RequestHolder h : holderMap.keySet()) {
                        CopyOnWriteArrayList<RequestHolder> pendingList = holderMap.get(h);
                        if (pendingList == null) {
                            pendingList = new CopyOnWriteArrayList<>();
                            holderMap.put(h, pendingList);
                        }
                        pendingList.add(holder);
                        callback.onResult(true);
                        return;
                    }
                }
            }
            // 监听加载完成
            RequestHolder.getRequest(holder).addListener(new LoadCallback(request) {
                @Override
                public void onAdFailed(String error) {
                    // Either outcome clears one loading mark, so later started requests for this
                    // placement can become owners.
                    mLoadingPlacementIds.remove(placementId);
                }

                @Override
                public void onAdLoaded() {
                    mLoadingPlacementIds.remove(placementId);
                }
            });
            // 标记为正在加载
            mLoadingPlacementIds.add(placementId);
            // The placement was marked loading just above without checking for an existing mark,
            // so repeated requests can leave several marks, and each completion removes one.
            callback.onResult(false);
        }
    }

    /**
     * 查找待处理的请求列表
     */
    private List<RequestHolder> findWaitingList(AdController request) {
        // Returns the first non-null waiting list among the placement's owner entries, or null
        // when the ID is null or there are no entries.
        String placementId = request.getPlacementId();
        if (placementId == null) {
            return null;
        }
        // 遍历该广告位的请求，找到第一个有待处理列表的
        if (mPlacementRequests.containsKey(placementId)) {
            ConcurrentHashMap<RequestHolder, CopyOnWriteArrayList<RequestHolder>> holderMap = mPlacementRequests.get(placementId);
            if (holderMap != null && !holderMap.isEmpty()) {
                for (RequestHolder h : holderMap.keySet()) {
                    CopyOnWriteArrayList<RequestHolder> pendingList = holderMap.get(h);
                    if (pendingList != null) {
                        return pendingList;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 请求持有者
     */
    public static class RequestHolder {
        /**
         * equals and hashCode dereference this, so a holder without a request throws when compared
         * or hashed.
         */
        private AdController request;

        private RequestHolder() {
        }

        public static AdController getRequest(RequestHolder holder) {
            return holder.request;
        }

        public static AdController setRequest(RequestHolder holder, AdController request) {
            holder.request = request;
            return request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestHolder)) {
                return false;
            }
            RequestHolder other = (RequestHolder) obj;
            // Holders wrapping equal requests are equal, so they count as one key in a placement
            // map.
            return request.equals(other.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * 加载回调
     */
    public static class LoadCallback extends TimedAdListener {
        public final AdController request;

        public LoadCallback(AdController request) {
            this.request = request;
        }
    }
}
