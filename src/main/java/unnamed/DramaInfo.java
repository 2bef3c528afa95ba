/*
 * Holds one drama series as a JSON-mapped record whose fields are bound by explicit @JSONField
 * names, plus a copy helper that restarts at episode 1 and a text form of the fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    /**
     * Values for status; a new instance starts at STATUS_UPDATING because status defaults to 0.
     */
    public static final int STATUS_UPDATING = 0;
    public static final int STATUS_FINISHED = 1;


    @JSONField(name = "id")
    public long dramaId;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "coverImage")
    public String coverImage;

    @JSONField(name = "status")
    public int status = 0;

    @JSONField(name = "total")
    public int totalEpisodes;

    /**
     * Episode numbering is 1-based, so a record parsed without a current key starts at episode 1.
     */
    @JSONField(name = "current")
    public int currentEpisode = 1; // 默认从第1集开始

    @JSONField(name = "type")
    public String dramaType;

    @JSONField(name = "desc")
    public String description;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Typed only as Object, so its content is not examined here, and copyOf carries it over
     * unchanged.
     */
    @JSONField(name = "csjDPDrama")
    public Object dramaData;

    /**
     * Copies each mapped field but sets currentEpisode to 1 whatever the source holds. dramaData
     * becomes the same reference in both objects, so a change made through one is seen through the
     * other. A null source throws NullPointerException.
     */
    public static DramaInfo copyOf(DramaInfo source) {
        DramaInfo copy = new DramaInfo();
        copy.dramaId = source.dramaId;
        copy.title = source.title;
        copy.coverImage = source.coverImage;
        copy.status = source.status;
        copy.totalEpisodes = source.totalEpisodes;
        copy.currentEpisode = 1; // 重置为第一集
        copy.dramaType = source.dramaType;
        copy.description = source.description;
        copy.scriptName = source.scriptName;
        copy.scriptAuthor = source.scriptAuthor;
        copy.dramaData = source.dramaData;
        return copy;
    }

    /**
     * Includes every field except dramaData, wraps string values in single quotes and ends with a
     * brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[0], new byte[0]) + dramaId +
                StringDecoder.decode(new byte[0], new byte[0]) + title + '\'' +
                StringDecoder.decode(new byte[0], new byte[0]) + coverImage + '\'' +
                StringDecoder.decode(new byte[0], new byte[0]) + status +
                StringDecoder.decode(new byte[0], new byte[0]) + totalEpisodes +
                StringDecoder.decode(new byte[0], new byte[0]) + currentEpisode +
                StringDecoder.decode(new byte[0], new byte[0]) + dramaType + '\'' +
                StringDecoder.decode(new byte[0], new byte[0]) + description + '\'' +
                StringDecoder.decode(new byte[0], new byte[0]) + scriptName + '\'' +
                StringDecoder.decode(new byte[0], new byte[0]) + scriptAuthor + '\'' +
                '}';
    }
}
