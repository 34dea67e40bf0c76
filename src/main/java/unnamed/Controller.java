/*
 * Builds the farm menu anew on each open, from the items on the farm at that moment, and hands the
 * three tabs to the shared Screen.
 */
package unnamed;

import java.util.Vector;
import main.GameMidlet;

/**
 * The farm menu.
 */
public final class Controller {
	private static Controller instance;

	public static Controller getInstance() {
		if (instance == null)
			instance = new Controller();
		return instance;
	}

	void selectTab(int tab) {
		Screen.getInstance().selectTab(tab);
	}

	/**
	 * Tab 0: the slots of the plain items, tab 1: stats and notice, tab 2: the slots of the
	 * animated items (types 2 and 13).
	 */
	public void open() {
		Vector[] tabs = {new Vector(), new Vector(), new Vector()};
		FarmManager farm = FarmManager.getInstance();
		for (int i = 0; i < ItemTable.items.size(); i++) {
			Item item = (Item) ItemTable.items.elementAt(i);
			boolean animated = item.type == 2 || item.type == 13;
			Vector tab = tabs[animated ? 2 : 0];
			for (int j = 0; j < item.slots.size(); j++) {
				ItemSlot slot = (ItemSlot) item.slots.elementAt(j);
				// Animated slots use their plant at once; plain slots go through a confirm step
				// that is given the scene id read here, when the menu is built.
				Action action = animated ? (Action) new UseItemAction(PlantCatalog.getPlant(slot.plantId))
						: new ConfirmActionHandler(slot, GameMidlet.instance.sceneId, 0, item.id);
				// tab.size() is read before the cell is added, so it is the cell's own index in
				// its tab.
				tab.addElement(new PlantGrowthItem(item.name, action, slot, tab.size(), animated ? 1 : 0));
			}
		}
		tabs[1].addElement(new StatsPanelItem(new ResetAction(), farm.stats));
		tabs[1].addElement(new ListItem(farm.notice, new NotifyCallback(farm)));
		// The first tab's cells are shown first; soft key -7 steps on to the others.
		Screen.getInstance().setTabs(new String[] {Text.menuItems[0], Text.menuItems[1], Text.menuItems[2]}, tabs, tabs[0]);
		Screen.getInstance().open();
	}
}
