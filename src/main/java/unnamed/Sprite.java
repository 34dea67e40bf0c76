/*
 * Cuts frames from one horizontal strip image and draws a chosen frame, with a transform, at a
 * top-left point.
 */
package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Frames laid side by side in one image.
 */
final class Sprite {
	private final Image image;
	private final int frameWidth;
	private final int frameHeight;

	private Sprite(Image image, int frameWidth, int frameHeight) {
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
	}

	/**
	 * Loads /name.png from the jar.
	 */
	static Sprite create(String name, int frameWidth, int frameHeight) {
		try {
			// The name is taken from the jar's root, e.g. "rain" loads /rain.png.
			return new Sprite(Image.createImage("/" + name + ".png"), frameWidth, frameHeight);
		} catch (IOException e) {
			// A missing or unreadable image fails at once, as an unchecked exception.
			throw new RuntimeException(e.toString());
		}
	}

	void paint(int frame, int x, int y, int transform, Graphics graphics) {
		// Frame n starts at n × frameWidth on the top row; e.g. with 16-pixel frames, frame 2
		// starts at x 32.
		graphics.drawRegion(this.image, frame * this.frameWidth, 0, this.frameWidth, this.frameHeight, transform, x, y,
				Graphics.TOP | Graphics.LEFT);
	}
}
