/*
 * Queues analytics events and sends one kind of network request, building on the request and
 * encryption helpers inherited from NetworkHelper. reportEventAsync posts a task to
 * BackgroundExecutor2, and that task runs reportEventInternal, which calls reportEvent, which
 * passes the event to the AutoFlushTracker instance for the stored context. fetchData builds its
 * URL with encryptSecondary, sends it through a request built by createRequestManager, and on
 * success only writes a log line. getKey supplies a string from StringDecoder to the parent class.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter2 extends NetworkHelper {

    public EventReporter2(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // The key is decoded again on every call and is never kept in a field, so each call that
        // asks for the key pays for the decode.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499798775L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public void fetchData(String data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The caller's data is never sent as given: encryptSecondary turns it into the URL. The
        // chain passes method 0 and a null body, and it registers only a success listener.
        createRequestManager()
                .setUrl(encryptSecondary(data))
                .setMethod(0)
                .setBody(null)
                .setSuccessListener(resp -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // The success listener ignores the response object and writes a fixed decoded
                    // message with no slot id, so a caller learns nothing about the reply from
                    // this method.
                    AppLog.logInfoSimple(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1706499798775L) {
                        System.out.println(l1
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .sendPlain();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499798775L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEventAsync(String eventName, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the posted task calls reportEventInternal. This method does not log the event
        // itself, so the event may not be recorded by the time it returns.
        BackgroundExecutor2.post(() -> reportEventInternal(eventName, jsonObject));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499798775L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportEventInternal(String eventName, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs reportEvent on whatever thread BackgroundExecutor2 uses, with the same name and
        // parameters that were captured in the lambda.
        reportEvent(eventName, params);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499798775L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String eventName, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // The tracker comes from getInstance with the inherited context, so every call on one
        // instance goes to the tracker that getInstance returns for that context.
        AutoFlushTracker.getInstance(context).log(eventName, params);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706499798774L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
