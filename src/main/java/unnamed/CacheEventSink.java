package unnamed;

public interface CacheEventSink {

    int queryStatus(String title, String title2, String artist, boolean isPreview, boolean isLyric);

    void saveRecord(String content, String path, String tone, int duration, String imageUrl);

    void recordEvent(String title, String title2, String params);

    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
