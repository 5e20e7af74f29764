/*
 * Carries out ItemDao against the Room database passed in: three statement adapters, built once in
 * the constructor, bind an Item's fields into prepared insert, delete and update statements, while
 * the two reads run queries and map cursor rows back into Items. Each write runs in its own
 * transaction that is marked successful only after the adapter returns, so an exception leaves it
 * rolled back. Reads take a pooled RoomSQLiteQuery and close the cursor and release the statement
 * in finally, whether or not mapping succeeds.
 */
package anime.color.by.number.Room;

import static strings.codec.runtime.StringDecoder.decode;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDao_Impl implements ItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<Item> __deletionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<Item> __updateAdapterOfItem;

  public ItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id, title, image path, thumb path, file name and progress to positions 1 to 6, which
    // must match the column order in the insert SQL.
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        return decode("");
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Item value) {
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL, not passed to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagePath());
        }
        if (value.getThumbPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        stmt.bindLong(6, value.getProgress());
      }
    };
    // Only the id is bound, at position 1, so rows are matched by id alone.
    this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        return decode("");
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Item value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        return decode("");
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Item value) {
        // Positions 1 to 6 carry the new values, id included.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagePath());
        }
        if (value.getThumbPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        stmt.bindLong(6, value.getProgress());
        // Position 7 repeats the id for the row match; an id with no row updates zero rows.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public int delete(final Item item) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows affected, so 0 means no row had this id.
      _total += __deletionAdapterOfItem.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<Item> items) {
    __db.beginTransaction();
    try {
      // Returns one row id per item, in the list's order, all inserted in the one transaction.
      final List<Long> _result = __insertionAdapterOfItem.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Item> getAll() {
    final String _sql = decode("");
    // The query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if the
      // result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfThumbPath = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow(decode(""));
      // An empty table yields an empty list, not null.
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Item _item;
        _item = new Item();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
        _item.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on success or exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Item findByTitle(final String title) {
    final String _sql = decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title is bound as SQL NULL.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfThumbPath = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow(decode(""));
      final Item _result;
      // Only the first row is mapped; if several rows share the title the rest are ignored, and
      // with no row the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Item();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
        _result.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(final Item item) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // As with delete, the returned count tells whether a row with this id existed.
      _total += __updateAdapterOfItem.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
