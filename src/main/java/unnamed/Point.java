/*
 * A mutable x, y position, used for the points of placed markers.
 */
package unnamed;

public final class Point {
	public int x;
	public int y;
}
