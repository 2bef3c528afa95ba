package unnamed;

/**
 * One entry of the recent-items list that RecentItemStore keeps in MMKV as fastjson.
 */
public class RecentItem {

    private String id;
    private String title;
    /** When the item was added, in milliseconds. */
    private long time;

    public RecentItem() {
    }

    public RecentItem(String id, String title, long time) {
        this.id = id;
        this.title = title;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
