/*
 * Boots the app under Robolectric with native drawing and walks its first launch twice, sharing
 * the process's singletons between the two runs. The first launch declines the splash's consent
 * dialog, which must close the splash, start nothing and leave limited mode in place. The second
 * agrees, which must store the consent, flip both bootstrap flags and start the main screen, which
 * then opens the module's web page. The launch helper builds the splash from the package's launch
 * intent, the answer helper clicks a dialog button and drains the main looper, and save renders
 * views to PNG files.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.ModuleRegistry;
import unnamed.PrivacyPolicyManager;
import unnamed.SdkBridge;
import unnamed.SdkConfig2;

/**
 * Starts the app as Android does: the Application that the manifest names, then the launcher
 * (the splash screen), whose consent dialog is answered. Prints what it started and saves pictures
 * of the splash with its dialog and of the main screen to target/ (the README's start command runs
 * this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void theSplashAsksForConsentAndAgreeOpensTheMainPage() throws Exception {
        // Robolectric creates the manifest's Application before the test body runs, so everything
        // its startup registered can be checked at once.
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MainApplication);
        assertSame(application, AppContextHolder.getApplication());
        // The SDK's config interface must already resolve to the bridge implementation in the
        // module registry.
        assertTrue(ModuleRegistry.getInstance(SdkConfig2.class) instanceof SdkBridge);
        // Before consent the two flags stand apart: not agreed, yet ready is true; both flip after
        // the agree click below.
        assertFalse("limited mode until consent", AppBootstrap.isAgreed());
        assertTrue("reports are held back", AppBootstrap.isReady());
        assertTrue("the native templates' image loader", ImageLoader.getInstance().isInited());
        System.out.println("Application: " + application.getClass().getName());

        // The decline run comes first so the agree run starts from a launch where consent is still
        // missing and the dialog shows again.
        Activity declined = launch(application);
        answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(declined.isFinishing());
        // getNextStartedActivity removes each intent it returns, so null proves the decline
        // started nothing, and later polls see only later starts.
        assertNull(shadowOf(application).getNextStartedActivity());
        assertFalse(PrivacyPolicyManager.getInstance().isPolicyAccepted());
        assertFalse(AppBootstrap.isAgreed());

        Activity splash = launch(application);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        System.out.println("Launcher: " + splash.getClass().getName() + " asks for consent");
        // Saved before answering, so the picture shows the dialog over the splash.
        save(new File("target/splash.png"), splash.getWindow().getDecorView(), dialog.getWindow().getDecorView());

        // Agreeing stores the acceptance in the policy manager and the settings, turns agreed on
        // and ready off, and finishes the splash.
        answer(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(PrivacyPolicyManager.getInstance().isPolicyAccepted());
        assertTrue(AppSettings.getInstance().isPrefFlagSet());
        assertTrue(AppBootstrap.isAgreed());
        assertFalse(AppBootstrap.isReady());
        assertTrue(splash.isFinishing());

        Intent main = shadowOf(application).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is built from the very intent the splash started, so its extras carry
        // over; setup runs create, start and resume, during which the page start is queued.
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        System.out.println("Main screen: " + activity.getClass().getName() + " resumed");
        Intent page = shadowOf(application).getNextStartedActivity();
        assertEquals(YGSdkWebActivity.class.getName(), page.getComponent().getClassName());
        System.out.println("Main page: the business module opened " + page.getComponent().getShortClassName());
        save(new File("target/main.png"), activity.getWindow().getDecorView(), null);
    }

    /**
     * Idling after the click lets any work the click posted to the main thread run before the
     * caller asserts.
     */
    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The splash is reached through the package manager's launcher entry, and the check after
     * building fails if the manifest's launcher is not SplashScreen.
     */
    private static Activity launch(Application application) {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        return splash;
    }

    /** Draws the window, and the dialog's window centred over it, to a 720x1280 picture. */
    static void save(File file, View window, View dialog) throws Exception {
        // The views have no size until measured and laid out, so the window is forced to exactly
        // the 720x1280 canvas first.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
        window.draw(canvas);
        if (dialog != null) {
            // The dialog is 640 wide, leaving 40 pixels on each side of 720, and at most the full
            // height; for a 400-high dialog the canvas moves down (1280 - 400) / 2 = 440.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, 640, dialog.getMeasuredHeight());
            canvas.translate(40, (1280 - dialog.getMeasuredHeight()) / 2f);
            dialog.draw(canvas);
        }
        // Creates target/ if it is absent; the result is not checked because the folder may
        // already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
