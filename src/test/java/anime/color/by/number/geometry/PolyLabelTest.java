package anime.color.by.number.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import geo.path.PathGroups;
import geo.point.Coordinate3D;

import org.junit.Test;

public class PolyLabelTest {
    @Test
    public void labelOfConcaveShapeIsInsideAndAwayFromEdges() {
        // a "C": 100x100 square with the notch 30..100 x 30..70 cut out; its centroid lies in the notch
        double[][] pts = {{0, 0}, {100, 0}, {100, 30}, {30, 30}, {30, 70}, {100, 70}, {100, 100}, {0, 100}};
        List<Coordinate3D> ring = new ArrayList<>();
        for (double[] p : pts) {
            ring.add(Coordinate3D.of(p[0], p[1]));
        }
        double[] label = PolyLabel.polylabel(PathGroups.of(Collections.singletonList(ring)), 1.0);

        double x = label[0];
        double y = label[1];
        assertTrue(x > 0 && x < 100 && y > 0 && y < 100);
        assertTrue("not in the notch", x < 30 || y < 30 || y > 70);
        // the widest inscribed circle touches two outer edges and the notch corner (30,30) or (30,70)
        assertEquals(30 * Math.sqrt(2) / (1 + Math.sqrt(2)), label[2], 1.0);
    }
}
