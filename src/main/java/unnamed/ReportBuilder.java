/*
 * Installs itself as the default uncaught-exception handler. On a crash it writes a text report
 * and posts it as a notification whose tap opens the report Uri, then passes the crash to the
 * handler it replaced. The setters should run before any crash. start and cancel swap the handler
 * in and out and keep the previous one for chaining.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash reporter set up by ReportManager: once started it catches uncaught exceptions, builds a report
 * (stack trace plus extras) and offers it, as the mode says, to be sent to the report Uri.
 */
public final class ReportBuilder implements Thread.UncaughtExceptionHandler {

    /**
     * The channel name doubles as the notification title.
     */
    private static final String CHANNEL_ID = "crash_report";
    private static final String CHANNEL_NAME = "Crash report";
    /**
     * A fixed id, so a newer crash notification replaces the older one instead of stacking.
     */
    private static final int NOTIFICATION_ID = 0x0C4A5;

    private static volatile ReportBuilder instance;

    private Uri uri;
    /**
     * Only NOTIFICATION produces anything; with any other mode the report is built and then
     * dropped.
     */
    private ReportingInteractionMode mode = ReportingInteractionMode.NOTIFICATION;
    /**
     * Never null, because buildReport iterates it and deliver copies it into the intent; setExtras
     * swaps null for an empty Bundle.
     */
    private Bundle extras = new Bundle();
    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean started;

    private ReportBuilder() {
    }

    /** The one reporter of the process. */
    public static ReportBuilder create() {
        if (instance == null) {
            synchronized (ReportBuilder.class) {
                if (instance == null) {
                    instance = new ReportBuilder();
                }
            }
        }
        return instance;
    }

    /** Where reports are sent. */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /** How a report is brought to the user. */
    public void setMode(ReportingInteractionMode mode) {
        this.mode = mode;
    }

    /** Extra values added to every report. */
    public void setExtras(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Starts catching uncaught exceptions. */
    public synchronized void start() {
        // Repeated start calls do nothing, so previousHandler is never overwritten with this
        // instance, which would make the chain call itself.
        if (started) {
            return;
        }
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        started = true;
    }

    /** Stops catching uncaught exceptions and gives the previous handler back. */
    public synchronized void cancel() {
        if (!started) {
            return;
        }
        // Restores the previous handler only if this one is still the default; a handler installed
        // after start is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        previousHandler = null;
        started = false;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Report building and delivery are wrapped so that a failure there, even an Error, cannot
        // stop the crash from reaching the previous handler.
        try {
            deliver(String.valueOf(throwable), buildReport(thread, throwable));
        } catch (Throwable ignored) {
            // reporting must never hide the original crash
        }
        // Chaining keeps the platform's normal crash handling; when no previous handler was set,
        // nothing further runs.
        Thread.UncaughtExceptionHandler previous = previousHandler;
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    /**
     * Report layout: thread name, time in epoch milliseconds, and device. The package follows when
     * a context is set, then one line per extra and a blank line. The stack trace with its causes
     * comes last.
     */
    private String buildReport(Thread thread, Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        printer.println("thread: " + (thread != null ? thread.getName() : ""));
        printer.println("time: " + System.currentTimeMillis());
        printer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", sdk " + Build.VERSION.SDK_INT);
        if (context != null) {
            printer.println("package: " + context.getPackageName());
        }
        for (String key : extras.keySet()) {
            printer.println(key + ": " + extras.get(key));
        }
        printer.println();
        if (throwable != null) {
            throwable.printStackTrace(printer);
        }
        printer.flush();
        return writer.toString();
    }

    private void deliver(String summary, String report) {
        if (context == null || uri == null || mode != ReportingInteractionMode.NOTIFICATION) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtras(extras);
        intent.putExtra(Intent.EXTRA_TEXT, report);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23, and newer Android versions require a mutability flag
        // on every PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26. Creating one again with an existing id is
            // allowed, so this can run on every crash.
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(CHANNEL_NAME)
                .setContentText(summary)
                .setStyle(new Notification.BigTextStyle().bigText(report))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
