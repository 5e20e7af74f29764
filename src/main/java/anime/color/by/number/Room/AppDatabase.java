package anime.color.by.number.Room;

import static strings.codec.runtime.StringDecoder.decode;

import androidx.room.j;

public abstract class AppDatabase extends j {
  public static final androidx.room.p.a_2 MIGRATION_1_2 =
      new androidx.room.p.a_2(1, 2) {
        @Override
        public void a(b.q.a.b_2 database) {
          database.k(decode(""));
        }
      };

  public abstract ItemDao itemDao();
}
