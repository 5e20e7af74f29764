/*
 * Declares the Room database whose only DAO is ItemDao, together with a migration from schema
 * version 1 to 2 that runs one SQL statement.
 */
package anime.color.by.number.Room;

import static strings.codec.runtime.StringDecoder.decode;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase {
  public static final Migration MIGRATION_1_2 =
      new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
          database.execSQL(decode(""));
        }
      };

  public abstract ItemDao itemDao();
}
