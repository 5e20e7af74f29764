/*
 * Immutable point with x, y and an optional z, where a NaN z marks a point without height. The
 * only public factory takes longitude as x and latitude as y, and it always leaves z as NaN.
 */
package geo.point;

import strings.codec.runtime.StringDecoder;

public class Coordinate3D
{
    private final double xValue;
    private final double yValue;
    private final double zValue;

    private Coordinate3D(double xValue, double yValue, double zValue)
    {
        this.xValue = xValue;
        this.yValue = yValue;
        this.zValue = zValue;
    }

    public static Coordinate3D of(double lng, double lat)
    {
        return new Coordinate3D(lng, lat, Double.NaN);
    }

    public double getZValue()
    {
        return zValue;
    }

    public double getY()
    {
        return yValue;
    }

    public double getX()
    {
        return xValue;
    }

    @Override
    public boolean equals(Object value)
    {
        // The instanceof test also returns false for null.
        if (!(value instanceof Coordinate3D))
        {
            return false;
        }
        if (value == this)
        {
            return true;
        }
        Coordinate3D coordinate = (Coordinate3D) value;
        // Comparing with != makes 0.0 and -0.0 equal, while a NaN x or y never equals anything,
        // not even itself.
        if (coordinate.getY() != yValue)
        {
            return false;
        }
        if (coordinate.getX() != xValue)
        {
            return false;
        }
        // Two NaN z values count as equal, but a NaN z never matches a numeric z.
        if (Double.isNaN(coordinate.getZValue()) != Double.isNaN(zValue))
        {
            return false;
        }
        return Double.isNaN(zValue) || coordinate.getZValue() == zValue;
    }

    /**
     * z is left out of the hash, which stays consistent because equal points always have equal x
     * and y.
     */
    @Override
    public int hashCode()
    {
        // + 0.0 turns -0.0 into 0.0, as equals() takes them for the same
        return 31 * Double.hashCode(xValue + 0.0) + Double.hashCode(yValue + 0.0);
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode("") + xValue + StringDecoder.decode("") + yValue + StringDecoder.decode("") + zValue + StringDecoder.decode("");
    }
}
