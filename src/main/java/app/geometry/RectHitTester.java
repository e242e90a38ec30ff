/*
 * Hit-tests a point against a rectangle after a view transform. contains takes the bounds' size as
 * corners starting at 0,0, maps them through the matrix from ViewTransform, closes them into a
 * polygon and runs an even-odd ray cast. All coordinates are truncated to int before the test.
 */
package app.geometry;

import android.graphics.Point;
import android.graphics.Rect;

import gesture.transform.ViewTransform;

public class RectHitTester {
    private final Rect bounds;
    private final ViewTransform transform;

    public RectHitTester(final ViewTransform transform, final Rect bounds) {
        this.transform = transform;
        this.bounds = bounds;
    }

    // Ray-casting test: each edge crossed by a horizontal ray from the point flips the result.
    private boolean isInsidePolygon(Point polygon[], Point point) {
        boolean result = false;
        // j trails i, so each (j, i) pair is one edge, starting with the edge from the last vertex
        // to the first.
        for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            // The edge only counts if it straddles the point's y, which also keeps the divisor
            // non-zero. Example: edge (0,0)-(0,10) and point (5,5) straddle at x=0, 5<0 fails, so
            // there is no flip.
            if ((polygon[i].y > point.y) != (polygon[j].y > point.y) &&
                    (point.x < (polygon[j].x - polygon[i].x) * (point.y - polygon[i].y) / (polygon[j].y - polygon[i].y) +
                            polygon[i].x)) {
                result = !result;
            }
        }
        return result;
    }

    // Maps the corners of the bounds through the transform and tests the point against the resulting quad.
    public final boolean contains(float x, float y) {
        final float P1[] = new float[] {0, 0};
        final float P2[] = new float[] {bounds.width(), 0};
        final float P3[] = new float[] {bounds.width(), bounds.height()};
        final float P4[] = new float[] {0, bounds.height()};

        final float[] pts = new float[10];
        pts[0] = P1[0];
        pts[1] = P1[1];
        pts[2] = P2[0];
        pts[3] = P2[1];
        pts[4] = P3[0];
        pts[5] = P3[1];
        pts[6] = P4[0];
        pts[7] = P4[1];

        android.graphics.Matrix matrix = transform.transformMatrix(bounds);
        matrix.mapPoints(pts);

        Point[] polygon = new Point[5];
        polygon[0] = new Point((int)pts[0], (int)pts[1]);
        polygon[1] = new Point((int)pts[2], (int)pts[3]);
        polygon[2] = new Point((int)pts[4], (int)pts[5]);
        polygon[3] = new Point((int)pts[6], (int)pts[7]);
        // The closing copy of the first vertex adds a zero-length edge; both its ends share one y,
        // so it never straddles and never changes the result.
        polygon[4] = new Point(polygon[0].x, polygon[0].y);

        // Truncating the touch point to int can move a point near an edge across it.
        return isInsidePolygon(polygon, new Point((int)x, (int)y));
    }
}
