package anime.color.by.number.Room;

import static strings.codec.runtime.StringDecoder.decode;

import androidx.room.g_2;
import androidx.room.j;
import androidx.room.l;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ItemDao itemDao;

  @Override
  protected g_2 e() {
    return new g_2(this, decode(""));
  }

  @Override
  protected b.q.a.c_2 f(androidx.room.a_2 configuration) {
    final l _openCallback =
        new l(configuration, new l.a_2(1) {
      @Override
      public void a(b.q.a.b_2 _db) {
        _db.k(decode(""));
        _db.k(decode(""));
        _db.k(decode(""));
      }

      @Override
      public void b(b.q.a.b_2 _db) {
        _db.k(decode(""));
      }

      @Override
      protected void c(b.q.a.b_2 _db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            ((j.b_2) AppDatabase_Impl.this.g.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(b.q.a.b_2 _db) {
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.m(_db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            ((j.b_2) AppDatabase_Impl.this.g.get(_i)).b(_db);
          }
        }
      }

      // Compares the expected table layout with the one stored in the database
      @Override
      protected void g(b.q.a.b_2 _db) {
        final HashMap<String, androidx.room.q.d_2.a_2> _columnsItem =
            new HashMap<String, androidx.room.q.d_2.a_2>(6);
        _columnsItem.put(decode(""), new androidx.room.q.d_2.a_2(decode(""), decode(""), true, 1));
        _columnsItem.put(decode(""), new androidx.room.q.d_2.a_2(decode(""), decode(""), false, 0));
        _columnsItem.put(decode(""), new androidx.room.q.d_2.a_2(decode(""), decode(""), false, 0));
        _columnsItem.put(decode(""), new androidx.room.q.d_2.a_2(decode(""), decode(""), false, 0));
        _columnsItem.put(decode(""), new androidx.room.q.d_2.a_2(decode(""), decode(""), false, 0));
        _columnsItem.put(decode(""), new androidx.room.q.d_2.a_2(decode(""), decode(""), true, 0));
        final HashSet<androidx.room.q.d_2.b_2> _foreignKeysItem = new HashSet<androidx.room.q.d_2.b_2>(0);
        final HashSet<androidx.room.q.d_2.d_3> _indicesItem = new HashSet<androidx.room.q.d_2.d_3>(0);
        final androidx.room.q.d_2 _infoItem =
            new androidx.room.q.d_2(decode(""), _columnsItem, _foreignKeysItem, _indicesItem);
        final androidx.room.q.d_2 _existingItem = androidx.room.q.d_2.a(_db, decode(""));
        if (!_infoItem.equals(_existingItem)) {
          throw new IllegalStateException(decode("") + _infoItem + decode("") + _existingItem);
        }
      }
    }, decode(""), decode("")
        );
    final b.q.a.c_2.b_2.a_2 _sqLiteConfigBuilder = b.q.a.c_2.b_2.a(configuration.b);
    _sqLiteConfigBuilder.c(configuration.c);
    _sqLiteConfigBuilder.b(_openCallback);
    final b.q.a.c_2.b_2 _sqliteConfig = _sqLiteConfigBuilder.a();
    final b.q.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public ItemDao itemDao() {
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          itemDao = new ItemDao_Impl(this);
        }
        return itemDao;
      }
    }
  }
}
