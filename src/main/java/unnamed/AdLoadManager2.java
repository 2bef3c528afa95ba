/*
 * Coalesces ad loads that share a position id: the first loader to register for a tag becomes the
 * initiator and does the real load, while later loaders are queued behind it. A listener attached
 * to the initiator hands out the result when the load ends. On success it gives its available
 * AdLoader to each queued loader, marks it shared and raises its share count once per receiver. On
 * failure it passes the message to each queued loader's close callback, and either way the tag's
 * entry is then dropped. State lives in one process-wide instance, a concurrent map from tag to a
 * copy-on-write list of PendingRequest entries, and isLoadable and cancelListeners work on that
 * same state.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadManager2 {
    /**
     * Static bridge that lets the anonymous callback in addListener reach the private
     * detachListeners; it returns that method's list unchanged, null included.
     */
    public static List takeListeners(AdLoadManager2 adLoadManager2, AdPositionLoader2 adPositionLoader2) {
        long startTime = System.currentTimeMillis();
        List<PendingRequest> detachListeners = adLoadManager2.detachListeners(adPositionLoader2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return detachListeners;
    }

    /**
     * Keyed by the tag passed to addListener, but detachListeners and the callbacks look entries
     * up by getVAdPosId(), so the two must agree for waiters to be found and released. In a
     * non-empty list the first entry added is the initiator.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingListeners = new ConcurrentHashMap();

    /**
     * Listener type attached only to the initiating loader; request keeps the loader it serves.
     */
    public static class RequestBoundListener extends TimedAdListener {
        public final AdPositionLoader2 request;

        public RequestBoundListener(AdPositionLoader2 adPositionLoader2) {
            this.request = adPositionLoader2;
        }
    }

    /**
     * Lazy holder: INSTANCE is built when this nested class is first initialised, which the JVM
     * does once and thread-safely on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdLoadManager2 INSTANCE = new AdLoadManager2();

        private InstanceHolder() {
        }

        public static AdLoadManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoadManager2 adLoadManager2 = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadManager2;
        }
    }

    /**
     * One entry in a tag's waiting list. equals and hashCode depend only on request, so a fresh
     * entry built around a loader matches, and can remove, that loader's stored entry whatever its
     * initiator flag; request has to be set before either is called, or they throw
     * NullPointerException.
     */
    public static class PendingRequest {
        private boolean initiator;
        private AdPositionLoader2 request;

        private PendingRequest() {
        }

        public static AdPositionLoader2 getRequest(PendingRequest pendingRequest) {
            long startTime = System.currentTimeMillis();
            AdPositionLoader2 adPositionLoader2 = pendingRequest.request;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionLoader2;
        }

        public static boolean isInitiator(PendingRequest pendingRequest) {
            long startTime = System.currentTimeMillis();
            boolean initiator = pendingRequest.initiator;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return initiator;
        }

        /**
         * Returns the value it stored, as setRequest does, so a call can be used inline.
         */
        public static boolean setInitiator(PendingRequest pendingRequest, boolean initiator) {
            long startTime = System.currentTimeMillis();
            pendingRequest.initiator = initiator;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return initiator;
        }

        public static AdPositionLoader2 setRequest(PendingRequest pendingRequest, AdPositionLoader2 adPositionLoader2) {
            long startTime = System.currentTimeMillis();
            pendingRequest.request = adPositionLoader2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionLoader2;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            long startTime = System.currentTimeMillis();
            if (this == obj) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof PendingRequest)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean equal = this.request.equals(((PendingRequest) obj).request);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equal;
        }

        @Override // java.lang.Object
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int hashCode = this.request.hashCode();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }
    }

    /**
     * Removes this loader's entry from the list under its getVAdPosId() and returns that same live
     * list of whoever is left, not a copy. Returns null when the id is null, has no entry, or the
     * list is already empty; if the removed entry was the only one, it returns an empty list
     * instead, so callers iterate zero times.
     */
    private List<PendingRequest> detachListeners(AdPositionLoader2 adPositionLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = adPositionLoader2.getVAdPosId();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.pendingListeners.containsKey(tag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        CopyOnWriteArrayList<PendingRequest> copyOnWriteArrayList = this.pendingListeners.get(tag);
        if (copyOnWriteArrayList == null || copyOnWriteArrayList.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, adPositionLoader2);
        // Matches through PendingRequest.equals, so this drops the caller's own entry and leaves
        // only the other waiters to be notified.
        copyOnWriteArrayList.remove(pendingRequest);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copyOnWriteArrayList;
    }

    /**
     * Returns the process-wide instance from InstanceHolder; callers need this shared instance for
     * their tags to meet in one map.
     */
    public static AdLoadManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoadManager2 instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Exposes the live map so the anonymous callback can remove a finished tag.
     */
    public static Map getListenerMap(AdLoadManager2 adLoadManager2) {
        long startTime = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<PendingRequest>> map = adLoadManager2.pendingListeners;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    // The first request for a tag starts the load; later ones wait on it and get true back.
    public boolean addListener(String tag, final AdPositionLoader2 adPositionLoader2) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null as well as an empty string; either way there is no
        // coalescing and false tells the caller to load on its own.
        if (TextUtils.isEmpty(tag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<PendingRequest> pending = null;
        // Reuse the tag's list if present; a fresh list is stored in the map only when the key is
        // absent.
        if (this.pendingListeners.containsKey(tag)) {
            pending = this.pendingListeners.get(tag);
            if (pending == null) {
                pending = new CopyOnWriteArrayList<>();
            }
        } else {
            pending = new CopyOnWriteArrayList<>();
            this.pendingListeners.put(tag, pending);
        }
        PendingRequest request = new PendingRequest();
        PendingRequest.setRequest(request, adPositionLoader2);
        // An empty list means no load is registered for this tag, so this loader becomes the
        // initiator. Example: loaders A then B register with tag x; A sees an empty list, gets the
        // listener, is stored as [A] and receives false so it loads; B then finds [A], is appended
        // to give [A, B] and receives true.
        if (pending.isEmpty()) {
            PendingRequest.setInitiator(request, true);
            // Both outcomes end by removing the tag from the map, so the next registration after a
            // finished load starts a new initiator instead of joining a stale list.
            adPositionLoader2.addListener(new RequestBoundListener(adPositionLoader2) {
                @Override
                public void onAdFailed(String message) {
                    long startTime = System.currentTimeMillis();
                    // Detaching removes the initiator's own entry first, so only the waiters hear
                    // the failure through their close callbacks.
                    List waiting = AdLoadManager2.takeListeners(AdLoadManager2.this, adPositionLoader2);
                    if (waiting == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706499799566L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    Iterator it = waiting.iterator();
                    while (it.hasNext()) {
                        PendingRequest.getRequest((PendingRequest) it.next()).getCloseCallback().onAdFailed(message);
                    }
                    // Removed by getVAdPosId(), the same key detachListeners used to find the
                    // list.
                    AdLoadManager2.getListenerMap(AdLoadManager2.this).remove(adPositionLoader2.getVAdPosId());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799566L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    List waiting = AdLoadManager2.takeListeners(AdLoadManager2.this, adPositionLoader2);
                    if (waiting == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706499799566L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    // The initiator's AdLoader is handed to each waiter instead of each waiter
                    // loading again. With waiters [B, C], markShared runs once, increaseShareCount
                    // runs twice, and B and C each get that same AdLoader through setLoader.
                    AdLoader availableLoader = adPositionLoader2.getAvailableLoader();
                    if (availableLoader != null) {
                        availableLoader.markShared();
                        Iterator it = waiting.iterator();
                        while (it.hasNext()) {
                            availableLoader.increaseShareCount();
                            PendingRequest.getRequest((PendingRequest) it.next()).setLoader(availableLoader);
                        }
                        AdLoadManager2.getListenerMap(AdLoadManager2.this).remove(adPositionLoader2.getVAdPosId());
                    } else {
                        // Loaded but with no AdLoader to hand out, so the waiters are failed
                        // through the same path as a real failure, which also removes the tag.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799566L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // markNotReady runs right after the listener is attached; then the initiator entry is
            // added, which makes the list non-empty for the next caller.
            adPositionLoader2.markNotReady();
            pending.add(request);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The list already holds an equal entry. If it is this very loader registering again, the
        // call returns false; if it is a distinct but equal loader that is the initiator, it is
        // logged and also returns false; an equal entry that is neither falls through and is
        // appended.
        if (pending.contains(request)) {
            PendingRequest pendingRequest = pending.get(pending.indexOf(request));
            if (PendingRequest.getRequest(pendingRequest) == adPositionLoader2) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (PendingRequest.isInitiator(pendingRequest)) {
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // Queued as a waiter; true marks the caller as waiting on the initiator's load, to be
        // served through setLoader on success or its close callback on failure.
        pending.add(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Decides whether a new load is needed: true when there is no loader or id, no AdLoader, a
     * destroyed one, or one whose last load ended without success or never started; false while a
     * load runs, that is started but not completed, or once one has succeeded.
     */
    public boolean isLoadable(AdPositionLoader2 adPositionLoader2) {
        long startTime = System.currentTimeMillis();
        if ((adPositionLoader2 != null ? adPositionLoader2.getVAdPosId() : null) == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader availableLoader = adPositionLoader2.getAvailableLoader();
        if (availableLoader == null || availableLoader.isDestroyed()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (availableLoader.started && !availableLoader.loadCompleted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (availableLoader.loadSucceeded) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Fails each other waiter for this loader's id with one message through its close callback,
     * then drops the tag; a null loader or a null id leaves the map untouched.
     */
    public void cancelListeners(AdPositionLoader2 adPositionLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = adPositionLoader2 != null ? adPositionLoader2.getVAdPosId() : null;
        if (tag != null) {
            List<PendingRequest> listDetachListeners = detachListeners(adPositionLoader2);
            if (listDetachListeners != null) {
                Iterator<PendingRequest> it = listDetachListeners.iterator();
                while (it.hasNext()) {
                    PendingRequest.getRequest(it.next()).getCloseCallback().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Removed even when detach found nothing, so a later addListener for this id starts a
            // fresh initiator.
            this.pendingListeners.remove(tag);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
