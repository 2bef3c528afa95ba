/** Stand-in screen shared by the stand-ins of the four ad SDKs (the SDKs are not served): shows a full-screen plain ad. */
package standin.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * The screen a full-screen ad (reward video, full-screen video, interstitial) of a stand-in SDK opens:
 * the plain ad of {@link PlainAd} over the whole window; its "Close" box closes the screen.
 */
public class PlainAdScreen extends Activity {

    private static final String EXTRA_AD = "ad";
    private static final SparseArray<Runnable[]> PENDING = new SparseArray<>();
    private static int lastId;

    /** Opens the screen for one ad, which then reports its show, click and close. */
    public static void open(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
        int id;
        synchronized (PENDING) {
            id = ++lastId;
            PENDING.put(id, new Runnable[] {onShow, onClick, onClose});
        }
        Intent intent = new Intent(context, PlainAdScreen.class).putExtra(EXTRA_AD, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Runnable[] ad;
        synchronized (PENDING) {
            int id = getIntent().getIntExtra(EXTRA_AD, 0);
            ad = PENDING.get(id);
            PENDING.remove(id);
        }
        if (ad == null) {
            finish();
            return;
        }
        setContentView(PlainAd.view(this, ad[0], ad[1], () -> {
            finish();
            ad[2].run();
        }));
    }
}
