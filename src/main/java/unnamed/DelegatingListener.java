/*
 * Forwards the WeChat login callbacks (user info, errors and SDK responses) to a delegate that can
 * be swapped with setDelegate. Each callback is dropped when no delegate is set. Events that
 * arrive before setDelegate, or after the delegate is set to null, are lost.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class DelegatingListener implements WxLoginCallback {

    /**
     * Starts as null, and only setDelegate replaces or clears it. Each callback reads the current
     * value when it is invoked.
     */
    private WxLoginCallback delegate;

    @Override
    public void onUserInfo(UserInfo userInfo){
        long startTime=System.currentTimeMillis();
        if (delegate != null) {
            delegate.onUserInfo(userInfo);
        }
        long endTime=System.currentTimeMillis();
    	long elapsed=endTime-startTime;
    	if(elapsed>1706499799283L)
    		System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setDelegate(WxLoginCallback delegate) {
    	long startTime=System.currentTimeMillis();
        // Passing null turns forwarding off until a non-null delegate is set again.
        this.delegate = delegate;
        long endTime=System.currentTimeMillis();
    	long elapsed=endTime-startTime;
    	if(elapsed>1706499799283L)
    		System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onError(Profile profile) {
    	long startTime=System.currentTimeMillis();
        if (delegate != null) {
            delegate.onError(profile);
        }
        long endTime=System.currentTimeMillis();
    	long elapsed=endTime-startTime;
    	if(elapsed>1706499799283L)
    		System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onResp(BaseResp resp) {
    	long startTime=System.currentTimeMillis();
        if (delegate != null) {
            // Responses are passed on as received, with no filtering by response type.
            delegate.onResp(resp);
        }
        long endTime=System.currentTimeMillis();
    	long elapsed=endTime-startTime;
    	if(elapsed>1706499799283L)
    		System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
