package unnamed;

import javax.microedition.lcdui.Graphics;

final class PlantInstance extends ObjectInfo {
	int id;
	String name;
	/** Another entry that holds the detail and value, or -1 for none, -2 for an unknown id. */
	int baseId;
	byte state;
	String detail;

	/**
	 * There is no art: a plain disc centred on x, y, red while the state blocks care.
	 */
	void draw(Graphics graphics, int x, int y, int anchor) {
		// Any non-zero state draws red, matching isBlocked.
		graphics.setColor(this.state == 0 ? 0x339933 : 0xcc3333);
		graphics.fillArc(x - 6, y - 6, 12, 12, 0, 360);
	}
}
