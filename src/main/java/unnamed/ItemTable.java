/*
 * The shared list of farm items; findById scans it and returns the first item with that id, or
 * null.
 */
package unnamed;

import java.util.Vector;

/**
 * The items on the farm now.
 */
public final class ItemTable {
	public static final Vector items = new Vector();

	static Item findById(int id) {
		for (int i = 0; i < items.size(); i++) {
			Item item = (Item) items.elementAt(i);
			if (item.id == id)
				return item;
		}
		return null;
	}
}
