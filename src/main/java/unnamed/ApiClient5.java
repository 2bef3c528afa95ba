/*
 * Wraps one shared GlobalConfigClient in a lazily created singleton and adapts its two request
 * styles to ResultCallback4<AdConfig2>. fetchData parses the raw response with fastjson before
 * handing it on, while fetchRaw forwards the client's success value unchanged. Both turn failures
 * into onError with the exception's message. Every method body and listener is wrapped in a timer
 * that prints the elapsed milliseconds only past a fixed limit, and the timer never changes a
 * result.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ApiClient5 {
    private static final String EMPTY = "";

    private final GlobalConfigClient queue;
    /**
     * Volatile so that the double-checked test in getInstance sees a fully constructed instance
     * when another thread published it.
     */
    private static volatile ApiClient5 instance;

    private ApiClient5(Context ctx) {
        // Only the application context is kept, so the singleton does not hold on to whichever
        // Activity called first.
        final Context app = ctx.getApplicationContext();
        queue = new GlobalConfigClient(app);
    }

    /**
     * Only the first call's context is used to build the client; contexts passed on later calls
     * are ignored.
     */
    public static ApiClient5 getInstance(Context ctx) {
        final long _starttime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ApiClient5.class) {
                    if (instance == null) {
                        instance = new ApiClient5(ctx);
                    }
                }
            }
            return instance;
        }finally{
// Prints the elapsed time with a decoded suffix only when it exceeds the fixed limit; the returned
// instance is unaffected.
final long _endtime = System.currentTimeMillis();if( _endtime-_starttime > 1706499799408L)System.out.println((_endtime-_starttime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public void fetchData(final ResultCallback4<AdConfig2> callback) {
        final long _starttime = System.currentTimeMillis();
        try {
            queue.postStatistics(
                    object -> {
                        final long _starttime2 = System.currentTimeMillis();
                        try {
                            // The response's string form is parsed into AdConfig2; a parse
                            // exception thrown here is not routed to onError, so the callback then
                            // gets neither call.
                            final AdConfig2 cfg = JSON.parseObject(object.toString(), AdConfig2.class);
                            callback.onSuccess(cfg);
                        }finally{
final long _endtime2 = System.currentTimeMillis();if( _endtime2-_starttime2 > 1706499799408L)System.out.println((_endtime2-_starttime2)+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                    },
                    e -> {
                        final long _starttime2 = System.currentTimeMillis();
                        try {
                            // getMessage may return null, so onError must accept a null message.
                            callback.onError(e.getMessage());
                        }finally{
final long _endtime2 = System.currentTimeMillis();if( _endtime2-_starttime2 > 1706499799408L)System.out.println((_endtime2-_starttime2)+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                    }
            );
        }finally{
final long _endtime = System.currentTimeMillis();if( _endtime-_starttime > 1706499799408L)System.out.println((_endtime-_starttime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public void fetchRaw(final ResultCallback4<AdConfig2> callback) {
        final long _starttime = System.currentTimeMillis();
        try {
            // The method reference passes the client's success value straight to onSuccess without
            // any parsing, unlike fetchData.
            queue.requestGlobalConfig(
                    callback::onSuccess,
                    volleyError -> {
                        final long _starttime3 = System.currentTimeMillis();
                        try {
                            callback.onError(volleyError.getMessage());
                        }finally{
final long _endtime3 = System.currentTimeMillis();if( _endtime3-_starttime3 > 1706499799408L)System.out.println((_endtime3-_starttime3)+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                    }
            );
        }finally{
final long _endtime = System.currentTimeMillis();if( _endtime-_starttime > 1706499799408L)System.out.println((_endtime-_starttime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }
}
