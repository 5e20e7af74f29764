/*
 * Turns SVG path data into an Android Path in two passes. parseSegments cuts the string at each
 * command letter, and parseNumbers with scanNumber turns the text after each letter into floats.
 * drawSegments then feeds the segments in order to applyCommand, which keeps the current point,
 * last control point and subpath start in a six-element array shared across segments and issues
 * the matching Path calls. Arcs go through addArc, which converts endpoint form to center form,
 * and addArcCurves, which approximates the arc with cubic curves. Malformed input surfaces as a
 * RuntimeException.
 */
package anime.color.by.number.SVGParse;

import android.graphics.Path;
import android.util.Log;

import strings.codec.runtime.StringDecoder;

import java.util.ArrayList;

public class SvgPathParser {

    static {
        StringDecoder.decode("");
    }

        /**
         * Add a segment information to ArrayList.
         *
         * A segment is an SVG path command and all of its numbers
         * that follow until the next path command.
         *
         * @param list The ArrayList of segments to add to
         * @param cmd The SVG path command that starts a segment
         * @param val The points that follow this command, represented as a float[].
         *
         */
        private static void addSegment(ArrayList<PathSegment> list, char cmd, float[] val) {
            list.add(new PathSegment(cmd, val));
        }

        /**
         ** @param source - source of data
         * @param start - start index
         * @param end - end index (exclusive)
         * @return new float array that contains desired data
         */
        private static float[] copyRange(float[] source, int start, int end) {
            if (start > end) {
                throw new IllegalArgumentException();
            }
            int sourceLength = source.length;
            if (start < 0 || start > sourceLength) {
                throw new ArrayIndexOutOfBoundsException();
            }
            // The output has end - start elements; any part beyond the end of source stays zero.
            // Example: source length 3, start 1, end 5 gives length 4 with two copied values and
            // two zeros.
            int outputLength = end - start;
            int copyLength = Math.min(outputLength, sourceLength - start);
            float[] output = new float[outputLength];
            System.arraycopy(source, start, output, 0, copyLength);
            return output;
        }

        /**
         * Splits an SVG path String into segments.
         *
         * @param s The SVG path data to parse
         * @return The parsed segments, or null if s is null
         */
        public static PathSegment[] parseSegments(String s) {
            if (s == null) {
                return null;
            }

            int n = s.length();
            // The character at p - 1 opens each piece and is taken as its command, so the search
            // for the next command starts one past it.
            int p = 1;

            ArrayList<PathSegment> list = new ArrayList<PathSegment>();

            int k = 0;
            while (p < n) {
                k = findCommandEnd(s, p);
                // Example "M10 20L30 40z": k=6 gives "M10 20", then p=7 and k=12 give "L30 40",
                // then p=13 ends the loop and the trailing 'z' is added below. Pieces that trim to
                // nothing, such as leading spaces, are skipped.
                String str = s.substring(p - 1, k).trim();
                if (str.length() > 0) {
                    float[] val = parseNumbers(str);
                    addSegment(list, str.charAt(0), val);
                }

                p = k + 1;
            }

            // a trailing command without parameters, e.g. a closing 'z'
            if (p - 1 < n) {
                addSegment(list, s.charAt(p - 1), new float[0]);
            }

            PathSegment[] array = new PathSegment[list.size()];
            list.toArray(array);
            return array;
        }

        /**
         * Parses a String containing SVG path description into a Path object
         *
         * @param s string representation of the path
         * @return created path
         *
         */
        public static Path parsePath(String s) {
            // Null input gives null; a RuntimeException while drawing is rethrown with the path
            // string appended to its message.
            Path path = new Path();
            PathSegment[] arr = parseSegments(s);

            if (arr == null) {
                return null;
            }
            try {
                PathSegment.drawSegments(arr, path);
            } catch (RuntimeException ex) {
                throw new RuntimeException(StringDecoder.decode("") + s, ex);
            }
            return path;
        }

    /**
     * Finds where the number starting at st ends and stores it in cursor.end. cursor.startsNumber
     * tells the caller whether the character at end already begins the next number (a '-' or a
     * second '.') rather than being a separator to skip. Only ',' and ' ' act as separators; any
     * other character is taken into the number. Example: "1.5-2" from 0 stops at the '-' at 3 with
     * startsNumber set.
     */
    private static void scanNumber(String s, int st, ParseCursor cursor) {
            final int n = s.length();
            int p = st;
            boolean seenComma = false;
            boolean accept = true;
            boolean seenE = false;
            boolean seenDot = false;
            // Reset for every call, since one cursor is reused across a whole segment.
            cursor.startsNumber = false;
            while (p < n && accept) {
                char ch = s.charAt(p);
                accept = false;
                boolean isE = false;
                switch (ch) {
                    case '-':
                        // a minus that does not follow an exponent starts the next number
                        if (p != st && !seenE) {
                            cursor.startsNumber = true;
                            seenComma = true;
                        }
                        break;
                    case '.':
                        if (!seenDot) {
                            seenDot = true;
                        } else {
                            // a second dot starts the next number
                            cursor.startsNumber = true;
                            seenComma = true;
                        }
                        break;
                    case 'E':
                    case 'e':
                        isE = true;
                        break;
                    case ',':
                    case ' ':
                        seenComma = true;
                        break;
                    default:
                        break;
                }
                // Remembers only whether the immediately preceding character was an exponent
                // letter, so "1e-5" keeps its minus while "1-5" splits.
                seenE = isE;
                if (!seenComma) {
                    accept = true;
                    p++;
                }
            }
            cursor.end = p;
        }

        private static float[] parseNumbers(String s) {
            // Close commands carry no numbers, so anything after a 'z' or 'Z' is ignored.
            final boolean token = s.charAt(0) == 'z' | s.charAt(0) == 'Z';

            if (token) {
                return new float[0];
            }

            try {
                // The string length bounds the number count, since each number takes at least one
                // character; the result is trimmed to i below.
                float[] nums = new float[s.length()];

                ParseCursor cursor = new ParseCursor();
                final int n = s.length();
                int p = 1;
                int i = 0;
                while (p < n) {
                    scanNumber(s, p, cursor);
                    int end = cursor.end;
                    // p equals end when a separator sits at p, as in ", " or double spaces, and
                    // nothing is parsed.
                    if (p < end) {
                        nums[i++] = Float.parseFloat(s.substring(p, end));
                    }
                    // Skip the separator unless the stopping character starts the next number.
                    // Example "L10,-5 3": reads "10" and skips the comma, reads "-5" and skips the
                    // space, reads "3", giving [10, -5, 3].
                    if (cursor.startsNumber) {
                        p = end;
                    } else {
                        p = end + 1;
                    }
                }
                return copyRange(nums, 0, i);
            } catch (NumberFormatException ex) {
                // The segment text is included in the message of the wrapping exception.
                throw new RuntimeException(StringDecoder.decode("") + s + StringDecoder.decode(""), ex);
            }
        }

    private static int findCommandEnd(String s, int start) {
            int n = s.length();
            int p = start;
            while (p < n) {
                // (ch - 'A') * (ch - 'Z') is zero or negative only when ch lies between 'A' and
                // 'Z' inclusive; the second product tests the lowercase range the same way. The
                // result is the index of the next command letter, or the string length.
                char ch = s.charAt(p);
                // stops at the next command letter; 'e' and 'E' belong to exponents
                if (((ch - 'A') * (ch - 'Z') <= 0 || (ch - 'a') * (ch - 'z') <= 0)
                        && ch != 'e' && ch != 'E') {
                    break;
                }
                ++p;
            }
            return p;
        }

    /**
     * Out-values of scanNumber, reused for every number in one segment.
     */
    private static class ParseCursor {
            boolean startsNumber;
            int end;
        }

        /**
         * Container for an SVG path command and its parameters.
         *
         */
        public static class PathSegment {
            /**
             * The command letter exactly as written, so case still tells absolute from relative.
             */
            char command;
            /**
             * Empty for close commands.
             */
            float[] params;

            private PathSegment(char command, float[] params) {
                this.command = command;
                this.params = params;
            }

            /**
             * Renders a single SVG path command
             *
             * @param path
             * reference to Path being rendered
             * @param matrix
             * array used to track state of parser
             * @param prevCommand
             * previous command executed prior to this iteration
             * @param currentAugmentedCommand
             * current command to process
             * @param val
             * parameters of the command
             *
             * matrix[0] : lastX matrix[1] : lastY matrix[2] : lastControlX
             * matrix[3] : lastControlY matrix[4] : subpathStartX
             * matrix[5] : subpathStartY
             */
            private static void applyCommand(Path path, float[] matrix, char prevCommand,
                                             char currentAugmentedCommand, float[] val) {
                // look above for context on matrix
                float x = matrix[0], y = matrix[1], ctrlX = matrix[2], ctrlY = matrix[3], xi = matrix[4],
                        yi = matrix[5];

                // numParams is the stride through val. Letters not listed fall to default with
                // stride 2 and match no case in the loop below, so they draw nothing and leave the
                // state unchanged.
                int numParams;

                switch (currentAugmentedCommand) {
                    default:
                    case 'L':
                    case 'l':
                    case 'M':
                    case 'm':
                    case 'T':
                    case 't':
                        numParams = 2;
                        break;
                    case 'A':
                    case 'a':
                        numParams = 7;
                        break;
                    case 'C':
                    case 'c':
                        numParams = 6;
                        break;
                    case 'Q':
                    case 'q':
                    case 'S':
                    case 's':
                        numParams = 4;
                        break;
                    case 'H':
                    case 'h':
                    case 'V':
                    case 'v':
                        numParams = 1;
                        break;
                    case 'Z':
                    case 'z':
                        // reset starting point to beginning of subpath
                        path.close();
                        // The moveTo makes the subpath start the current point in the Path too, so
                        // a following relative command measures from there. val is empty for close
                        // commands, so the loop below does not run.
                        path.moveTo(xi, yi);
                        x = xi;
                        y = yi;
                        ctrlX = xi;
                        ctrlY = yi;
                        numParams = 2;
                        break;
                }

                // Each pass consumes one parameter group, so "L 1 2 3 4" draws two lines. If val's
                // length is not a multiple of the stride, the last group reads past the end and
                // throws, which parsePath wraps.
                for (int i = 0; i < val.length; i += numParams) {
                    switch (currentAugmentedCommand) {
                        case 'M':
                            x = val[i + 0];
                            y = val[i + 1];
                            // if subsequent points appear, they are to be
                            // interpreted as implicit lineto
                            if (i > 0) {
                                path.lineTo(val[i + 0], val[i + 1]);
                            } else {
                                path.moveTo(val[i + 0], val[i + 1]);
                                // Only the first pair sets the subpath start that a later close
                                // returns to.
                                xi = x;
                                yi = y;
                            }
                            break;
                        case 'm':
                            x += val[i + 0];
                            y += val[i + 1];
                            // if subsequent points appear, they are to be
                            // interpreted as implicit lineto
                            if (i > 0) {
                                path.rLineTo(val[i + 0], val[i + 1]);
                            } else {
                                path.rMoveTo(val[i + 0], val[i + 1]);
                                xi = x;
                                yi = y;
                            }
                            break;
                        case 'h':
                            path.rLineTo(val[i + 0], 0);
                            x += val[i + 0];
                            break;
                        case 'H':
                            path.lineTo(val[i + 0], y);
                            x = val[i + 0];
                            break;
                        case 'v':
                            path.rLineTo(0, val[i + 0]);
                            y += val[i + 0];
                            break;
                        case 'V':
                            path.lineTo(x, val[i + 0]);
                            y = val[i + 0];
                            break;
                        case 'L':
                            path.lineTo(val[i + 0], val[i + 1]);
                            x = val[i + 0];
                            y = val[i + 1];
                            break;
                        case 'l':
                            path.rLineTo(val[i + 0], val[i + 1]);
                            x += val[i + 0];
                            y += val[i + 1];
                            break;
                        case 'c':
                            path.rCubicTo(val[i + 0], val[i + 1], val[i + 2], val[i + 3], val[i + 4],
                                    val[i + 5]);
                            // The second control point is kept in absolute terms so a following
                            // 's' or 'S' can reflect it.
                            ctrlX = x + val[i + 2];
                            ctrlY = y + val[i + 3];
                            x += val[i + 4];
                            y += val[i + 5];
                            break;
                        case 'C':
                            path.cubicTo(val[i + 0], val[i + 1], val[i + 2], val[i + 3], val[i + 4],
                                    val[i + 5]);
                            x = val[i + 4];
                            y = val[i + 5];
                            ctrlX = val[i + 2];
                            ctrlY = val[i + 3];
                            break;
                        case 's': {
                            float dx1 = 0;
                            float dy1 = 0;
                            if (prevCommand == 'c' || prevCommand == 's' || prevCommand == 'C'
                                    || prevCommand == 'S') {
                                // x - ctrlX is the vector from the last control point to the
                                // current point; used as the relative first control point, it
                                // mirrors that point. Example: current (10,10), last control (8,6)
                                // gives (2,4), an absolute control point of (12,14). Without a
                                // preceding cubic the offset stays 0.
                                dx1 = x - ctrlX;
                                dy1 = y - ctrlY;
                            }
                            path.rCubicTo(dx1, dy1, val[i + 0], val[i + 1], val[i + 2],
                                    val[i + 3]);
                            ctrlX = x + val[i + 0];
                            ctrlY = y + val[i + 1];
                            x += val[i + 2];
                            y += val[i + 3];
                            break;
                        }
                        case 'S': {
                            // reflect the previous control point
                            if (prevCommand == 'c' || prevCommand == 's' || prevCommand == 'C'
                                    || prevCommand == 'S') {
                                // The mirrored control point is built in x and y, passed to
                                // cubicTo, then replaced by the end point. Same example: 2*10-8=12
                                // and 2*10-6=14.
                                x = 2 * x - ctrlX;
                                y = 2 * y - ctrlY;
                            }
                            path.cubicTo(x, y, val[i + 0], val[i + 1], val[i + 2],
                                    val[i + 3]);
                            ctrlX = val[i + 0];
                            ctrlY = val[i + 1];
                            x = val[i + 2];
                            y = val[i + 3];
                            break;
                        }
                        case 'q': {
                            path.rQuadTo(val[i + 0], val[i + 1], val[i + 2], val[i + 3]);
                            ctrlX = x + val[i + 0];
                            ctrlY = y + val[i + 1];
                            x += val[i + 2];
                            y += val[i + 3];
                            break;
                        }
                        case 'Q': {
                            path.quadTo(val[i + 0], val[i + 1], val[i + 2], val[i + 3]);
                            ctrlX = val[i + 0];
                            ctrlY = val[i + 1];
                            x = val[i + 2];
                            y = val[i + 3];
                            break;
                        }
                        case 't':

                            float rx = 0;
                            float ry = 0;
                            if (prevCommand == 'q' || prevCommand == 't' || prevCommand == 'Q'
                                    || prevCommand == 'T') {
                                rx = x - ctrlX;
                                ry = y - ctrlY;
                            }
                            path.rQuadTo(rx, ry, val[i + 0], val[i + 1]);
                            // Stores the absolute reflected control point so a following 't' or
                            // 'T' reflects it again.
                            ctrlX = x + rx;
                            ctrlY = y + ry;
                            x += val[i + 0];
                            y += val[i + 1];
                            break;
                        case 'T':
                            // reflect the previous control point
                            if (prevCommand == 'q' || prevCommand == 't' || prevCommand == 'Q'
                                    || prevCommand == 'T') {
                                x = 2 * x - ctrlX;
                                y = 2 * y - ctrlY;
                            }
                            path.quadTo(x, y, val[i + 0], val[i + 1]);
                            // The reflected point becomes the control point that the next 't' or
                            // 'T' mirrors.
                            ctrlX = x;
                            ctrlY = y;
                            x = val[i + 0];
                            y = val[i + 1];
                            break;
                        case 'a':
                            // Parameter order is rx, ry, x-axis rotation in degrees, large-arc
                            // flag, sweep flag, end dx, end dy; the end point is made absolute
                            // first and any nonzero flag counts as true.
                            addArc(path, x, y, x + val[i + 5], y + val[i + 6], val[i + 0],
                                    val[i + 1], val[i + 2], val[i + 3] != 0, val[i + 4] != 0);
                            x += val[i + 5];
                            y += val[i + 6];
                            // The control point collapses to the end point after an arc.
                            ctrlX = x;
                            ctrlY = y;
                            break;
                        case 'A':
                            addArc(path, x, y, val[i + 5], val[i + 6], val[i + 0], val[i + 1],
                                    val[i + 2], val[i + 3] != 0, val[i + 4] != 0);
                            x = val[i + 5];
                            y = val[i + 6];
                            ctrlX = x;
                            ctrlY = y;
                            break;
                    }
                    // After the first group the segment counts as its own predecessor, so later
                    // groups of a repeated 'S' or 'T' keep reflecting.
                    prevCommand = currentAugmentedCommand;
                }
                // Writing the state back lets the next segment start from this one's end point,
                // control point and subpath start.
                matrix[0] = x;
                matrix[1] = y;
                matrix[2] = ctrlX;
                matrix[3] = ctrlY;
                matrix[4] = xi;
                matrix[5] = yi;
            }

            private static void addArcCurves(Path path, double sx, double sy, double rx, double ry,
                                             double x, double y, double theta,
                                             double startAngle, double extent) {
                // Uses ceil(|extent|*4/pi) pieces, so each spans at most 45 degrees; an extent of
                // pi/2 gives two pieces. (sx, sy) is the center, (x, y) the start point and theta
                // the ellipse rotation.
                int numSegments = (int) Math.ceil(Math.abs(extent * 4 / Math.PI));

                double eta1 = startAngle;
                double cosRot = Math.cos(theta);
                double sinRot = Math.sin(theta);
                double cosEta1 = Math.cos(eta1);
                double sinEta1 = Math.sin(eta1);
                // ggx1, ggy1 is the ellipse's tangent at eta1; scaled by lambda it places the
                // first control point of each cubic.
                double ggx1 = -rx * cosRot * sinEta1 - ry * sinRot * cosEta1;
                double ggy1 = -rx * sinRot * sinEta1 + ry * cosRot * cosEta1;

                double anglePerSegment = extent / numSegments;

                for (int i = 0; i < numSegments; i++) {

                    double eta2 = eta1 + anglePerSegment;

                    double sinEta2 = Math.sin(eta2);
                    double cosEta2 = Math.cos(eta2);
                    double ggx2 = -rx * cosRot * sinEta2 - ry * sinRot * cosEta2;
                    double ggy2 = -rx * sinRot * sinEta2 + ry * cosRot * cosEta2;

                    // The piece's end point on the rotated ellipse around (sx, sy).
                    double x2 = rx * cosRot * cosEta2 - ry * sinRot * sinEta2 + sx;
                    double y2 = rx * sinRot * cosEta2 + ry * cosRot * sinEta2 + sy;

                    double delta = eta2 - eta1;
                    double tanHalf = Math.tan(delta / 2);
                    // lambda is the control-point distance along the tangent that makes the cubic
                    // follow an elliptic arc of angle delta.
                    double lambda = Math.sin(delta) * (Math.sqrt(tanHalf * 3 * tanHalf + 4) - 1) / 3;

                    path.cubicTo((float) (x + lambda * ggx1), (float) (y + lambda * ggy1),
                            (float) (x2 - lambda * ggx2), (float) (y2 - lambda * ggy2), (float) x2,
                            (float) y2);

                    // Each piece's end point and tangent become the start of the next one.
                    x = x2;
                    y = y2;
                    eta1 = eta2;
                    ggx1 = ggx2;
                    ggy1 = ggy2;
                }
            }

            /**
             * Adds an arc to Path.
             *
             * If start and end coincide nothing is drawn; radii that are too
             * small are scaled up.
             */
            private static void addArc(Path path, float startX, float startY, float endX, float endY,
                                       float xRadius, float yRadius, float angle, boolean flagLarge, boolean flagSweep) {

                double angleInRadians = Math.toRadians(angle);
                double cosAngle = Math.cos(angleInRadians);
                double sinAngle = Math.sin(angleInRadians);

                // endpoint parameterization to center parameterization

                double startXTransformed = (startX * cosAngle + startY * sinAngle) / xRadius;
                double startYTransformed = (-startX * sinAngle + startY * cosAngle) / yRadius;

                double endXTransformed = (endX * cosAngle + endY * sinAngle) / xRadius;
                double endYTransformed = (-endX * sinAngle + endY * cosAngle) / yRadius;

                // Rotating by -angle and dividing by the radii maps the ellipse to a unit circle;
                // deltaX, deltaY is the chord between the endpoints there and d its squared
                // length.
                double deltaX = startXTransformed - endXTransformed;
                double deltaY = startYTransformed - endYTransformed;
                double d = deltaX * deltaX + deltaY * deltaY;
                if (d == 0) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }

                // On a unit circle the center lies sqrt(1 - d/4) from the chord's midpoint, and
                // 1/d - 0.25 equals (1 - d/4)/d, so its root scales the chord to that offset. It
                // is negative only when d > 4, a chord longer than the diameter.
                double oneDivD = 1 / d - 0.25;
                if (oneDivD < 0) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode("") + d);
                    // make sure arc is large enough
                    float scaling = (float) (Math.sqrt(d) / 1.99999);
                    addArc(path, startX, startY, endX, endY, xRadius * scaling, yRadius * scaling, angle,
                            flagLarge, flagSweep);
                    return;
                }

                double sqrt = Math.sqrt(oneDivD);
                double sx = sqrt * deltaX;
                double sy = sqrt * deltaY;
                // (-sy, sx) is the scaled chord turned by 90 degrees; whether flagLarge equals
                // flagSweep picks which side of the chord the center lies on.
                double cx = (startXTransformed + endXTransformed) / 2 + ((flagLarge == flagSweep) ? -sy : sy);
                double cy = (startYTransformed + endYTransformed) / 2 + ((flagLarge == flagSweep) ? sx : -sx);

                // Start and end angles around the center, measured in unit-circle space.
                double eta0 = Math.atan2((startYTransformed - cy), (startXTransformed - cx));

                double eta1 = Math.atan2((endYTransformed - cy), (endXTransformed - cx));

                // sweep angle
                double sweepAngle = (eta1 - eta0);
                // Adjusts by 2*pi so the sweep's sign matches flagSweep, positive when set.
                // Example: eta0 0, eta1 -pi/2 with flagSweep true gives 3*pi/2.
                if (flagSweep != (sweepAngle >= 0)) {
                    if (sweepAngle > 0) {
                        sweepAngle -= 2 * Math.PI;
                    } else {
                        sweepAngle += 2 * Math.PI;
                    }
                }

                // Considering angle conversion
                cx *= xRadius;
                // Scaling by the radii and then rotating by the angle maps the center back to path
                // coordinates; tmpCx keeps the old cx because both rotated values need it.
                cy *= yRadius;
                double tmpCx = cx;
                cx = cx * cosAngle - cy * sinAngle;
                cy = tmpCx * sinAngle + cy * cosAngle;

                // eta0 and sweepAngle are in the unrotated unit-circle parameterization, which
                // addArcCurves maps back with the radii and the angle.
                addArcCurves(path, cx, cy, xRadius, yRadius, startX, startY, angleInRadians, eta0,
                        sweepAngle);
            }

        /**
         * A driver for actual svg path rendering based on the arrays of
         * segments returned
         * by the parser functions.
         */
        public static void drawSegments(PathSegment[] arr, Path path) {
                // All six values start at zero, so a leading relative 'm' moves from the origin.
                float[] coordinates = new float[] {
                        // last X, last Y, last control X, last control Y
                        0, 0, 0, 0,
                        // subpathStartX, subpathStartY
                        0, 0 };
                // Starting as 'm' means the first 's', 'S', 't' or 'T' finds no earlier curve and
                // does not reflect.
                char prevCommand = 'm';

                for (int i = 0; i < arr.length; ++i) {
                    applyCommand(path, coordinates, prevCommand, arr[i].command, arr[i].params);
                    // Each segment's command becomes the predecessor checked by the next segment's
                    // reflection test.
                    prevCommand = arr[i].command;
                }
            }
        }
}
