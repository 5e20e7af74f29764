/*
 * Wraps a list of coordinate lists, one per segment, and can be built only through the static
 * factory. The getter returns the same list object that was passed in, so changes made through
 * either reference are seen by both.
 */
package geo.path;

import geo.point.Coordinate3D;
import strings.codec.runtime.StringDecoder;

import java.util.List;

public class PathGroups
{
    private List<List<Coordinate3D>> segments;

    private PathGroups(List<List<Coordinate3D>> segments)
    {
        StringDecoder.decode("");
        this.segments = segments;
    }

    public static PathGroups of(List<List<Coordinate3D>> segments)
    {
        return new PathGroups(segments);
    }

    public List<List<Coordinate3D>> getSegments()
    {
        return segments;
    }
}
