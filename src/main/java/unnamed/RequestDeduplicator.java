package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduplicator {

    private static volatile RequestDeduplicator instance;
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final List<String> inFlight = new CopyOnWriteArrayList<>();

    /**
     * 获取RequestDeduplicator的单例实例
     *
     * @return 单例实例
     */
    public static RequestDeduplicator getInstance() {
        if (instance == null) {
            synchronized (RequestDeduplicator.class) {
                if (instance == null) {
                    instance = new RequestDeduplicator();
                }
            }
        }
        return instance;
    }

    private RequestDeduplicator() {
    }

    private void onRequestFailed(MatchRecord mRecord, String requestId, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecord.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        inFlight.remove(requestId);
    }

    private void onRequestSucceeded(String requestId, MatchRecord mRecord, JSONObject response) {
        MMKV dataKeyStore = ProcessMmkvHelper.getMmkv(STORE_KEY);
        if(null != dataKeyStore) {
            dataKeyStore.encode(requestId, true);
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecord.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        inFlight.remove(requestId);
    }

    /**
     * 提交一个请求；已成功处理过或正在等待响应的请求会被跳过
     * @param mRecord 请求记录对象
     */
    public void submit(MatchRecord mRecord) {
        String requestId = mRecord.owner + mRecord.testName;

        try {
            MMKV dataKeyStore = ProcessMmkvHelper.getMmkv(STORE_KEY);
            // 检查请求是否已经在数据存储中被标记为成功，如果是，则直接返回
            if(null != dataKeyStore && dataKeyStore.decodeBool(requestId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecord.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // 检查请求是否在等待响应（inFlight），如果是，则直接返回
            if (inFlight.contains(requestId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecord.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            inFlight.add(requestId);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecord.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            // 使用JsonPostClient发送请求，并设置成功和失败的回调
            JsonPostClient.getInstance().sendJsonRequest(mRecord,
                    response -> onRequestSucceeded(requestId, mRecord, response),
                    error -> onRequestFailed(mRecord, requestId, error));

        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecord.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            inFlight.remove(requestId);
        }
    }
}
