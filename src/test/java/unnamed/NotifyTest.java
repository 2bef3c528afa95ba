/*
 * Exercises the notification helpers, a download's progress notification, MediaStore inserts, the
 * tracking of an ad-downloaded app until it is installed, and the alarm scheduler under
 * Robolectric, checking effects through the shadows of the system services. Code under test that
 * asks for a service by an empty name gets the service the test names, through answering() or
 * NotifyingScreen, so the real notification and alarm managers receive its calls. Asynchronous
 * work is waited for by polling with await, which idles the main looper between checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.MediaStore;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Notifications and their channels, a download's progress notification and its install step, a
 * file saved through MediaStore, the installs of ad-downloaded apps and the alarms. The system
 * services are looked up by hidden names: the tests' context answers them with the named service.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same manager the code under test reaches through answering(), so the shadow sees the
     * channels and notifications it creates.
     */
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    /**
     * Collects the ids handed to alarm callbacks in firing order, for the closing List.of(1, 2)
     * check.
     */
    private final List<Object> answers = new CopyOnWriteArrayList<>();

    @Test
    public void notificationsGoToTheirChannelsWhileTheChannelsAreOn() {
        // An empty service name resolves to the notification manager here, so the helper singleton
        // built from this context posts through it.
        Context context = answering(Context.NOTIFICATION_SERVICE);
        NotificationHelper2 notify = NotificationHelper2.getInstance(context);
        ChannelConfig news = new ChannelConfig("news", "News");
        notify.createChannel(news);
        assertEquals("News", notifications.getNotificationChannel("news").getName());
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);

        // Given a title and text and no extra strings, the notification uses the plain layout, and
        // auto-cancel is its only flag.
        notify.showNotification(context, news, 7, open, "Daily idiom", "Solve it", null, null, 3, null, "");
        Notification plain = shadowOf(notifications).getNotification(7);
        assertEquals("Daily idiom", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("news", plain.getChannelId());
        assertEquals(Notification.FLAG_AUTO_CANCEL, plain.flags);
        // With an empty title and text but the two extra strings set, the notification gets a
        // contentView; only its presence is checked.
        notify.showNotification(context, news, 8, open, "", "", "Hello", "Solve it", 2, null, "");
        assertNotNull("the custom layout", shadowOf(notifications).getNotification(8).contentView);

        assertTrue(NotificationHelper.isChannelEnabled(context, "news"));
        // A channel at IMPORTANCE_NONE counts as disabled even while the app's notifications are
        // on.
        notifications.createNotificationChannel(new NotificationChannel("muted", "Muted", NotificationManager.IMPORTANCE_NONE));
        assertFalse(NotificationHelper.isChannelEnabled(context, "muted"));
        // Once the app's notifications are off, the channel check fails even for the news channel,
        // and so does the overall check.
        shadowOf(notifications).setNotificationsEnabled(false);
        assertFalse(NotificationHelper.isChannelEnabled(context, "news"));
        assertFalse(NotificationSettingsHelper.areNotificationsEnabled2(app));
        // Only checks that some activity start was recorded, not which one.
        NotificationHelper.openNotificationSettings(app);
        assertNotNull("the settings screen", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDownloadShowsItsProgressAndItsInstallStopsAtTheHiddenFileProvider() throws Exception {
        // NotifyingScreen answers an empty service name with the notification manager, so the
        // progress factory posts through this screen.
        Activity screen = Robolectric.buildActivity(NotifyingScreen.class).setup().get();
        File apk = new File(app.getCacheDir(), "update.apk");
        assertTrue(apk.createNewFile());
        CacheKey key = new CacheKey();
        DownloadHelper download = new DownloadHelper(key, apk, null, new NotificationInstallCreator());

        DownloadProgressListener progress = new ProgressNotificationFactory().bind(download).createProgressListener(key, screen);
        // Creating the listener already posts one progress notification, before any progress is
        // reported.
        assertEquals(1, shadowOf(notifications).size());
        // Reporting 50 of 100 stores 50 as EXTRA_PROGRESS.
        progress.onProgress(50, 100);
        assertEquals(50, shadowOf(notifications).getAllNotifications().get(0).extras.getInt(Notification.EXTRA_PROGRESS));
        // the installer's file provider authority is the package name and a hidden suffix
        assertThrows(IllegalArgumentException.class, () -> progress.onFinished(apk));
        // Although onFinished threw, the progress notification has already been removed.
        assertEquals(0, shadowOf(notifications).size());
        // Installing a file that does not exist must return without throwing; nothing else is
        // asserted.
        new NotificationInstallCreator().install(app, new File(app.getCacheDir(), "gone.apk"));
    }

    @Test
    public void aDownloadIsSavedThroughMediaStore() {
        // No context is passed, so the insert goes through the application's content resolver,
        // whose shadow records the statement.
        MediaStoreHelper.insertDownload("idioms.txt", "/sdcard/Download/idioms.txt", "Download/", "text/plain");
        ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("the values' hidden keys are one", "text/plain", insert.getContentValues().getAsString(""));
    }

    @Test
    public void anAdDownloadedAppIsTrackedUntilItIsInstalled() throws Exception {
        assertTrue(InstallChecker.isAllowed());
        MediaItem2 ad = new MediaItem2();
        ad.setDescription2("com.example.game");
        // Adding the wrapped ad makes the cache write the package name into the MMKV store, which
        // the polling await waits for.
        AppStateCache.getInstance().addApp(KeyedRequest.create(ad));
        MMKV store = MmkvStore.openStore("");
        await(() -> String.valueOf(store.decodeString("")).contains("com.example.game"));

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // Once the package manager lists the package, syncIfEnabled drops it from the stored
        // entry, again waited for by polling.
        shadowOf(app.getPackageManager()).installPackage(game);
        AppStateCache.getInstance().syncIfEnabled();
        await(() -> !String.valueOf(store.decodeString("")).contains("com.example.game"));
    }

    @Test
    public void alarmsFireTheirCallbackOnceOrAgain() throws Exception {
        // The scheduler gets the alarm manager for an empty service name; the action string is the
        // test's own.
        AlarmScheduler alarms = new AlarmScheduler(answering(Context.ALARM_SERVICE), "unnamed.test.ALARM");
        ShadowAlarmManager manager = shadowOf(app.getSystemService(AlarmManager.class));
        // Alarm 1 is due 60000 ms ahead; firing it hands 1 to the callback and clears the one-off
        // alarm.
        alarms.setAlarm(1, 60000, true, answers::add);
        assertTrue(alarms.hasAlarm(1));
        fire(manager.getNextScheduledAlarm());
        assertEquals(List.of(1), answers);
        assertFalse("a one-off alarm is done", alarms.hasAlarm(1));

        // Repeating alarm 2 is first due after 1000 ms and then every 5000 ms; after firing it is
        // scheduled again.
        alarms.setRepeatingAlarm(2, 1000, 5000, true, answers::add);
        fire(manager.getNextScheduledAlarm());
        assertTrue("a repeating alarm is set again", alarms.hasAlarm(2));
        assertNotNull(manager.getNextScheduledAlarm());
        alarms.cancelAlarm(2);
        assertFalse(alarms.hasAlarm(2));
        alarms.setAlarm(4, 60000, true, answers::add);
        // cancelAll clears alarm 4 without firing it, leaving the manager with no scheduled alarm.
        alarms.cancelAll();
        assertFalse(alarms.hasAlarm(4));
        assertNull(manager.getNextScheduledAlarm());
        // Only the two fired alarms reached the callback; the cancelled alarm 4 never did.
        assertEquals(List.of(1, 2), answers);
        // A zero delay with a null callback is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> alarms.setAlarm(3, 0, true, null));
    }

    /** The app's context, where the hidden service name gives the named service. */
    private Context answering(String service) {
        return new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Any non-empty name passes through to the application unchanged.
                return super.getSystemService(name.isEmpty() ? service : name);
            }
        };
    }

    /** A screen whose hidden service name gives the notification manager. */
    public static class NotifyingScreen extends Activity {
        @Override
        public Object getSystemService(String name) {
            return super.getSystemService(name.isEmpty() ? NOTIFICATION_SERVICE : name);
        }
    }

    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // Sends the alarm's PendingIntent, then idles the main looper so the work it triggers runs
        // before the next assertion.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 rounds of 10 ms, about three seconds, idling the main looper each
        // round so main-thread posts run; the final assertion fails the test if the condition
        // never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
