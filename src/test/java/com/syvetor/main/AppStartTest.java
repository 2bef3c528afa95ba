package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import unnamed.ApkMetaUtils;
import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppUtils4;
import unnamed.ModuleRegistry;
import unnamed.SdkBridge;
import unnamed.SdkConfig2;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the Application that the manifest names, then the launcher
 * Activity through create, start and resume. Prints what it started and saves a picture of the
 * launcher's window to target/launcher.png (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void appStartsFromTheManifest() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MainApplication);
        assertSame(application, AppContextHolder.getApplication());
        assertSame(application, AppUtils4.getApplication());
        assertSame(application, AppBootstrap.getAppContext());
        SdkConfig2 sdk = ModuleRegistry.getInstance(SdkConfig2.class);
        assertTrue(sdk instanceof SdkBridge);
        assertEquals("1.0", sdk.getVersionName());
        assertEquals(1, sdk.getAppVersionCode());
        assertEquals(ApkMetaUtils.getApkChannel(application), sdk.getDeviceId());
        System.out.println("Application: " + application.getClass().getName());

        Intent launch = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(MainActivity.class, activity.getClass());
        assertTrue(activity.hasWindowFocus() || !activity.isFinishing());
        System.out.println("Launcher: " + activity.getClass().getName() + " resumed");

        File png = savePicture(activity.getWindow().getDecorView(), new File("target/launcher.png"));
        System.out.println("Picture of the launcher: " + png.getAbsolutePath());
    }

    private static File savePicture(View root, File file) throws Exception {
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
