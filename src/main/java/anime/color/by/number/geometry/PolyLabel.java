/*
 * Finds an interior point of a polygon that lies as far as possible from its boundary, and returns
 * its coordinates and that distance. polylabel covers the first ring's bounding box with square
 * cells and takes its first best point from the centroid and the box center. It then polls the
 * cell with the highest upper bound and splits it into four, until no cell can beat the best by
 * more than precision. Cell distances use every ring, so holes count.
 */
package anime.color.by.number.geometry;

import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;

import geo.path.PathGroups;
import geo.point.Coordinate3D;

public class PolyLabel {

    /**
     * 多边形重心算法
     */
    private static Cell computeCentroid(PathGroups polygon) {
        // Pairs each vertex with the previous one. area collects three times each cross product,
        // which is six times the signed area and so the divisor the centroid needs; reversed
        // winding flips both sums alike. The unit square (0,0),(1,0),(1,1),(0,1) gives sums -3, -3
        // and -6, so the centroid is (0.5, 0.5).
        double area = 0;
        double centroidX = 0;
        double centroidY = 0;
        List<Coordinate3D> ring = polygon.getSegments().get(0);
        int n = ring.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            Coordinate3D p1 = ring.get(i);
            Coordinate3D p2 = ring.get(j);
            double x1 = p1.getX();
            double y1 = p1.getY();
            double x2 = p2.getX();
            double y2 = p2.getY();
            double f = x1 * y2 - x2 * y1;
            centroidX += (x1 + x2) * f;
            centroidY += (y1 + y2) * f;
            area += 3 * f;
        }
        // A zero-area ring falls back to its first vertex.
        if (area == 0) {
            Coordinate3D point = ring.get(0);
            return new Cell(point.getX(), point.getY(), 0, polygon);
        }
        return new Cell(centroidX / area, centroidY / area, 0, polygon);
    }

    public static double[] polylabel(PathGroups polygon, double precision) {
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;

        for (Coordinate3D point : polygon.getSegments().get(0)) {
            double x = point.getX();
            double y = point.getY();
            minX = StrictMath.min(minX, x);
            minY = StrictMath.min(minY, y);
            maxX = StrictMath.max(maxX, x);
            maxY = StrictMath.max(maxY, y);
        }

        double width = maxX - minX;
        double height = maxY - minY;
        // For a 10 by 4 box at the origin, cells are 4 wide and three are created, centered at
        // (2,2), (6,2) and (10,2).
        double cellSize = Math.min(width, height);
        double h = cellSize / 2;

        // a zero cell size would never advance the grid loops below
        if (cellSize == 0)
            return new double[]{minX, minY, 0};

        Queue<Cell> cells = new PriorityQueue<>(new CellComparator());

        for (double x = minX; x < maxX; x += cellSize) {
            for (double y = minY; y < maxY; y += cellSize) {
                cells.add(new Cell(x + h, y + h, h, polygon));
            }
        }

        Cell best = computeCentroid(polygon);

        Cell boxCell = new Cell(minX + width / 2, minY + height / 2, 0, polygon);
        if (boxCell.distance > best.distance) best = boxCell;

        while (!cells.isEmpty()) {
            Cell cell = cells.poll();
            if (cell.distance > best.distance) best = cell;
            // maxDistance bounds every point in the cell, so a cell that cannot beat best by more
            // than precision is not split.
            if (cell.maxDistance - best.distance <= precision) continue;
            h = cell.halfSize / 2;
            cells.add(new Cell(cell.centerX - h, cell.centerY - h, h, polygon));
            cells.add(new Cell(cell.centerX + h, cell.centerY - h, h, polygon));
            cells.add(new Cell(cell.centerX - h, cell.centerY + h, h, polygon));
            cells.add(new Cell(cell.centerX + h, cell.centerY + h, h, polygon));
        }
        return new double[]{best.centerX, best.centerY, best.distance};
    }

    private static class Cell {
        private final double centerX;
        private final double centerY;
        private final double halfSize;
        private final double distance;
        private final double maxDistance;

        private Cell(double centerX, double centerY, double halfSize, PathGroups polygon) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.halfSize = halfSize;
            this.distance = signedDistance(centerX, centerY, polygon);
            // Half the diagonal, halfSize·√2, is the farthest any point in the square lies from
            // the center, so distance plus it bounds the distance of every point inside.
            this.maxDistance = distance + halfSize * Math.sqrt(2);
        }

        /**
         * p 到线段 p1p2 的最短距离的平方
         */
        private double segmentDistanceSq(double px, double py,
                                         Coordinate3D p1,
                                         Coordinate3D p2) {
            // Clamps the projection parameter t to the segment. For p1 (0,0), p2 (2,0) and p
            // (1,1), t = 0.5 gives the point (1,0) and a result of 1. A zero-length segment is
            // measured to p1.
            double x = p1.getX();
            double y = p1.getY();
            double dx = p2.getX() - x;
            double dy = p2.getY() - y;

            if (dx != 0 || dy != 0) {
                // set (x,y) to projection point
                double t = ((px - x) * dx + (py - y) * dy) / (dx * dx + dy * dy);
                if (t > 1) {
                    x = p2.getX();
                    y = p2.getY();

                } else if (t > 0) {
                    x += dx * t;
                    y += dy * t;
                }
            }

            dx = px - x;
            dy = py - y;
            return dx * dx + dy * dy;
        }

        /**
         * 判断点 p 是否在多边形内（内部、外部、边上）等同于点到多边形边界线的距离的正负
         */
        private double signedDistance(double px, double py, PathGroups polygon) {
            // Even-odd ray casting over all rings, so a point enclosed by two rings, as in a hole,
            // counts as outside. The straddle test short-circuits before the division, so by - ay
            // is never zero there.
            boolean inside = false;
            double minDistSq = Double.MAX_VALUE;

            for (List<Coordinate3D> list : polygon.getSegments()) {
                for (int i = 0, n = list.size(), j = n - 1; i < n; j = i++) {
                    Coordinate3D a = list.get(i);
                    Coordinate3D b = list.get(j);

                    double ax = a.getX();
                    double ay = a.getY();
                    double bx = b.getX();
                    double by = b.getY();

                    if ((ay > py) != (by > py) && (px < (bx - ax) * (py - ay) / (by - ay) + ax))
                        inside = !inside;

                    minDistSq = Math.min(minDistSq, segmentDistanceSq(px, py, a, b));
                }
            }

            int sign = inside ? 1 : -1;
            return sign * Math.sqrt(minDistSq);
        }
    }

    private static class CellComparator implements Comparator<Cell> {
        @Override
        public int compare(Cell a, Cell b) {
            // Comparing b to a makes the smallest-first PriorityQueue poll the largest maxDistance
            // first.
            return Double.compare(b.maxDistance, a.maxDistance);
        }
    }
}
