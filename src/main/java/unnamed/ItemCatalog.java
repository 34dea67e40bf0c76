package unnamed;

import java.util.Vector;

/**
 * Every item ever added, also those since removed from the farm. Null until the first is added.
 */
final class ItemCatalog {
	/**
	 * Check for null before reading. FarmManager.addObject creates the vector.
	 */
	static Vector items;
}
