package unnamed;

import android.content.Context;

/** A link of a chain of responsibility: handles a JSON command or passes it to the next link (see AbstractChainHandler). */
public interface ChainHandler {

    ChainHandler getNext();

    boolean handle(Context context, String json);

    void setNext(ChainHandler next);
}
