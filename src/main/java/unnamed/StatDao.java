package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * Room DAO of the cached statistics table {@code Stat}; implemented by {@link StatDaoImpl}.
 */
@Dao
public interface StatDao {

    /** Number of cached stats. */
    @Query("SELECT COUNT(*) FROM Stat")
    int count();

    /** Deletes the stats with the given session ids (the ids of events taken for upload). */
    @Query("DELETE FROM Stat WHERE sessionId IN (:sessionId)")
    void deleteByIds(List<String> sessionId);

    /** All cached stats. */
    @Query("SELECT * FROM Stat")
    List<Stat> getAll();

    /** Deletes every cached stat. */
    @Query("DELETE FROM Stat")
    void deleteAll();

    /** Caches one stat. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stat stat);

    /** Caches several stats. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Stat> stats);

    /** Deletes the stats with the given row ids. */
    @Query("DELETE FROM Stat WHERE id IN (:ids)")
    void deleteStatsByIds(List<String> ids);

    /** Deletes the stats whose upload already succeeded. */
    @Query("DELETE FROM Stat WHERE uploadSuccess = 1")
    void clearAll();
}
