/*
 * A farm item at a map position, holding its plant slots in the order they were added.
 */
package unnamed;

import java.util.Vector;

public final class Item extends Product {
	int id;
	public String name;
	short type;
	byte facing;
	byte health;
	final Vector slots = new Vector();

	void setName(String name) {
		this.name = name;
	}

	void addSlot(ItemSlot slot) {
		this.slots.addElement(slot);
	}
}
