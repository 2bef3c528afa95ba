/*
 * Keeps the Application in a static field that setApplication fills, and also refreshes
 * LogConfig's storage paths from it; getContext then hands out the application context. Each
 * method times itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

  private static final AppContextHolder instance = new AppContextHolder();

  private static Application application;

  public static AppContextHolder getInstance() {
    return instance;
  }

  public static Application getApplication() {
    return application;
  }

  public static Context getContext() {
    long start = System.currentTimeMillis();
    // Calling getContext before setApplication throws IllegalStateException instead of returning
    // null.
    if (application == null) {
      IllegalStateException exception = new IllegalStateException(
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis() - start;
      if (endTime > 1706499798859L) {
        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      throw exception;
    }
    Context context = application.getApplicationContext();
    long endTime = System.currentTimeMillis() - start;
    if (endTime > 1706499798859L) {
      System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return context;
  }

  public static void setApplication(Application newApplication) {
    long start = System.currentTimeMillis();
    // Assigned before the storage-path refresh, so getApplication and getContext already return
    // the new Application while that refresh runs.
    application = newApplication;
    LogConfig.StoragePaths.refreshStoragePaths(newApplication);
    long endTime = System.currentTimeMillis() - start;
    if (endTime > 1706499798859L) {
      System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
