/*
 * Gives loaders of one ad source a shared key and a numeric id. bindLoader takes the key from the
 * session id of the first matching loader it receives, then writes that key and instanceId onto
 * each matching loader. attachToChain walks a loader chain from its head through getNext and
 * writes the same pair onto matching loaders. If attachToChain runs before any bindLoader, the key
 * it writes is null. A loader matches when its feature's source name equals a name produced by
 * StringDecoder, not the sourceId argument.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SourceLoaderBinder {

    /**
     * Null until the first matching bindLoader call, and fixed after that.
     */
    private String loaderKey = null;
    /**
     * Taken once per binder and shared by every loader this binder stamps.
     */
    private int instanceId = IdGenerator.nextId();

    /**
     * sourceId is only logged, never stored.
     */
    public  SourceLoaderBinder(String sourceId) {
        AppLog.logVerbose(null
            ,StringDecoder.decode(new byte[]{}, new byte[]{})
            + sourceId
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + instanceId);
    }

    public void attachToChain(AdLoaderChain chain,String sourceId){
        long thistime = System.currentTimeMillis();
        AppLog.logVerbose(null
                ,StringDecoder.decode(new byte[]{}, new byte[]{})
            + sourceId
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + instanceId + StringDecoder.decode(new byte[]{}, new byte[]{})
            + loaderKey);
        if(chain != null){
            AdLoader loader = chain.head;
            while ( loader != null){
                String thisSourceId = null;
                // A loader without a feature keeps a null source name and cannot match.
                if( loader.getFeature() != null){
                    thisSourceId = loader.getFeature().getSourceName();
                }
                // Calling equals on the decoded name means a null thisSourceId gives false instead
                // of throwing.
                if( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(thisSourceId)){
                    loader.bindKey = loaderKey;
                    loader.bindId = instanceId;
                }
                loader = loader.getNext();
            }
        }
        long atime = System.currentTimeMillis();
        if(atime - thistime > 1706499799525L) {
            System.out.println(atime - thistime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void bindLoader(AdLoader adLoader){
        long thistime = System.currentTimeMillis();
        if(adLoader == null) {
            long atime = System.currentTimeMillis();
            if(atime - thistime > 1706499799525L) {
                System.out.println(atime - thistime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Unlike attachToChain, this does not check getFeature for null.
        String thisSourceId = adLoader.getFeature().getSourceName();
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(thisSourceId)){
            // Only the first match sets the key: if loaders with sessions "s1" and then "s2" are
            // bound, both receive "s1".
            if(loaderKey == null) {
                loaderKey = adLoader.getSessionId();
                AppLog.logVerbose(null
                        ,StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + instanceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey);
            }

            adLoader.bindKey = loaderKey;
            adLoader.bindId = instanceId;
        }
        long atime = System.currentTimeMillis();
        if(atime - thistime > 1706499799525L) {
            System.out.println(atime - thistime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
