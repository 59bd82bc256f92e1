/*
 * Stores and reads Stat records in a Room database, mapping each record to seven columns: id,
 * sessionId, eventName, content, statCacheTime and the two upload flags. Inserts go through an
 * insertion adapter that binds a Stat's fields by position, and reads walk a cursor to rebuild
 * Stat objects in the same field order. Every write method checks it is not inside a suspending
 * transaction, then runs its statement between beginTransaction and endTransaction, marking
 * success only after the statement returns. Fixed-text deletes reuse pooled shared statements,
 * while the list-based deletes compile a new statement per call because their placeholder count
 * varies.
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
 * Room data access object for Stat; all queries run synchronously on the calling thread against
 * the database passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  // Database used for every transaction, query and statement compilation in this class.
  private final RoomDatabase database;

  // Binds Stat fields into the insert statement; serves both insert and insertAll.
  private final EntityInsertionAdapter<Stat> insertionAdapter;

  // Pooled statement for cleanUp, acquired and released around each call so the compiled form is
  // reused.
  private final SharedSQLiteStatement cleanUpStatement;

  // Pooled statement for deleteAll, handled the same way as cleanUpStatement.
  private final SharedSQLiteStatement deleteAllStatement;

  // Builds the insertion adapter and both shared statements up front; each one compiles its SQL
  // lazily, on first use.
  public StatDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery(
) {
long __stTime = System.currentTimeMillis();
        String __r = StringDecoder.decode(new byte[] {},new byte[] {});
        long __edTime = System.currentTimeMillis();
        if (__edTime-__stTime > 1714467462362L) {
            System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return __r;
      }

      // Parameter positions 1 to 7 must line up with the column order of the insert query, and
      // getAll reads the same fields back. Nullable strings are bound as SQL NULL rather than as a
      // string. Booleans become integers, so uploadEnable true and uploadSuccess false bind 1 and
      // 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
long __stTime = System.currentTimeMillis();
        stmt.bindLong(1, value.id);
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventName);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.statCacheTime);
        final int _tmp = value.uploadEnable ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.uploadSuccess ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        long __edTime = System.currentTimeMillis();
        if (__edTime-__stTime > 1714467462362L) {
            System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
      }
    };
    this.cleanUpStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery(
) {
long __stTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {},new byte[] {});
        String __r = StringDecoder.decode(new byte[] {},new byte[] {});
        long __edTime = System.currentTimeMillis();
        if (__edTime-__stTime > 1714467462363L) {
            System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return __r;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery(
) {
long __stTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {},new byte[] {});
        String __r = StringDecoder.decode(new byte[] {},new byte[] {});
        long __edTime = System.currentTimeMillis();
        if (__edTime-__stTime > 1714467462363L) {
            System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return __r;
      }
    };
  }

  // Returns an immutable empty list, so callers cannot add to it.
  public static List<Class<?>> getEmptyClassList(){
long __stTime = System.currentTimeMillis();
    long __edTime = System.currentTimeMillis();
    if (__edTime-__stTime > 1714467462363L) {
        System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
    }
    return Collections.emptyList();
  }

  // Acquires the pooled statement before the transaction begins, and releases it in finally so the
  // statement returns to the pool even if the delete throws.
  @Override
  public void deleteAll() {
long __stTime = System.currentTimeMillis();
    // Throws if called from inside a suspending transaction, where this blocking call could cause
    // a deadlock.
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
      long __edTime = System.currentTimeMillis();
      if (__edTime-__stTime > 1714467462363L) {
          System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
      }
    }
  }

  // Builds one SQL placeholder per list element, so a list of 3 ids yields "?,?,?" between the two
  // fixed SQL fragments. An empty list adds no placeholders at all. The statement is compiled for
  // each call because its text depends on the list size.
  @Override
  public void deleteByIds(final List<String> ids) {
long __stTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[] {},new byte[] {}));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[] {},new byte[] {}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // SQLite parameter indexes start at 1, so the first id binds to index 1 and the nth to index
    // n.
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds SQL NULL, which no equality comparison in SQL matches.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding finishes before the transaction opens, so only the execution itself runs inside it.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long __edTime = System.currentTimeMillis();
      if (__edTime-__stTime > 1714467462363L) {
          System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
      }
    }
  }

  // Works the same way as deleteByIds: one placeholder per key, null keys bound as NULL, and a new
  // statement compiled on each call.
  @Override
  public void deleteByKeys(final List<String> keys) {
long __stTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[] {},new byte[] {}));
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[] {},new byte[] {}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long __edTime = System.currentTimeMillis();
      if (__edTime-__stTime > 1714467462363L) {
          System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
      }
    }
  }

  // The adapter binds and executes each list element in turn inside one transaction. If any row
  // throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
  @Override
  public void insertAll(final List<Stat> stats) {
long __stTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(stats);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long __edTime = System.currentTimeMillis();
      if (__edTime-__stTime > 1714467462363L) {
          System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
      }
    }
  }

  // Inserts a single record through the same adapter, wrapped in its own transaction.
  @Override
  public void insert(final Stat stat) {
long __stTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(stat);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long __edTime = System.currentTimeMillis();
      if (__edTime-__stTime > 1714467462363L) {
          System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
      }
    }
  }

  // Runs a query with no bind arguments and turns each row into a new Stat. The result holds an
  // empty list when the query returns no rows.
  @Override
  public List<Stat> getAll() {
long __stTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[] {},new byte[] {});
    final String _sql = StringDecoder.decode(new byte[] {},new byte[] {});
    // The query object comes from Room's shared pool and must be released in finally; the 0 means
    // there are no parameters to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // if a column is missing from the result set.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {},new byte[] {}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {},new byte[] {}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {},new byte[] {}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {},new byte[] {}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {},new byte[] {}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {},new byte[] {}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {},new byte[] {}));
      // The list is presized to the cursor's row count to avoid growing it during the loop.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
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
        // Any nonzero stored value reads as true, so a stored 2 still maps to uploadEnable true.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when reading a column throws.
      _cursor.close();
      _statement.release();
      long __edTime = System.currentTimeMillis();
      if (__edTime-__stTime > 1714467462363L) {
          System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
      }
    }
  }

  // Returns the integer in the first column of the first row, or 0 if the query yields no rows.
  @Override
  public int count() {
long __stTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[] {},new byte[] {});
    final String _sql = StringDecoder.decode(new byte[] {},new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      long __edTime = System.currentTimeMillis();
      if (__edTime-__stTime > 1714467462363L) {
          System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
      }
    }
  }

  // Same acquire, transaction and release pattern as deleteAll, but using cleanUpStatement.
  @Override
  public void cleanUp() {
long __stTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = cleanUpStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      cleanUpStatement.release(_stmt);
      long __edTime = System.currentTimeMillis();
      if (__edTime-__stTime > 1714467462363L) {
          System.out.println((__edTime-__stTime) + StringDecoder.decode(new byte[] {},new byte[] {}));
      }
    }
  }
}
