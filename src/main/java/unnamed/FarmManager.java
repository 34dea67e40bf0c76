/*
 * Holds the farm's own state (stats, notice text, seed selection and walking markers) and applies
 * server events to the shared tables. Items go into ItemTable and ItemCatalog, and plant state and
 * values go into PlantCatalog. Growth events find a slot by the item's id and the plant it holds.
 * Since PlantCatalog makes an entry for any id, events that name an unknown plant still succeed.
 */
package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import main.GameFlow;

public final class FarmManager extends Host {
	private static FarmManager instance;
	/**
	 * A marker may remove itself while it is updated, so GameFlow's tick walks this list from the
	 * end.
	 */
	public static final Vector placedItems = new Vector();
	/**
	 * -1 means no selection; getStatusText then shows the empty-stock text and not a count.
	 */
	private static short selectedId = -1;
	private static int selectedCount;
	final FarmStats stats = new FarmStats();

	private FarmManager() {
		// The farm tab's notice cell shows this greeting and sends it as a text request.
		this.notice = Text.onlineGreeting;
	}

	static FarmManager getInstance() {
		if (instance == null)
			instance = new FarmManager();
		return instance;
	}

	static void setObjectState(int id, byte state) {
		PlantCatalog.getPlant(id).state = state;
	}

	/**
	 * Types 0 to 6: level, experience, strength, agility, luck, stamina, charm.
	 */
	void updateStat(byte type, int value) {
		switch (type) {
		case 0:
			this.stats.level = value;
			break;
		case 1:
			this.stats.experience = value;
			break;
		case 2:
			this.stats.strength = value;
			break;
		case 3:
			this.stats.agility = value;
			break;
		case 4:
			this.stats.luck = value;
			break;
		case 5:
			this.stats.stamina = value;
			break;
		case 6:
			this.stats.charm = value;
		}
	}

	static void setSelection(short id, int count) {
		selectedId = id;
		selectedCount = count;
	}

	static String getStatusText() {
		if (selectedId == -1)
			return Text.emptySeedStock;
		return PlantCatalog.getPlant(selectedId).name + ": " + selectedCount;
	}

	/**
	 * Replaces an item with the same id on the farm; the catalog keeps every item added.
	 */
	static void addObject(Item item) {
		Item old = ItemTable.findById(item.id);
		// A replaced item keeps its place in the list, so the draw order and the menu order stay
		// the same.
		if (old == null)
			ItemTable.items.addElement(item);
		else
			ItemTable.items.setElementAt(item, ItemTable.items.indexOf(old));
		if (ItemCatalog.items == null)
			ItemCatalog.items = new Vector();
		// Added every time, so an id added twice is listed twice here.
		ItemCatalog.items.addElement(item);
	}

	static void removeObject(int id) {
		ItemTable.items.removeElement(ItemTable.findById(id));
	}

	void onItemResult(int itemId, int target, short code, String text, short extra) {
		// Code -1 means the text is an error: it is shown as a message and no slot changes.
		if (code == -1) {
			GameFlow.showMessage(text, null);
			return;
		}
		// Matched by item id and current plant; extra becomes the slot's new plant and growth
		// restarts, e.g. item 11 with plant 110, extra 111 gives plantId 111, progress 0.
		ItemSlot slot = findSlot(itemId, target);
		if (slot != null) {
			slot.plantId = extra;
			slot.progress = 0;
		}
	}

	void onItemEvent(int itemId, int target, short code, String text, int value, byte flag) {
		ItemSlot slot = findSlot(itemId, target);
		if (slot != null) {
			slot.progress = value;
			slot.note = text;
		}
		// The plant's state is set even when no slot matched.
		setObjectState(target, flag);
	}

	/**
	 * The plant with id i takes value i.
	 */
	void setValues(int[] values) {
		// The byte cast keeps only the low 8 bits, so values above 127 come out negative.
		for (int i = 0; i < values.length; i++)
			PlantCatalog.getPlant(i).value = (byte) values[i];
	}

	static void drawStatRow(Graphics graphics, String label, int x, int y, int value) {
		graphics.setColor(0);
		graphics.drawString(label + ": " + value, x, y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Returns the first slot holding the plant, or null when the item is gone or holds no such
	 * plant.
	 */
	private static ItemSlot findSlot(int itemId, int plantId) {
		Item item = ItemTable.findById(itemId);
		for (int i = 0; item != null && i < item.slots.size(); i++) {
			ItemSlot slot = (ItemSlot) item.slots.elementAt(i);
			if (slot.plantId == plantId)
				return slot;
		}
		return null;
	}
}
