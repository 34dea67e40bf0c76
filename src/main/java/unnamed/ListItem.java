package unnamed;

import javax.microedition.lcdui.Graphics;
import main.GameFlow;

/**
 * A cell of a Screen: FIRE runs its action.
 */
class ListItem {
	final String label;
	final Action action;

	ListItem(String label, Action action) {
		this.label = label;
		this.action = action;
	}

	/**
	 * The label, cut to the cell.
	 */
	public void paint(Graphics graphics, int x, int y) {
		// The clip keeps a long label inside its cell.
		graphics.setClip(x, y, Screen.cellSize, Screen.cellSize);
		graphics.setColor(0);
		graphics.drawString(this.label, x + 2, y + 2, Graphics.TOP | Graphics.LEFT);
		graphics.setClip(0, 0, Screen.width, GameFlow.height);
	}

	/**
	 * Does nothing here. Purchase fills the screen's info lines at this point.
	 */
	public void onSelect() {
	}
}
