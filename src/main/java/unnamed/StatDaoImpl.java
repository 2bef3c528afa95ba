/*
 * Stores and reads Stat rows through Room. An insertion adapter binds each entity's seven fields
 * to a compiled insert statement. Two shared statements hold fixed queries that take no arguments,
 * and the other methods build, bind and run their SQL directly on the wrapped RoomDatabase. Each
 * write runs in its own transaction, which commits only if its statement finishes without
 * throwing. Reads open a cursor, map its rows and close it in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements StatDao. The database is passed in once, and every field below depends on it, so one
 * instance serves one database.
 */
public final class StatDaoImpl implements StatDao {
  /**
   * Every method goes through this database for transactions, statement compilation and cursor
   * queries.
   */
  private final RoomDatabase __db;

  /**
   * Handles both insert and insertAll. Room compiles its statement and reuses it, calling bind for
   * each entity before each execution.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Used only by deleteAll. Room compiles it lazily from createQuery and reuses it while no other
   * caller holds it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used only by clearAll, with the same acquire and release lifecycle as the deleteAll statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public StatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Room calls createQuery when it first needs the compiled statement. It then calls bind for
    // each entity, filling parameters 1 to 7 in the column order of that query.
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        long entryTime = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[] { 7, 70, 76, 111, 122, 55, -105, 45, 124, 94, -8, -23, -26, -53, -47, 63, -20, -118, 0, -108, 35, -65, 4, 60, 25, 48, 95, -51, -85, 18, -67, -56, 16, -25, 102, -88, 19, -80, -59, 97, 1, -55, -3, -88, 118, -38, -98, 82, 21, 8, 83, -126, 96, 35, 24, -41, 87, 34, 65, 67, -71, -121 }, new byte[] { 98, 45, 13, -90, 71, 30, -73, 63 });
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1706499798784L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

        return ret;
      }

      // Delegates to bindValues, so the binding order lives in one place.
      @Override
      public void bind(SupportSQLiteStatement statement, Stat value) {
        long entryTime = System.currentTimeMillis();
        bindValues(statement, value);
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1706499798784L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

      }

      // Parameter positions start at 1, as SQLite requires. If a field is added or reordered, both
      // this method and the insert query must change together.
      public void bindValues(SupportSQLiteStatement statement, Stat entity) {
        long entryTime = System.currentTimeMillis();
      statement.bindLong(1, entity.id);
      // The three string fields are bound as SQL NULL when null, so nulls are stored as NULL
      // rather than causing a bind failure.
      if (entity.sessionId == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.sessionId);
      }
      if (entity.eventName == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.eventName);
      }
      if (entity.content == null) {
        statement.bindNull(4);
      } else {
        statement.bindString(4, entity.content);
      }
      // statCacheTime is bound as a long without conversion.
      statement.bindLong(5, entity.statCacheTime);
      // Booleans are stored as integers, true as 1 and false as 0. getAll reads them back as any
      // nonzero value meaning true.
      final int _tmp = entity.uploadEnable ? 1 : 0;
      statement.bindLong(6, _tmp);
      final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
      statement.bindLong(7, _tmp_1);
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1706499798784L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

      }
    };
    // The query takes no arguments, so one compiled copy can be shared across deleteAll calls with
    // no rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long entryTime = System.currentTimeMillis();
        String ret0 = StringDecoder.decode(new byte[] { 101, 23, -111, -81, 118, -108, 84, 40 }, new byte[] { 6, 126, -27, -61, 7, -18, 51, 65 });
        String ret = StringDecoder.decode(new byte[] { -19, 68, -46, -42, 61, -61, -51, 119, -43, 88, -3, 113, -121, -28, 6, -38, -111, -109, 41, 40, -75, 51, 57, -107 }, new byte[] { 69, 116, 58, 120, -69, 30, -63, -52 });
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1706499798785L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

        return ret;
      }
    };
    // Also argument-free, so clearAll can reuse one compiled copy across calls.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long entryTime = System.currentTimeMillis();
        String ret0 = StringDecoder.decode(new byte[] { -86, 81, -11, -102, -27, -9, 21, 121 }, new byte[] { -52, 45, -102, -7, -102, -114, 123, 23 });
        String ret = StringDecoder.decode(new byte[] { -14, 18, 59, 44, -107, 51, -113, -52, -127, 42, 117, 60, -3, 50, -76, 50 }, new byte[] { -83, 99, 85, 77, -91, 95, -40, -87 });
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1706499798785L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

        return ret;
      }
    };
  }

  /**
   * Returns the library's immutable empty list through a raw List. Callers must not add to it.
   */
  public static List<Class<?>> emptyClassList() {
    long entryTime = System.currentTimeMillis();
    List ret = Collections.emptyList();
    long exitTime = System.currentTimeMillis();
    if (exitTime - entryTime > 1706499798786L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

    return ret;
  }

  /**
   * Reads the first column of the first result row as an int. An empty result gives 0 instead of
   * throwing.
   */
  @Override
  public int count() {
    long entryTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[] {}, new byte[] {});
    String _sql = StringDecoder.decode(new byte[] { 33, 36, 114, -111, -15, -58, -25 }, new byte[] { 77, 6, 7, -63, -108, -80, -111, 98 });
    // The query is acquired with 0 arguments, since nothing is bound. It is released in the
    // finally block so the pooled query object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if this blocking call is made while a suspending Room transaction is active,
    // instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor into memory, and null means the query has no
    // cancellation signal. The cursor is therefore live and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long exitTime = System.currentTimeMillis();
      if (exitTime - entryTime > 1706499798786L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

    }
  }

  /**
   * Builds SQL whose placeholder count matches the list size, binds each item in order, then runs
   * the statement in a transaction. The list must not be null, since size() is called on it.
   */
  @Override
  public void deleteByIds(final List<String> sessionId) {
    long entryTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[] { -89, 55, -60, 33, 84, 82, -106, 103, 118, -7, -30, -40, -23, -74, 123, -11, 89, 80, 58, -11, -36, 9, -94, 65 }, new byte[] { 115, 83, 65, 75, 57, 2, -18, -97 }));
    // Adds one comma-separated placeholder per element. For example, a list of 3 adds three
    // question marks. An empty list adds none and binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, sessionId.size());
    _stringBuilder.append(StringDecoder.decode(new byte[] { 109, 78, 30, -24, 27, 114, -114, -43 }, new byte[] { 108, 6, -94, 63, -24, 48, -40, 112 }));
    final String _sql = _stringBuilder.toString();
    // Compiled on every call rather than cached, because the SQL text changes with the list
    // length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : sessionId) {
      // Null list elements are bound as SQL NULL. Non-null elements are bound as strings at
      // positions 1, 2, 3 and onward.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound outside the transaction. Only its execution is inside,
    // so a binding error never opens a transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if execution did not throw. Without it, endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long exitTime = System.currentTimeMillis();
      if (exitTime - entryTime > 1706499798786L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

    }
  }

  /**
   * Maps every row of the query into a new Stat, in cursor order. A query that returns no rows
   * gives an empty list.
   */
  @Override
  public List<Stat> getAll() {
    long entryTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[] {}, new byte[] {});
    String _sql = StringDecoder.decode(new byte[] { -24, 56, -58, -123, -102, -68, 84, -87, -60, 58, 87, -18, 8, -82, -47 }, new byte[] { -120, 78, 48, -63, -5, -57, 126, 58 });
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If a named column is missing
      // from the result, this throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { 60, 10 }, new byte[] { 95, 120, -102, 11, 68, 64, 82, -77 }));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { 21, 108, -65, 1, 16, 90, -67, 71, 36, 73, -94, -105, -28 }, new byte[] { 113, 48, -88, 104, 113, 47, -41, 34 }));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { -94, 43, -98, -91, 46, 28, 21, -67, -95, 26, -84, -90, 24, 30, 89 }, new byte[] { 76, 79, 116, 84, 115, -36, 126, 85 }));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { -4, -109, 5, -80, -88, 0, -38, 127, -62, -30, 125, -109, -95 }, new byte[] { -106, -1, 104, -64, -59, 114, -112, 29 }));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { -107, 69, -77, -46, -122, -37, -19, 44, -101, 91, -109, -76, -114, -40, -24, 1, -123, 76, -98, -54 }, new byte[] { -29, 53, -42, -69, -52, -66, -97, 86 }));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { -57, -4, -17, 33, 100, -63, 68, -60, -33, -55, -23, 57, 120, -105, 13 }, new byte[] { -77, -105, -107, 80, 27, -93, 46, -83 }));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] { 22, 54, -118, 93, -63, 15, 10, 85, 51, 25, -95, 16, -84, 25, 28 }, new byte[] { 115, 122, -27, 50, -98, 98, 102, 53 }));
      // Sized to the cursor's row count, so adding the rows never resizes the list.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        // The id is read as an int, while bindValues writes it with bindLong.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero stored value becomes true. For example, 1 gives true and 0 gives false.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are released even if mapping a row throws partway through.
      _cursor.close();
      _statement.release();
      long exitTime = System.currentTimeMillis();
      if (exitTime - entryTime > 1706499798786L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

    }
  }

  /**
   * Runs the shared statement inside a transaction and returns nothing, so the number of changed
   * rows is dropped.
   */
  @Override
  public void deleteAll() {
    long entryTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Borrows the cached compiled statement. It must be returned in the finally block, or later
    // calls compile a fresh copy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned after the transaction ends, so the statement is free again whether execution
      // succeeded or threw.
      __preparedStmtOfDeleteAll.release(_stmt);
      long exitTime = System.currentTimeMillis();
      if (exitTime - entryTime > 1706499798785L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

    }
  }

  /**
   * Inserts one entity through the adapter, which binds it with bindValues, inside a transaction
   * of its own.
   */
  @Override
  public void insert(final Stat stat) {
    long entryTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The generated row id is discarded because this method returns void.
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long exitTime = System.currentTimeMillis();
      if (exitTime - entryTime > 1706499798785L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

    }
  }

  /**
   * The whole list is inserted in one transaction. If any row fails, endTransaction rolls back
   * every row added by this call.
   */
  @Override
  public void insertAll(final List<Stat> stats) {
    long entryTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement, rebinding it for each entity in list order.
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long exitTime = System.currentTimeMillis();
      if (exitTime - entryTime > 1706499798785L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

    }
  }

  /**
   * Follows the same build, bind and execute path as deleteByIds, but with its own SQL prefix and
   * suffix around the placeholders. The list must not be null.
   */
  @Override
  public void deleteStatsByIds(final List<String> ids) {
    long entryTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[] { -97, 99, -54, -76, 126, -24, -28, -37, -95, -91, -114, 22, -66 }, new byte[] { -16, -117, -60, -62, 9, 90, 61, 68 }));
    // The number of placeholders always equals ids.size(), which keeps it in step with the binding
    // loop below.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decode(new byte[] { -63, 68, -62, -82 }, new byte[] { -96, 1, 76, 41, -83, -32, 49, 40 }));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Binding starts at 1 and advances once per element, including null elements.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long exitTime = System.currentTimeMillis();
      if (exitTime - entryTime > 1706499798786L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

    }
  }

  /**
   * Same pattern as deleteAll, but it runs the second shared statement.
   */
  @Override
  public void clearAll() {
    long entryTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Borrowed from the shared statement for this call and returned in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the cached statement is returned even when execution
      // throws.
      __preparedStmtOfClearAll.release(_stmt);
      long exitTime = System.currentTimeMillis();
      if (exitTime - entryTime > 1706499798785L) {System.out.println(exitTime - entryTime + StringDecoder.decode(new byte[] { 1, -44 }, new byte[] { 64, 67, 12, -91, 20, 43, 49, -112 }));}

    }
  }
}
