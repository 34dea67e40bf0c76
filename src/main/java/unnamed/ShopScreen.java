/*
 * Opens a one-tab screen listing each crop type in table order, and each cell is given its index.
 */
package unnamed;

import java.util.Vector;

final class ShopScreen implements Action {
	public final void execute() {
		Vector cells = new Vector();
		for (int i = 0; i < CropTypes.crops.length; i++)
			cells.addElement(new CropInfoItem(CropTypes.crops[i].name, new NoOpAction(), i));
		Screen.getInstance().setTabs(new String[] {Text.menuItems[3]}, new Vector[] {cells}, cells);
		Screen.getInstance().open();
	}
}
