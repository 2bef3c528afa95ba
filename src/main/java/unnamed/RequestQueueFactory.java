/*
 * Builds Volley request queues that send their HTTP traffic through OkHttp and cache responses on
 * disk under the app's cache directory. Two lazily created, synchronized singletons give a small
 * pool for light traffic and a larger pool for heavy traffic. Each queue is started before it is
 * returned, so callers can add requests at once.
 */
package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import com.android.volley.ExecutorDelivery;

import com.android.volley.toolbox.BasicNetwork;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueFactory {

    /**
     * Each field stays null until its getter first runs, and is then reused for the life of the
     * process.
     */
    private static RequestQueue lightQueue;
    private static RequestQueue heavyQueue;
    private static RequestQueue defaultQueue;

    private RequestQueueFactory() {

    }

    /**
     * Every call builds a new OkHttpClient and a new disk cache. Responses are delivered on
     * AsyncTask.SERIAL_EXECUTOR, one at a time in order, not on the main thread.
     */
    public static RequestQueue createQueue(Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();

        // 用 OkHttp 执行 Volley 的网络请求
        OkHttpStack okHttpStack = new OkHttpStack(okHttpClient);

        BasicNetwork network = new BasicNetwork(okHttpStack);

        DiskBasedCache diskCache = new DiskBasedCache(cacheDir);

        RequestQueue requestQueue = new RequestQueue(
                diskCache,
                network,
                threadPoolSize,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR)
        );

        // Starting the queue launches its cache and network dispatcher threads. Without this,
        // added requests would wait and never run.
        requestQueue.start();
        return requestQueue;
    }

    public static synchronized RequestQueue getLightQueue() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        if (lightQueue == null) {
            Application application = AppUtils4.getApplication();
            // The pool is cpuCount - 1, clamped to between 1 and 4. With 8 cores it is min(4, 7) =
            // 4; with 1 core it is max(1, 0) = 1.
            lightQueue = createQueue(application, Math.min(4, Math.max(1, cpuCount - 1)));
        }
        return lightQueue;
    }

    /**
     * The context is used only on the first call, when the queue is built; later calls ignore it.
     */
    public static synchronized RequestQueue getHeavyQueue(Context context) {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        if (heavyQueue == null) {
            // The pool is at least 6 threads. With 4 cores it is max(6, 3) = 6; with 16 cores it
            // is 15.
            heavyQueue = createQueue(context, Math.max(6, cpuCount - 1));
        }
        return heavyQueue;
    }

}
