/*
 * A JUnit rule that registers one event listener on both of the app's request queues before each
 * test and removes it after, so queued collects every request added while the test runs. await
 * polls a list of answers until one arrives or 20 seconds pass.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records the requests queued on the app's request queues during a test; waits for answers. */
public class QueuedRequests extends ExternalResource {

    final List<Request<?>> queued = new CopyOnWriteArrayList<>();
    private final RequestQueue.RequestEventListener recorder = (request, event) -> {
        // Only REQUEST_QUEUED events are kept; every other event is ignored.
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request);
    };

    @Override
    protected void before() {
        RequestQueueHolder.getCachedRequestQueue(RuntimeEnvironment.getApplication()).addRequestEventListener(recorder);
        RequestQueueHolder.getRequestQueue(RuntimeEnvironment.getApplication()).addRequestEventListener(recorder);
    }

    @Override
    protected void after() {
        RequestQueueHolder.getCachedRequestQueue(RuntimeEnvironment.getApplication()).removeRequestEventListener(recorder);
        RequestQueueHolder.getRequestQueue(RuntimeEnvironment.getApplication()).removeRequestEventListener(recorder);
    }

    /** The first answer in the list, once one came: Volley answers on its threads through the main looper. */
    static <T> T await(List<T> list) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (list.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs responses posted just before the loop ended; the first entry is
        // returned, not the newest.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("nothing came", list.isEmpty());
        return list.get(0);
    }
}
