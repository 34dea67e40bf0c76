/*
 * Fills a rectangle and leaves that colour set on the graphics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class Drawing {
	static void fillRect(int x, int y, int width, int height, int color, Graphics graphics) {
		graphics.setColor(color);
		graphics.fillRect(x, y, width, height);
	}
}
