/*
 * Base giving a map position; GameFlow draws each item at it.
 */
package unnamed;

public class Product {
	public int x;
	public int y;
}
