/*
 * Application service that creates a PrivacyServiceImpl in attach and forwards attachContext and
 * checkPrivacy to it. Each call is timed and the elapsed milliseconds are printed only above a
 * fixed threshold. attach must run before the other two methods, otherwise the field is still null
 * and they throw NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class PrivacyServiceWrapper extends BaseApplicationService implements PrivacyService {

    private PrivacyServiceImpl privacyService = null;

    @Override
    public void attach(Application application) {
        long startTime = System.currentTimeMillis();
        super.attach(application);
        // Created only after super.attach returns, so the base service is attached before the
        // implementation exists.
        privacyService = new PrivacyServiceImpl();
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1706499799279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void attachContext(Context context) {
        long startTime = System.currentTimeMillis();
        privacyService.attachContext(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1706499799279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkPrivacy(ResultCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // The callback is handed over as is; whether it runs before this call returns depends on
        // PrivacyServiceImpl.
        privacyService.checkPrivacy(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1706499799279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
