/*
 * One plant place in an item, with its growth progress and a note.
 */
package unnamed;

final class ItemSlot {
	short plantId;
	/** 0 to 100. */
	int progress;
	String note;

	ItemSlot(short plantId) {
		this.plantId = plantId;
	}
}
