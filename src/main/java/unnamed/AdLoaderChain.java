/*
 * Manages a doubly linked chain of ad loaders for one ad position, built from an Options request
 * and an AdPositionLoader2 config that supplies loaders, cached entry state and event reporting.
 * Loaders are linked at the tail, moved to the front, unlinked or swapped for pooled ones, and
 * each loader's owner and index are kept in step with its place in the chain. Loading is posted to
 * the main thread, guarded by each loader's started flag, and handed to subclass hooks. Bid prices
 * are turned into ItemFinder results that are bound to loaders and copied up the parent chain. The
 * top-level chain starts loading only once every loader in it has completed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdLoaderChain {

    /**
     * Unit id sent to AdLoaderSelector when the next loaders are chosen, and used by getUnitId for
     * re-requesting a position when a bid lookup fails.
     */
    public final String unitId;
    public final String sourceId;
    public final String requestId;
    /**
     * Per-request state object taken from Options.getState(); nothing in the methods shown reads
     * it after construction.
     */
    public final ViewStateHolder tracker;
    /**
     * Copied from request.getPriority(); in applyBidResults a value of 0 makes every loader in the
     * chain get its source's bid result bound to it.
     */
    public final int mode;
    /**
     * First node of the chain; the rest is reached through getNext(), and a null head means the
     * chain is empty.
     */
    public AdLoader head;
    /**
     * Last node; appendLoader links new loaders after it, and unlinkLoader and promoteLoader move
     * it when the chain changes.
     */
    public AdLoader tail;
    /**
     * Receiver for failure callbacks; destroy() sets it to null, after which notifyListener does
     * nothing.
     */
    @Nullable
    public AdEventListener2 listener;

    public int priorityLevel;
    public String slotId;
    public final Context context;
    public boolean requesting;
    public String logTag;
    public List<AdLoader> loaders;
    public boolean enabled;
    /**
     * Running trace of chain changes (appends, removals, promotions, fills); isChainValid sends
     * the whole buffer with its error report when it finds a loop.
     */
    public StringBuffer log;
    public boolean cycle;
    public boolean fallback;
    @Nullable
    public final String groupId;
    /**
     * Taken from request.getLevel() and passed as the first argument to ItemFinder.lookup.
     */
    public final int weight;
    /**
     * Taken from request.getWeight() and passed to ItemFinder.lookup as the third argument.
     */
    private final int maxCount;

    public final AdPositionLoader2 config;
    /**
     * Chain above this one; set only through setParent, which requires the same runtime class, and
     * followed by destroy, loadIfNeeded and bid-result propagation.
     */
    public AdLoaderChain parent;
    /**
     * Set to true by tryFill when a pooled loader takes the place of an empty target.
     */
    public boolean filled;
    public boolean completed;
    /**
     * Map from a source key to its bid lookup result; applyBidResults writes it here and on the
     * emitter and each of the emitter's parents, and it is null when the price map was empty.
     */
    public Map<String, ItemFinder.Result> bidResults;
    public boolean ready;
    public String positionKey;
    public boolean reportEnabled;
    /**
     * Only stored and returned by setExpireTime and getExpireTime; no method here compares it with
     * the clock.
     */
    public long expireTime;
    public Options.Session strategy;
    public boolean destroyed;
    public boolean pendingSort;

    /**
     * Copies every setting from the request once. requestId comes from the config's position id
     * rather than from the request itself, and enabled is read from the global AdConfigManager at
     * construction time, so later changes there are not seen by this chain.
     */
    public AdLoaderChain(Options request) {
        this.config = request.getConfig();
        this.positionKey = request.getKey();
        this.mode = request.getPriority();
        this.unitId = request.getDescription();
        this.sourceId = request.getLabel();
        this.requestId = this.config.getPositionId();
        this.listener = request.getCallback();
        this.tracker = request.getState();
        this.context = request.getContext();
        this.maxCount = request.getWeight();
        this.strategy = request.getSession();
        this.priorityLevel = request.getVersion();
        this.requesting = false;
        // The config must be non-null here: it is dereferenced for the log tag, and requestId
        // above has already read from it.
        this.logTag = this.config.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaders = new ArrayList<>();
        this.enabled = AdConfigManager.getInstance().isLoadEnabled();
        this.log = new StringBuffer();
        this.cycle = request.isEnabled();
        this.fallback = request.isVisible();
        this.groupId = request.getUrl();
        this.weight = request.getLevel();
        this.completed = false;
    }

    /**
     * Starts one loader exactly once. It checks the loader's started flag, calls startLoad, sets
     * the flag, and then runs the subclass onStart hook. When reporting is on, it also records a
     * bid entry built from the loader's statistics. loadInBackground posts this method to the main
     * thread.
     */
    private void startLoader(AdLoader  loader) {
        // Every method here records the wall-clock time at entry and exit and prints the elapsed
        // milliseconds only when they pass the fixed limit. The measurement never changes a
        // result.
        long startTime = System.currentTimeMillis();
        if(loader.started){
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799502L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.startLoad();
        // The flag is set only after startLoad returns, so a second call made once this one has
        // finished takes the early return above and does not start the loader again.
        loader.started = true;
        onStart(loader);
        // The recorded entry passes false in both boolean positions and the current time as its
        // timestamp.
        if(reportEnabled) {//开启上报
            //loader开始加载，记录
            BidCache.getInstance().recordBid(false, loader.getStatistics().getSource(),
                    loader.getSourceId(),
                    loader.getStatistics().getAdUnitId(),
                    loader.getLoaderName(),
                    loader.getIndex(),
                    loader.getStatistics().getBalance(),
                    loader.getStatistics().getAuthor2(),
                    false, System.currentTimeMillis());
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same started-flag guard as startLoader, but hands the loader to the subclass doLoad hook
     * instead of onStart and records no bid. prepareLoaderAsync posts this method to the main
     * thread. Because both methods share the flag, a loader goes through only one of the two
     * paths.
     */
    private void performLoadAsync(AdLoader  loader){
        long startTime = System.currentTimeMillis();
        if(loader.started){
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799502L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.startLoad();
        loader.started = true;
        doLoad(loader);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detaches a loader from whichever chain owns it. When this chain owns it, the node is found
     * by walking from head, its neighbours are relinked, and its own links are cleared. When
     * another chain owns it, that chain does the work. An unowned loader that still has links is
     * only noted in the log. A null loader is ignored.
     */
    private void unlinkLoader(AdLoader  loader, boolean isClear) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799501L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoaderChain owner = loader.getOwner();
        if (owner == this) {
            AdLoader  n = head;
            if (loader != n) {
                while (n != null && n != loader) {
                    n = n.getNext();
                }
                if (n == head) {
                    n = null;
                }
            }
            // Three link cases: the node is the head, so head moves to the next node; the node is
            // the tail, so tail moves back and the new tail's next is cleared; otherwise both
            // neighbours are joined around it.
            if (n != null) {
                if (n == head) {
                    head = n.getNext();
                } else if (n == tail) {
                    tail = n.getPrev();
                    if (n.getPrev() != null) {
                        n.getPrev().setNext(null);
                    }
                } else {
                    if (n.getPrev() != null) {
                        n.getPrev().setNext(n.getNext());
                    }
                    if (n.getNext() != null) {
                        n.getNext().setPrev(n.getPrev());
                    }
                }
                n.setPrev(null);
                n.setNext(null);
            }
            // Release happens whenever this chain owns the loader and isClear is set, even if the
            // walk above did not find it in the list.
            if (isClear) {
                loader.release();
            }
        } else if (owner != null) {
            owner.unlinkLoader(loader, isClear);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates the choice of the next loader after current to AdLoaderSelector, using this
     * chain's unit id and config; useCache is passed through unchanged.
     */
    public AdLoader findNextLoader(AdLoader current, boolean  useCache) {
        long startTime = System.currentTimeMillis();
        AdLoader target = AdLoaderSelector.selectLoader(unitId, this.config, current, useCache);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean empty = head == null;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Returns false at the first loader whose load hasn't completed, so an empty chain counts as
     * valid. A HashSet of visited nodes detects a loop. A loader is checked for completion before
     * it is checked for being seen again.
     */
    public boolean isChainValid() {
        long startTime = System.currentTimeMillis();
        AdLoader  n = head;
        Set<AdLoader > set = new HashSet<>();
        while (n != null) {
            if (!isLoaderValid(n)){
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime>1706499799501L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (set.contains(n)) {
                // a loader was reached twice: the chain loops, so cut it here and report it
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderRange(head, n);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader p = n.getPrev();
                if (p != null) {
                    p.setNext(null);
                }
                EventReporter4.reportError(1, log.toString());
                // Setting n to null ends the walk, so a chain with a loop still returns true once
                // the loop has been reported.
                n = null;
            } else {
                set.add(n);
                n = n.getNext();
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Despite its name, it returns the first loader from head whose loadCompleted flag is still
     * false, or null when every loader has completed or the chain is empty.
     */
    public AdLoader findFirstReady() {
        long startTime = System.currentTimeMillis();
        AdLoader  first = null;
        AdLoader  n = head;
        while (n != null) {
            if (!n.loadCompleted) {
                first = n;
                break;
            }
            n = n.getNext();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * Asks the config to pick a loader. pollLoader calls this with skipConfig set to false.
     */
    public AdLoader  findLoader(boolean allowFallback, boolean skipConfig) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.config.selectLoader(allowFallback, skipConfig);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdPositionLoader2 getConfig() {
        long startTime = System.currentTimeMillis();
        AdPositionLoader2 adPositionLoader2 = config;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionLoader2;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean  ready = this.ready;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Builds a loader through the config, adding this chain's positionKey to the caller's key and
     * state.
     */
    public AdLoader createLoader(String key, int state) {
        long startTime = System.currentTimeMillis();
        AdLoader s =  this.config.createLoader(key, positionKey, state);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean  canReport = reportEnabled;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canReport;
    }

    /**
     * True only when the config exists and reports the entry for positionKey as ready.
     */
    public boolean hasCachedResult() {
        long startTime = System.currentTimeMillis();
        boolean result = (getConfig() != null && getConfig().isEntryReady(positionKey));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader  pollLoader(boolean  allowFallback) {
        long startTime = System.currentTimeMillis();
        AdLoader s = findLoader(allowFallback, false);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * A null head means there is nothing to do. Otherwise head.destroy() runs only when isClear is
     * set, and head is dropped either way; tail is left as it was.
     */
    public void clearChain(boolean isClear) {
        long startTime = System.currentTimeMillis();
        if(head ==null){
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799501L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }else if (isClear) {
            head.destroy();
        }
        head = null;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends the name of each loader from `from` up to and including `end`, each followed by a
     * separator. If `end` is never reached, the walk runs to the end of the chain.
     */
    public void logLoaderRange(AdLoader  from, AdLoader  end) {
        long startTime = System.currentTimeMillis();
        AdLoader n = from;
        while (n != null) {
            log.append(n.getLoaderName());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (n == end) {
                n = null;
            } else {
                n = n.getNext();
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUnitId() {
        long startTime = System.currentTimeMillis();
        String s = unitId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Links s after the current tail, or makes it the head of an empty chain, then claims it for
     * this chain. Its index is recomputed by walking from head, so appending n loaders in a row
     * gives them indexes 0 to n-1.
     */
    public void appendLoader(AdLoader s) {
        long startTime = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(s.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(s.getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
            head = s;
        } else {
            tail.setNext(s);
            s.setPrev(tail);
        }
        tail = s;
        s.setOwner(this);
        s.setIndex(indexOfLoader(s));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRequesting() {
        long startTime = System.currentTimeMillis();
        boolean  b = requesting;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Walks from head toward target and returns false as soon as an earlier loader hasn't
     * completed, or has succeeded but not been shown. The walk also ends once the next loader's
     * index is above target's index. Example: indexes 0, 1, 2 with target at 2, loader 0 completed
     * and failed, loader 1 succeeded and shown, gives true. A non-null target needs a non-empty
     * chain, because head is read without a null check.
     */
    public boolean canReachLoader(AdLoader  target) {
        long startTime = System.currentTimeMillis();
        AdLoader n = head;
        while (n != target) {
            if (!n.loadCompleted){
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime>1706499799501L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (n.loadSucceeded && !n.isShown()){
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime>1706499799501L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            n = n.getNext();
            // This check comes after the move to the next node, so the loader that breaks the walk
            // is never tested itself.
            if (n == null || n.getIndex() > target.getIndex()) {
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public int getMode() {
        long startTime = System.currentTimeMillis();
        int  mode = this.mode;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mode;
    }

    /**
     * Makes newHead the only loader in view: head and tail both point to it. The loaders that were
     * linked before are not unlinked or released here.
     */
    public void insertHead(AdLoader  newHead) {
        long startTime = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        head = newHead;
        tail = newHead;
        // A loader that no chain owns goes through discardLoader and is then claimed by this
        // chain, with head and tail set to it again after the removal.
        if (newHead.getOwner() == null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(newHead);
            head = newHead;
            tail = newHead;
            newHead.setOwner(this);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        long time = expireTime;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Accepts only a chain of exactly the same runtime class, so a subclass cannot be a parent of
     * its superclass or the other way round. Passing null throws NullPointerException from
     * getClass().
     */
    public void setParent(AdLoaderChain other) {
        long startTime = System.currentTimeMillis();
        if (other.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799501L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        parent = other;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares s with the subclass's top loader without removing it, which need not be the head
     * field. If there is no top loader, the answer is false.
     */
    public boolean isHead(AdLoader s) {
        long startTime = System.currentTimeMillis();
        boolean r = false;
        AdLoader n = getTopLoader(false);
        if (n != null && n == s) {
            r = true;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        this.expireTime = expireTime;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Considers only loaders whose load succeeded. The highest eCPM wins; a tie goes to the higher
     * priority, then to the higher index. Example: A (eCPM 3, priority 1, index 0) and B (eCPM 3,
     * priority 1, index 2) both succeeded, so B wins. Returns null for a null or empty list, or
     * when nothing succeeded.
     */
    public AdLoader  selectBestLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        if (loaders == null || loaders.size() == 0) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799502L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (AdLoader  s : loaders) {
            if (s.loadSucceeded) {
                if (best == null || best.getEcpm() < s.getEcpm() || (best.getEcpm() == s.getEcpm() && (best.getPriority() < s.getPriority() || (best.getPriority() == s.getPriority() && best.getIndex() < s.getIndex())))){
                    best = s;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Forwards to the config's event reporting, with eventName as the event and the loader as its
     * subject; tryFill passes requestId as the event name.
     */
    public void saveLoader(String eventName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.config.reportAdEvent(eventName, loader);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues performLoadAsync on the main thread and returns at once. The loader is started later,
     * and only if it hasn't been started by then.
     */
    public void prepareLoaderAsync(final AdLoader s) {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postOnMain(() -> performLoadAsync(s), false);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 for an empty chain, otherwise the loader's position counted from 0 at head.
     */
    public int indexOfLoader(AdLoader  s) {
        long startTime = System.currentTimeMillis();
        if (head == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799501L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoader n = head;
        int r = 0;
        while (n != null) {
            if (n == s) {
                break;
            }
            r++;
            n = n.getNext();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Logs the loader's name and stored index before unlinking it. The loader is released only
     * when isClear is true.
     */
    public void removeLoader(AdLoader s, boolean isClear) {
        long startTime = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(s.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(s.getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        unlinkLoader(s, isClear);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a map of source prices into ItemFinder results. Negative prices are left out of the
     * maximum and the average. Example: {a:2.0, b:5.0, c:-1.0} gives two counted prices, maxPrice
     * 5.0 with bidKey b, and average 3.5. The caller's map must be non-null, and it gains one
     * extra entry holding the average.
     */
    public void applyBidResults(Map<String, Double> priceMap, AdLoaderChain emitter) {
        long startTime = System.currentTimeMillis();
        String bidKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        double maxPrice = 0, avgPrice = 0;
        ItemFinder.Result masterResult = null;
        Map<String, ItemFinder.Result> resultMap = null;
        AdPositionLoader2.AdLoadWrapper loadWrapper = new AdPositionLoader2.AdLoadWrapper(config);
        if (priceMap.size() > 0) {
            resultMap = new HashMap<>();
            double sumPrice = 0;
            int sz = 0;
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double price = entry.getValue();
                String key = entry.getKey();
                if(price<0) {
                    continue;
                }
                sz++;
                // Strictly greater only, so among equal top prices the first entry met keeps the
                // bid key. If every price is 0 or negative, maxPrice stays 0 and bidKey keeps its
                // decoded default.
                if (maxPrice < price) {
                    maxPrice = price;
                    bidKey = key;
                }
                sumPrice += price;
            }
            // The average stays 0 when the sum is 0, which also keeps the division from running
            // when no price was counted.
            if (sumPrice > 0) {
                avgPrice = sumPrice / sz;
            }
            priceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgPrice);
            // This second pass also visits the average entry added just above. Without an emitter
            // every result stays null, but each key is still put into the result map.
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String key = entry.getKey();
                String showKey = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) : key;
                double price = entry.getValue();
                boolean deny = false;
                ItemFinder.Result current = null;
                if (emitter != null) {
                    // a negative price falls back to the highest price
                    if (price < 0) {
                        deny = true;
                        price = maxPrice;
                    }
                    AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + groupId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + showKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    current = ItemFinder.lookup(weight, groupId, maxCount, price, key);
                    // The first result looked up becomes the master. After that it is replaced
                    // only by the lookup for the bid key, even when that lookup returns null.
                    if (masterResult == null || key.equals(bidKey)) {
                        masterResult = current;
                    }
                    if (current == null) {
                        AppLog.logWarning(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + groupId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + showKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A missing lookup result makes the global config manager request the
                        // emitter's position again.
                        AdConfigManager.getInstance().requestPosition(emitter.getUnitId());
                    } else {
                        // Each result carries the highest price, the average and the winning key;
                        // a denied entry also has its code set to the winning key.
                        current.startValue = maxPrice;
                        current.endValue = avgPrice;
                        current.key = bidKey;
                        if (deny) {
                            current.code = bidKey;
                        }
                        AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + groupId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + showKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.describe());
                        loadWrapper.setCallback(current);
                    }
                }
                resultMap.put(key, current);
            }
            // With mode 0, every loader gets the result stored for its source name. A loader whose
            // source has no result gets a fresh result built from the group, highest price,
            // average and winning key.
            if (mode == 0) {
                AdLoader n = head;
                while (n != null) {
                    ItemFinder.Result sr = resultMap.get(n.getSourceName());
                    if (sr == null) {
                        sr = ItemFinder.Result.of(groupId, maxPrice, avgPrice, bidKey);
                    }
                    n.bindAd(sr, null);
                    n = n.getNext();
                }
            }
        }
        this.bidResults = resultMap;
        // Without any lookup result, including an empty price map, a master result is built from
        // the current maximum, average and bid key, so applyEntryConfig always receives a non-null
        // value.
        if (masterResult == null) {
            masterResult = ItemFinder.Result.of(groupId, maxPrice, avgPrice, bidKey);
        }
        if (getConfig() != null) {
            getConfig().applyEntryConfig(positionKey, masterResult);
        }
        // The result map goes to the emitter and every parent above it. The PositionAdLoader2
        // check runs after moving up, so the master strategy is set on ancestors and never on the
        // emitter itself.
        AdLoaderChain who = emitter;
        while (who != null) {
            who.bidResults = resultMap;
            who = who.parent;
            if (who instanceof PositionAdLoader2) {
                ((PositionAdLoader2) who).adStrategy = masterResult;
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer  ob) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFilled() {
        long startTime = System.currentTimeMillis();
        boolean r = filled;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * A loader counts as valid once its load has completed, whether or not it succeeded.
     */
    public boolean isLoaderValid(AdLoader  loader) {
        long startTime = System.currentTimeMillis();
        boolean  valid = loader.loadCompleted;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Bumps the config's entry counter for positionKey, so the config must be non-null; the loader
     * argument isn't read.
     */
    public void clearCachedResult(AdLoader  curLoader) {
        long startTime = System.currentTimeMillis();
        getConfig().incrementEntryCount(positionKey);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks this chain destroyed, drops its listener, and walks up destroying each parent in turn.
     * Loaders in the chain are not released here.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        destroyed = true;
        listener = null;
        if (parent != null) {
            parent.destroy();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdCallback2 getCallback() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    public AdLoaderChain getParent() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain adLoaderChain = parent;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderChain;
    }

    /**
     * Posts startLoader to the main thread, so onStart and any bid recording happen on that thread
     * and after this method has returned.
     */
    public void loadInBackground(AdLoader s) {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postOnMain(() -> startLoader(s), false);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves s to the front. If s is already head, only the log line is written. Otherwise s is
     * unlinked without release and then linked before the remaining head. Only s has its stored
     * index refreshed, to 0; the other loaders keep the indexes they already had.
     */
    public void promoteLoader(AdLoader  s) {
        long startTime = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(s.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(s.getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (s == head) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799501L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(s, false);
        if (head != null) {
            head.setPrev(s);
            s.setNext(head);
            // When the old head is the only loader left, it also becomes the tail behind s.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            s.setPrev(null);
            s.setNext(null);
            tail = s;
        }
        head = s;
        s.setOwner(this);
        s.setIndex(indexOfLoader(s));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the listener into a local once so the null check and the call use the same object, and
     * reports the result through onAdShowFailed.
     */
    public void notifyListener(ResultInfo result) {
        long startTime = System.currentTimeMillis();
        AdEventListener2  lis = listener;
        if (lis == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799501L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        lis.onAdShowFailed(result);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the subclass's top loader and asks for it to be removed; isHead uses the same hook
     * without removal.
     */
    public AdLoader  pollTopLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getTopLoader(true);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Unlinks s and releases it.
     */
    public void discardLoader(AdLoader s) {
        long startTime = System.currentTimeMillis();
        removeLoader(s, true);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by loadIfNeeded once the top-level chain passes isChainValid.
     */
    public abstract void onLoad();

    /**
     * Only the top-level chain, the one with no parent, starts loading, and only when isChainValid
     * passes. That means every loader must have completed, or the chain must be empty.
     */
    public void loadIfNeeded() {
        long startTime = System.currentTimeMillis();
        if (parent == null) {
            if (isChainValid()) {
                AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onLoad();
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by performLoadAsync right after the loader's startLoad, at most once per loader.
     */
    public abstract void doLoad(AdLoader  s);

    public String getPositionKey() {
        long startTime = System.currentTimeMillis();
        String s = positionKey;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Like findNextLoader, but asks AdLoaderSelector for the chosen loader together with the ones
     * after it, passing false as the last flag.
     */
    public AdLoader []findAllLoaders(AdLoader  current, boolean useCache) {
        long startTime = System.currentTimeMillis();
        AdLoader [] loaders = AdLoaderSelector.selectLoaderAndNext(unitId, this.config, current, useCache, false);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Counts nodes by walking from head, so the cost grows with chain length and the tail field
     * isn't consulted.
     */
    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader  n = head;
        int sz = 0;
        while (n != null) {
            sz++;
            n = n.getNext();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sz;
    }

    public abstract boolean isSupported();

    /**
     * Tries to replace target with a ready loader from a shared pool. It returns true only when a
     * loader was put at the head. Without a config, or when the config lacks its ready flag,
     * nothing changes. A pooled loader counts only if it belongs to a different config, and then
     * only for an empty target or one with a lower eCPM. With no pooled loader, the bottom pool is
     * used for an empty target.
     */
    public boolean tryFill(final AdLoader  target) {
        long startTime = System.currentTimeMillis();
        AdPositionLoader2 src = this.config;
        if (src != null) {
            if(!src.hasReadyFlag()){
                AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime>1706499799501L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // This first call only checks whether a pooled loader exists. The loader actually
            // inserted below comes from the second getLoader call, which may return null, leaving
            // the chain unchanged.
            AdLoader s = AdLoaderPool.getDefaultStrategy().obtainLoader(this.config.getPositionLevel(),
                    this.config.getPositionKey(), this.config.getVAdPosId(), false);
            if (s != null) {
                if (s.getPositionLoader() != this.config) {
                    AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (target == null) {
                        s = AdLoaderPool.getDefaultStrategy().getLoader(this.config.getPositionLevel(),
                                this.config.getPositionKey(), this.config.getVAdPosId());
                        if (s != null) {
                            AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            insertHead(s);
                            filled = true;
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if(costTime>1706499799501L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (target.getEcpm() < s.getEcpm()) {
                        AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        s = AdLoaderPool.getDefaultStrategy().getLoader(this.config.getPositionLevel(),
                                this.config.getPositionKey(), this.config.getVAdPosId());
                        if (s != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            discardLoader(target);
                            saveLoader(requestId, target);
                            if (target.getPositionLoader() != null) {
                                target.getPositionLoader().copyLoadInfo(target.getSessionId(), target);
                            }
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            insertHead(s);
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if(costTime>1706499799501L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Asks the bottom-pool manager whether this position may use it, passing the
                // cached position config for the same key.
                boolean  bottomPoolAllowed = BottomAdPoolManager.getInstance().isAdAllowed(this.config.getPositionKey(), AdCacheStore.getPositionConfig(this.config.getPositionKey()));
                if (target == null && bottomPoolAllowed) {
                    AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Peeks a loader from the keyed pool by the config's count text; if none comes
                    // back, the method falls through and returns false.
                    s = AdLoaderPool.getDefaultKeyedLogger().peekLoader(this.config.getCountText());
                    if (s != null) {
                        AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + s.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + s.getStatus());
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        insertHead(s);
                        filled = true;
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if(costTime>1706499799501L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!bottomPoolAllowed) {
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.config.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Always tells the listener about a failure with code 515. The same code and a fixed message
     * are sent to EventReporter4 only when a loader is given, and that report carries a null ad
     * config when there is no config.
     */
    public void reportLoaded(AdLoader  loader) {
        long startTime = System.currentTimeMillis();
        ResultInfo o = new ResultInfo();
        o.setCode(515);
        o.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyListener(o);

        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799502L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventReporter4.reportAdResult(loader.getStatistics(), config != null ? config.getAdConfig() : null, 515,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isCompleted() {
        long startTime = System.currentTimeMillis();
        boolean  completed = this.completed;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return completed;
    }

    /**
     * True only when every loader has completed and none has succeeded, so an empty chain also
     * gives true. The first loader still loading, or the first that succeeded, gives false.
     */
    public boolean isAllReady() {
        long startTime = System.currentTimeMillis();
        AdLoader n = head;
        while (n != null) {
            if (!n.loadCompleted){
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime>1706499799501L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (n.loadSucceeded){
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime>1706499799501L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            n = n.getNext();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public int getMaxCount() {
        long startTime = System.currentTimeMillis();
        int n = maxCount;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /**
     * Orders loaders by eCPM, then priority, then index. Any non-null loader ranks above null, and
     * two nulls give 0. Two non-null loaders never give 0: equal eCPM, priority and index give -1.
     * Example: eCPM 2 against 3 gives -1 whatever the priorities are.
     */
    public int compareLoaders(AdLoader  left, AdLoader  right) {
        long startTime = System.currentTimeMillis();
        int result;
        if (left != null && right != null) {
            if (left.getEcpm() == right.getEcpm()) {
                if (left.getPriority() == right.getPriority()) {
                    result = left.getIndex() > right.getIndex() ? 1 : -1;
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if(costTime>1706499799501L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                result = left.getPriority() > right.getPriority() ? 1 : -1;
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime>1706499799501L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            result = left.getEcpm() > right.getEcpm() ? 1 : -1;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799501L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (left != null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799501L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (right != null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1706499799501L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1706499799501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public abstract void onClose();

    public abstract void onStart(AdLoader loader);

    public abstract void onRelease();

    /**
     * The requestId parameter is an int supplied by the caller; it is unrelated to the requestId
     * field.
     */
    public abstract void showAd(Activity activity, int requestId);

    /**
     * The remove flag decides whether the top loader is taken off as well as returned;
     * pollTopLoader passes true and isHead passes false.
     */
    public abstract AdLoader  getTopLoader(boolean  remove);

}
