/*
 * Controls one ad loading slot: it builds a slot identifier at construction, then filters, records
 * and activates loaders before handing them to the base controller. The constructor picks one
 * label by testing config flags in a fixed order. The resulting slotId starts every log line
 * written by appendLoader and activateLoader. activateLoader reaches the base class only after the
 * loader is saved under the current requestId. showAd, tryFill and isSupported do no work beyond
 * timing, and return false where a result is needed.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdChainController extends BaseAdLoadController {

	public AdChainController(Options options) {
        super(options);
        String platformPart = "";
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Flags are tested in this order and only the first true one sets platformPart. If none is
        // set, platformPart keeps its initial value and prefix keeps the first decoded value. Only
        // the fourth flag also replaces prefix.
        if (config.isCacheEnabled()) {
            platformPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.isCacheEnabled2()) {
            platformPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.isShowFlagSet()) {
            platformPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.isFlagFour()) {
            platformPart = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // slotId joins prefix, unitId, title, mode and platformPart with decoded separators. It is
        // built once here and used as the log key by the other methods.
        this.slotId = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mode + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformPart + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int i) {
    	long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
    	long elapsed=endTime-startTime;
    	if(elapsed>1706499799517L)
    		System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
    	long startTime=System.currentTimeMillis();
        // An invalid loader is logged and the method returns early, so the base class never
        // receives it.
        if (!adLoader.isValid()) {
            AppLog.logInfoSimple(this.logTag, this.slotId + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime=System.currentTimeMillis();
        	long elapsed=endTime-startTime;
        	if(elapsed>1706499799517L)
        		System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        super.appendLoader(adLoader);
        long endTime=System.currentTimeMillis();
    	long elapsed=endTime-startTime;
    	if(elapsed>1706499799517L)
    		System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void activateLoader(AdLoader adLoader) {
    	long startTime=System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.pendingSort);
        // Without an observable, the loader is only saved under requestId. With one, it is
        // removed, saved again under the current requestId and promoted, in that order, before the
        // base class activates it.
        if (this.adObservable == null) {
            saveLoader(this.requestId, adLoader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader, false);
            saveLoader(this.requestId, adLoader);
            promoteLoader(adLoader);
        }
        super.activateLoader(adLoader);
        long endTime=System.currentTimeMillis();
    	long elapsed=endTime-startTime;
    	if(elapsed>1706499799517L)
    		System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
    	long startTime=System.currentTimeMillis();
    	long endTime=System.currentTimeMillis();
    	long elapsed=endTime-startTime;
    	if(elapsed>1706499799517L)
    		System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        // Reports that the loader was not filled, whatever loader is passed.
        return false;
    }

    @Override
    public boolean isSupported() {
    	long startTime=System.currentTimeMillis();
    	long endTime=System.currentTimeMillis();
    	long elapsed=endTime-startTime;
    	if(elapsed>1706499799517L)
    		System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        // Returns false, so any caller checking support treats this controller as unsupported.
        return false;
    }
}
