package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The integration self-check: 20 s after the first check, the dialog lists the unchecked items. */
@RunWith(RobolectricTestRunner.class)
public class StandardCheckTest {

    @Test
    public void theSelfCheckDialogShowsAfterTheWaitOnceAgreed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppBootstrap.setAgreed(true);

        StandardCheckManager.checkAndShowDialog(activity);
        assertNull(ShadowDialog.getLatestDialog());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        StandardCheckManager.checkAndShowDialog(activity);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theSignatureCheckMarksItsItemAndRejectsAMissingExpectedValue() {
        assertFalse(StandardCheckManager.isChecked(2));

        assertFalse(SignatureVerifier.verifySignature(RuntimeEnvironment.getApplication(), ""));
        // the digest is not computed (hidden certificate type): the check does not pass
        assertFalse(SignatureVerifier.verifySignature(RuntimeEnvironment.getApplication(), "AB:CD"));

        assertTrue(StandardCheckManager.isChecked(2));
    }
}
