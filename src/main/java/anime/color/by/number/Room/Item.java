/*
 * Holds one row of the item table: an id, a title, image and thumbnail paths, a file name and a
 * progress integer, with accessors that ItemDao_Impl uses to bind and read columns. The read
 * queries build Items with the no-argument constructor and fill them through setters.
 */
package anime.color.by.number.Room;

import static strings.codec.runtime.StringDecoder.decode;

public class Item {
  public Item() {}

  public Item(int id) {
    this.id = id;
  }
  /**
   * Leaves id at its default of 0.
   */
  public Item(String title, String imagePath, String thumbPath, String fileName, int progress) {
    this.title = title;
    this.imagePath = imagePath;
    this.thumbPath = thumbPath;
    this.fileName = fileName;
    this.progress = progress;
  }

  private int id;

  private String title;

  private String imagePath;

  private String thumbPath;



  private int progress;

  public int getProgress() {
    return progress;
  }

  public String getImagePath() {
    return imagePath;
  }

  public String getTitle() {
    return title;
  }

  public String getThumbPath() {
    return thumbPath;
  }

  public String getFileName() {
    return fileName;
  }

  private String fileName;

  public int getId() {
    return id;
  }

  public void setProgress(int progress) {
    this.progress = progress;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setThumbPath(String thumbPath) {
    this.thumbPath = thumbPath;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setId(int id) {
    this.id = id;
  }

  @Override
  public String toString() {
    // Each field is joined into one string, text fields quoted; a null field appears as null.
    return decode("") + id + decode("") + title + "'"
        + decode("") + imagePath + "'" + decode("")
        + thumbPath + "'" + decode("") + fileName + "'" + decode("") + progress + "'}";
  }
}
