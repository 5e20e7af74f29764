package anime.color.by.number.Room;

import static strings.codec.runtime.StringDecoder.decode;

import android.database.Cursor;

import androidx.room.j;
import androidx.room.m;

import b.q.a.f_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDao_Impl implements ItemDao {
  private final j __db;

  private final androidx.room.c_2<Item> __insertionAdapterOfItem;

  private final androidx.room.b_2<Item> __deletionAdapterOfItem;

  private final androidx.room.b_2<Item> __updateAdapterOfItem;

  public ItemDao_Impl(j __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new androidx.room.c_2<Item>(__db) {
      @Override
      public String d() {
        return decode("");
      }

      @Override
      public void g(final f_2 stmt, final Item value) {
        stmt.O(1, value.getId());
        if (value.getTitle() == null) {
          stmt.v(2);
        } else {
          stmt.l(2, value.getTitle());
        }
        if (value.getImagePath() == null) {
          stmt.v(3);
        } else {
          stmt.l(3, value.getImagePath());
        }
        if (value.getThumbPath() == null) {
          stmt.v(4);
        } else {
          stmt.l(4, value.getThumbPath());
        }
        if (value.getFileName() == null) {
          stmt.v(5);
        } else {
          stmt.l(5, value.getFileName());
        }
        stmt.O(6, value.getProgress());
      }
    };
    this.__deletionAdapterOfItem = new androidx.room.b_2<Item>(__db) {
      @Override
      public String d() {
        return decode("");
      }

      @Override
      public void g(final f_2 stmt, final Item value) {
        stmt.O(1, value.getId());
      }
    };
    this.__updateAdapterOfItem = new androidx.room.b_2<Item>(__db) {
      @Override
      public String d() {
        return decode("");
      }

      @Override
      public void g(final f_2 stmt, final Item value) {
        stmt.O(1, value.getId());
        if (value.getTitle() == null) {
          stmt.v(2);
        } else {
          stmt.l(2, value.getTitle());
        }
        if (value.getImagePath() == null) {
          stmt.v(3);
        } else {
          stmt.l(3, value.getImagePath());
        }
        if (value.getThumbPath() == null) {
          stmt.v(4);
        } else {
          stmt.l(4, value.getThumbPath());
        }
        if (value.getFileName() == null) {
          stmt.v(5);
        } else {
          stmt.l(5, value.getFileName());
        }
        stmt.O(6, value.getProgress());
        stmt.O(7, value.getId());
      }
    };
  }

  @Override
  public int delete(final Item item) {
    __db.c();
    try {
      int _total = 0;
      _total += __deletionAdapterOfItem.h(item);
      __db.q();
      return _total;
    } finally {
      __db.g();
    }
  }

  @Override
  public List<Long> insertAll(final List<Item> items) {
    __db.c();
    try {
      final List<Long> _result = __insertionAdapterOfItem.i(items);
      __db.q();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public List<Item> getAll() {
    final String _sql = decode("");
    final m _statement = m.s(_sql, 0);
    final Cursor _cursor = __db.p(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfThumbPath = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow(decode(""));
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
      _cursor.close();
      _statement.T();
    }
  }

  @Override
  public Item findByTitle(final String title) {
    final String _sql = decode("");
    final m _statement = m.s(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.v(_argIndex);
    } else {
      _statement.l(_argIndex, title);
    }
    final Cursor _cursor = __db.p(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfThumbPath = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow(decode(""));
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow(decode(""));
      final Item _result;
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
      _statement.T();
    }
  }

  @Override
  public int update(final Item Item) {
    __db.c();
    try {
      int _total = 0;
      _total += __updateAdapterOfItem.h(Item);
      __db.q();
      return _total;
    } finally {
      __db.g();
    }
  }
}
