package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportHelper extends NetworkHelper {

    public ReportHelper(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String response = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        // elapsed-time check; the threshold is far beyond any realistic duration
        if (duration > 1706499799615L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /** Logs how a black-box lookup ended: whether one was found, its source (-1 when unknown) and the time since init. */
    public static void logDetails(boolean found, int source, long elapsedMillis) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebug(BLACK_BOX_TAG, "black box found=" + found + " source=" + source + " elapsed=" + elapsedMillis + "ms");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799604L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Logs the first black-box delivery once: whether it was found, the time since init and the source that delivered it. */
    public static void reportStatus(boolean found, long elapsedMillis, int source) {
        long startTime = System.currentTimeMillis();
        AppLog.logInfoSimple(BLACK_BOX_TAG, "black box status found=" + found + " elapsed=" + elapsedMillis + "ms source=" + source);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799604L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final String BLACK_BOX_TAG = "BlackBox";

    public void sendResult(int actionType, String details) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithAbstractKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), details);

            JsonObjectRequest2.newBuilder(context)
                    .setUrl(url)
                    .setParams(payload)
                    .setSuccessListener(response -> {

                        long callbackStart = System.currentTimeMillis();
                        long duration;
                        AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + actionType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + details
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdTrackReporter.reportStatusCode(actionType, details, false, true);
                        duration = System.currentTimeMillis() - callbackStart;
                        if (duration > 1706499799615L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {

                        long callbackStart = System.currentTimeMillis();
                        long duration;
                        AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        AdTrackReporter.reportStatusCode(actionType, details, false, false);
                        duration = System.currentTimeMillis() - callbackStart;
                        if (duration > 1706499799615L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setRetryCount(1)
                    .build2()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799615L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postDeviceInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithAbstractKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject payload = new JSONObject();

            String userAgent = DeviceInfo2.getWebUserAgent();
            String buildId = DeviceInfo2.getSystemUserAgent();
            if (!TextUtils.isEmpty(userAgent)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(buildId)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(buildId));
            }

            long firstInstallTime = DeviceInfo2.getFirstInstallTime(context);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isSecureSettingEnabled(context));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isAdbEnabled(context));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasActiveInterface());

            if (!TimingChecks.IdChecks.checkNumericRange()) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isSimCardReady());
            }

            if (!TimingChecks.IdChecks.matchesEitherId()) {
                String activeUrl = RemoteUrlManager.getInstance().getActiveUrl();
                if (!TextUtils.isEmpty(activeUrl)) {
                    JSONArray fallbackUrls = new JSONArray();
                    fallbackUrls.put(activeUrl);
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fallbackUrls);
                }
            }
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString());
            JsonObjectRequest2 request = JsonObjectRequest2.newBuilder(context)
                    .setUrl(url)
                    .setParams(payload)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .build2();
            request.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799615L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendStatus(int statusCode) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithAbstractKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);

            JsonObjectRequest2.newBuilder(context)
                    .setUrl(url)
                    .setParams(payload)
                    .setSuccessListener(response -> {

                        long callbackStart = System.currentTimeMillis();
                        long duration;
                        AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        duration = System.currentTimeMillis() - callbackStart;
                        if (duration > 1706499799615L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {

                        long callbackStart = System.currentTimeMillis();
                        long duration;
                        AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        duration = System.currentTimeMillis() - callbackStart;
                        if (duration > 1706499799615L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setRetryCount(1)
                    .build2()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799615L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithAbstractKey(String plainText) {
        long startTime = System.currentTimeMillis();
        String encrypted = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getServerUrl(), getKey(), plainText);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799615L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypted;
    }
}
