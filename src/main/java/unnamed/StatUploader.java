/*
 * Turns a batch of Stat records into one JSON payload and hands it to the JsonSink given at
 * construction. A null or empty batch, or a null payload from StatUtils, sends nothing.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 统计数据上传器
 */
public final class StatUploader {

    private final JsonSink storage;
    /**
     * Taken from elapsedRealtime, which counts from boot and ignores wall-clock changes; every
     * batch from this instance gets the same value.
     */
    private final long createdAt;

    public StatUploader(JsonSink jsonSink) {
        storage = jsonSink;
        createdAt = SystemClock.elapsedRealtime();
    }

    public void upload(List<Stat> stats) {
        long startTime = System.currentTimeMillis();
        if (stats == null || stats.isEmpty()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499798780L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // createdAt goes with every batch, so all uploads from one instance share a single
        // reference time.
        JSONObject resultJson = StatUtils.buildUploadPayload(stats, createdAt);
        if (resultJson != null) {
            storage.sendReport(resultJson);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499798780L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499798780L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
