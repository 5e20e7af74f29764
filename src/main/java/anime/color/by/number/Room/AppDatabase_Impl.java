/*
 * Implements AppDatabase for Room: it builds the SQLite open helper, creates, drops and checks the
 * schema, and lazily hands out one shared ItemDao_Impl. createOpenHelper wraps a RoomOpenHelper
 * delegate in a SupportSQLiteOpenHelper made by the configuration's factory, and Room calls the
 * delegate's hooks when the file is created, opened or checked. onOpen stores the open database
 * and starts the invalidation tracker before user callbacks run. The DAO field is read from any
 * thread, so it is volatile and created under a lock.
 */
package anime.color.by.number.Room;

import static strings.codec.runtime.StringDecoder.decode;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a DAO set inside the synchronized block is seen by threads taking the unlocked
  // fast path in itemDao.
  private volatile ItemDao itemDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // A single table name is passed, so change notifications cover that one table.
    return new InvalidationTracker(this, decode(""));
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback =
        new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These three statements run in this order only when the database file is first created.
        _db.execSQL(decode(""));
        _db.execSQL(decode(""));
        _db.execSQL(decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(decode(""));
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; otherwise each gets onCreate in
        // list order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker is initialised and callbacks run, so both already see the open
        // database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Compares the expected table layout with the one stored in the database
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected layout: six columns, the first not null and at primary-key position 1, the last
        // not null, the other four nullable, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsItem =
            new HashMap<String, TableInfo.Column>(6);
        _columnsItem.put(decode(""), new TableInfo.Column(decode(""), decode(""), true, 1));
        _columnsItem.put(decode(""), new TableInfo.Column(decode(""), decode(""), false, 0));
        _columnsItem.put(decode(""), new TableInfo.Column(decode(""), decode(""), false, 0));
        _columnsItem.put(decode(""), new TableInfo.Column(decode(""), decode(""), false, 0));
        _columnsItem.put(decode(""), new TableInfo.Column(decode(""), decode(""), false, 0));
        _columnsItem.put(decode(""), new TableInfo.Column(decode(""), decode(""), true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem =
            new TableInfo(decode(""), _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(_db, decode(""));
        // Any difference in columns, types, nullness or keys throws, so the database does not open
        // with a layout the DAO would misread.
        if (!_infoItem.equals(_existingItem)) {
          throw new IllegalStateException(decode("") + _infoItem + decode("") + _existingItem);
        }
      }
    }, decode(""), decode("")
        );
    final SupportSQLiteOpenHelper.Configuration.Builder _sqLiteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqLiteConfigBuilder.name(configuration.name);
    _sqLiteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqLiteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since it writes to the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The clear runs in a transaction; if execSQL throws, endTransaction runs without success
      // and the change is rolled back.
      super.beginTransaction();
      _db.execSQL(decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ItemDao itemDao() {
    // Unlocked fast path; the second null check inside the lock stops two threads from each
    // building a DAO.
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
