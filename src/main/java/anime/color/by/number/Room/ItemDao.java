/*
 * Lists the item-table operations that ItemDao_Impl runs against the database.
 */
package anime.color.by.number.Room;

import java.util.List;

public interface ItemDao {
  List<Item> getAll();

  Item findByTitle(String title);

  int update(Item item);

  List<Long> insertAll(List<Item> items);

  int delete(Item item);
}
