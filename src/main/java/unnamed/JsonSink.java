package unnamed;

import org.json.JSONObject;

/**
 * Receives a built JSON batch of statistics and sends it on (e.g. uploads it to the server).
 */
public interface JsonSink {

    /** Sends one JSON batch. */
    void sendReport(JSONObject payload);
}
