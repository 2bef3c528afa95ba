/*
 * Runnable that, when run with a non-negative delay, builds a JSON object holding the delay and
 * the type code, logs both values and hands the object to the EventTracker singleton. Both fields
 * are fixed at construction, so an instance always reports the same pair. A JSONException while
 * filling the object is printed, and the log and tracking calls after it are then skipped.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    private final long delayMillis;
    private final int typeCode;

    public ReportTask(long delayMillis, int typeCode) {
        this.delayMillis = delayMillis;
        this.typeCode = typeCode;
    }

    private void sendReport() {
        long t = System.currentTimeMillis();
        // 构造上报参数
        JSONObject props = new JSONObject();
        try {
            // Keys come from StringDecoder; the delay is stored as a long and the type code as an
            // int.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), delayMillis);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeCode);
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeCode);
            EventTracker.getInstance().trackWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Elapsed time of the report is printed only when it exceeds the fixed threshold constant.
        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799603L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        // run times itself the same way as sendReport, so a report can produce two prints.
        long t = System.currentTimeMillis();
        // 仅当 delayMillis 非负时才上报
        if (delayMillis >= 0) {
            sendReport();
        }

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799603L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
