package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import main.GameFlow;

/**
 * A full-screen list: cells in a grid on the left half, info lines on the right half, tab titles
 * along the bottom.
 */
public final class Screen {
	private static Screen instance;
	/**
	 * Copied once when the class loads. A later change to GameFlow.width is not seen.
	 */
	public static int width = GameFlow.width;
	/**
	 * 30 pixels, or 45 when the scale is 2.
	 */
	static int cellSize = 15 + 15 * Layout.scale;
	/** True while the screen is open. */
	public static boolean infoVisible;
	/**
	 * Static, so it carries over to a newly opened menu until select resets it.
	 */
	static int selectedIndex;
	static final Vector info = new Vector();
	private String[] titles;
	private Vector[] tabs;
	private Vector cells;
	private int tab;

	public static Screen getInstance() {
		if (instance == null)
			instance = new Screen();
		return instance;
	}

	static void clearInfo() {
		info.removeAllElements();
	}

	static void addInfo(String text) {
		info.addElement(text);
	}

	/**
	 * The cells shown are those given, until another tab is selected; a null tab has no cells.
	 */
	void setTabs(String[] titles, Vector[] tabs, Vector cells) {
		this.titles = titles;
		this.tabs = tabs;
		this.cells = cells;
		this.tab = 0;
	}

	void selectTab(int tab) {
		this.tab = tab;
		this.cells = this.tabs[tab];
		this.select(0);
	}

	void open() {
		infoVisible = true;
		this.select(0);
	}

	public void paint(Graphics graphics) {
		// Cells fill only the left half: a 240-wide screen with 45-pixel cells gives 2 columns.
		int columns = width / 2 / cellSize;
		Drawing.fillRect(0, 0, width, GameFlow.height, 0xffffff, graphics);
		for (int i = 0; this.cells != null && i < this.cells.size(); i++) {
			int x = i % columns * cellSize;
			int y = i / columns * cellSize;
			if (i == selectedIndex)
				Drawing.fillRect(x, y, cellSize, cellSize, 0xffcc66, graphics);
			((ListItem) this.cells.elementAt(i)).paint(graphics, x, y);
		}
		graphics.setColor(0);
		for (int i = 0; i < info.size(); i++)
			graphics.drawString((String) info.elementAt(i), width / 2 + 7, 11 + i * graphics.getFont().getHeight(), Graphics.TOP | Graphics.LEFT);
		// titles must be set through setTabs before the first paint.
		for (int i = 0; i < this.titles.length; i++) {
			graphics.setColor(i == this.tab ? 0xcc0000 : 0);
			graphics.drawString(this.titles[i], i * width / this.titles.length, GameFlow.height, Graphics.BOTTOM | Graphics.LEFT);
		}
	}

	/**
	 * Arrows move the selection, FIRE runs the selected cell, soft key -7 shows the next tab and
	 * -6 closes.
	 */
	public void keyPressed(int key, int action) {
		int size = this.cells == null ? 0 : this.cells.size();
		int columns = width / 2 / cellSize;
		// Soft keys are tested by raw key code before the game action.
		if (key == -6) {
			infoVisible = false;
		} else if (key == -7) {
			this.selectTab((this.tab + 1) % this.titles.length);
		} else if (action == Canvas.FIRE) {
			// FIRE does nothing on an empty tab.
			if (selectedIndex < size)
				((ListItem) this.cells.elementAt(selectedIndex)).action.execute();
		} else {
			int next = selectedIndex + (action == Canvas.LEFT ? -1 : action == Canvas.RIGHT ? 1
					: action == Canvas.UP ? -columns : action == Canvas.DOWN ? columns : 0);
			// Moves that would leave the list are ignored, so UP from the top row stays put.
			if (next >= 0 && next < size)
				this.select(next);
		}
	}

	private void select(int index) {
		selectedIndex = index;
		// The info lines are cleared, then the new cell refills them.
		clearInfo();
		if (this.cells != null && index < this.cells.size())
			((ListItem) this.cells.elementAt(index)).onSelect();
	}
}
