/*
 * Holds six string fields that describe one colouring item, written by setters and read through
 * plain getters and several aliases. getName and getId return title, getFolder and getTags return
 * tag, getLink returns url, getIconType returns imagePath, and getType and getGroup return
 * category. Changing one field therefore changes every alias that reads it.
 */
package anime.color.by.number.model;

public class ColorItem {

    private String imagePath;
    private String title;
    private String tag;
    private String url;
    private String description;
    private String category;

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public void setImagePath(String image) {
        this.imagePath = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // the category tabs keep a name under setName/getName: the title
    public void setName(String name) {
        // setName and setTitle write the same field, so whichever runs last wins.
        this.title = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    // The store feed fills five fields; the store list and its adapter read them under these names
    public String getName() {
        return title;
    }

    /**
     * Two items with the same title report the same id.
     */
    public String getId() {
        return title;
    }

    public String getFolder() {
        return tag;
    }

    public String getTags() {
        return tag;
    }

    public String getLink() {
        return url;
    }

    public String getIconType() {
        return imagePath;
    }

    public String getType() {
        return category;
    }

    public String getGroup() {
        return category;
    }
}
