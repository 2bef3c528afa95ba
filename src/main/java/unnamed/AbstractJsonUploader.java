/*
 * Sends JSON reports over the network for subclasses that supply an endpoint URL, and routes
 * logged events through a DelayedEventReporter created with this instance. Calls to log and flush
 * go straight to that reporter. sendReport builds a request from createRequest, posts the report
 * to getEndpointUrl, and only writes debug output on success or failure. JSON that the request
 * builder delivers to its cache listener goes back to the same reporter through saveEvent, so the
 * reporter sits at both ends of the flow.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractJsonUploader extends NetworkHelper implements JsonSink, EventSink {
    /**
     * Created in the constructor with a reference to this instance and never reassigned, so every
     * log, flush and cache callback reaches the same reporter.
     */
    private final DelayedEventReporter uploader;

    public AbstractJsonUploader(Context context) {
        super(context);
        this.uploader = new DelayedEventReporter(this);
    }

    /**
     * Static accessor that lets the anonymous cache listener in createRequest reach the private
     * reporter of its enclosing instance. It returns the existing field and never creates a new
     * reporter.
     */
    public static DelayedEventReporter getUploader(AbstractJsonUploader owner) {
        long objStart = System.currentTimeMillis();
        DelayedEventReporter val = owner.uploader;
        long objEnd = System.currentTimeMillis();

        if ((objEnd - objStart) > 1706499798781L) {
            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


        return val;
    }

    /**
     * Returns a fixed string decoded from two byte arrays. It is decoded anew on each call, and
     * the result is not cached.
     */
    @Override
    public final String getKey() {
        long objStart = System.currentTimeMillis();
        String val = StringDecoder.decode(new byte[]{}, new byte[]{});


        long objEnd = System.currentTimeMillis();

        if ((objEnd - objStart) > 1706499798781L) {
            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


        return val;
    }

    /**
     * Final, so subclasses cannot bypass the reporter. The named report goes to
     * DelayedEventReporter.log, and this class does nothing else with it.
     */
    @Override
    public final void log(String name, JSONObject report) {
        long objStart = System.currentTimeMillis();
        uploader.log(name, report);
        long objEnd = System.currentTimeMillis();

        if ((objEnd - objStart) > 1706499798781L) {
            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


    }

    /**
     * Fire-and-forget: the chain builds one request, posts the report to the subclass endpoint and
     * returns without waiting. Callers get no success signal, and the two listeners below only
     * write debug logs.
     */
    @Override
    public void sendReport(JSONObject report) {
        long objStart = System.currentTimeMillis();
        // Going through createRequest means this request also carries the cache listener that
        // feeds received JSON back to the reporter.
        createRequest()
                .setUrl(getEndpointUrl())
                .setJsonBody(report)
                .setTimeout(1)
                .setResponseListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long objStart = System.currentTimeMillis();
                        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long objEnd = System.currentTimeMillis();

                        if ((objEnd - objStart) > 1706499798780L) {
                            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }


                    }
                })
                .setErrorCallback(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long objStart = System.currentTimeMillis();
                        // error.getMessage() can be null, in which case the string concatenation
                        // appends the text "null" instead of failing.
                        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long objEnd = System.currentTimeMillis();

                        if ((objEnd - objStart) > 1706499798780L) {
                            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }


                    }
                })
                .build()
                .sendPlain();
        long objEnd = System.currentTimeMillis();

        if ((objEnd - objStart) > 1706499798781L) {
            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


    }

    /**
     * Only delegates to the reporter, because this class keeps no queue of its own to flush.
     */
    @Override
    public void flush() {
        long objStart = System.currentTimeMillis();
        uploader.flush();
        long objEnd = System.currentTimeMillis();

        if ((objEnd - objStart) > 1706499798781L) {
            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


    }

    /**
     * Supplied by each subclass and read on each sendReport call, so a subclass may return a
     * different URL over time.
     */
    public abstract String getEndpointUrl();

    /**
     * Final builder factory. It starts from the helper's context and attaches a cache listener
     * that passes each JSON object it receives to the reporter's saveEvent. Callers then add the
     * URL, body and callbacks before build.
     */
    public final CachedJsonRequest2.Builder createRequest() {
        long objStart = System.currentTimeMillis();
        CachedJsonRequest2.Builder val = new CachedJsonRequest2.Builder(context).setCacheListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long objStart = System.currentTimeMillis();
                AbstractJsonUploader.getUploader(AbstractJsonUploader.this).saveEvent(response);
                long objEnd = System.currentTimeMillis();

                if ((objEnd - objStart) > 1706499798781L) {
                    System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }


            }
        });


        long objEnd = System.currentTimeMillis();

        if ((objEnd - objStart) > 1706499798781L) {
            System.out.println((objEnd - objStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


        return val;
    }
}
