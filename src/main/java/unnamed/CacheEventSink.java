/*
 * Declares a sink, keyed by module, type and source, that returns a status, saves a record or
 * records an event.
 */
package unnamed;

public interface CacheEventSink {

    int queryStatus(String module, String type, String source, boolean override, boolean isWarning);

    void saveRecord(String module, String type, String source, int id, String resultId);

    void recordEvent(String module, String type, String source);

    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
