/*
 * Pairs one SVG element's id with the Android Path parsed from its path data once in the
 * constructor. Equality and hash code use only the id, so two shapes with the same id are equal
 * even when their geometry differs, and shapes with null ids equal each other.
 */
package anime.color.by.number.SVGParse;

import android.graphics.Path;

public class SvgPath {

    private String id;
    private Path path;

    public SvgPath(String xmlId, String pathString) {
        id = xmlId;
        // Returns null for null data and throws a RuntimeException when the data cannot be drawn.
        path = SvgPathParser.parsePath(pathString);
    }

    public String getId() {
        return id;
    }

    public Path getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SvgPath.class != o.getClass()) {
            return false;
        }

        SvgPath shape = (SvgPath) o;
        return id != null ? id.equals(shape.id) : shape.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
