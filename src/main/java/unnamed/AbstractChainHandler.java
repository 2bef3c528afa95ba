/*
 * Implements a chain of responsibility over a Context and a string. Each handler first runs its
 * own canHandle test and, if that declines, forwards the same arguments to the handler held in
 * next. A request therefore walks the chain until one handler accepts it or the tail is reached.
 * Links are wired with setNext before handle is used; next is the only state.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractChainHandler implements ChainHandler {
    public ChainHandler next;

    /**
     * Subclasses decide here whether they consume the input; returning true stops the chain at
     * this handler.
     */
    public abstract boolean canHandle(Context context, String str);

    @Override
    public ChainHandler getNext() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ChainHandler chainHandler = this.next;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499799585L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return chainHandler;
    }

    @Override
    public boolean handle(Context context, String json) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (canHandle(context, json)) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1706499799585L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }
        // Not handled here: pass on to the next handler in the chain, if any
        ChainHandler chainHandler = this.next;
        // A null next marks the tail of the chain, so the search ends here with false.
        if (chainHandler != null) {
            boolean zHandle = chainHandler.handle(context, json);
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1706499799585L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return zHandle;
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1706499799585L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    @Override
    public void setNext(ChainHandler next) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.next = next;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499799585L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
