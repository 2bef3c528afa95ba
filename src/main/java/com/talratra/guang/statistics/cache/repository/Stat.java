package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached statistics event, a row of the Room table {@code Stat} kept until it is uploaded.
 */
@Entity
public class Stat {

    /** Auto-generated row id. */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /** Unique id of this event, used to delete it once it has been taken for upload. */
    public String sessionId;

    /** Event name. */
    public String eventName;

    /** Event properties as a JSON string. */
    public String content;

    /** Server time when the event was cached. */
    public long statCacheTime;

    /** Whether the event has been taken into an upload batch. */
    public boolean uploadEnable;

    /** Whether the upload of the event succeeded. */
    public boolean uploadSuccess;

    @NonNull
    @Override
    public String toString() {
        return "Stat{id=" + id
                + ", sessionId='" + sessionId + '\''
                + ", eventName='" + eventName + '\''
                + ", content='" + content + '\''
                + ", statCacheTime=" + statCacheTime
                + ", uploadEnable=" + uploadEnable
                + ", uploadSuccess=" + uploadSuccess
                + '}';
    }
}
