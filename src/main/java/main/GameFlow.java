package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import unnamed.Action;
import unnamed.Camera;
import unnamed.Controller;
import unnamed.Effect;
import unnamed.FarmManager;
import unnamed.Item;
import unnamed.ItemTable;
import unnamed.PlacedItem;
import unnamed.PlayerState;
import unnamed.Point;
import unnamed.Screen;
import unnamed.Text;

/**
 * The game's canvas: the farm map, with the open screen and any message, confirm box or waiting
 * text over it. Paint, keys, the tick and the session's reader all hold the lock on this class.
 */
public final class GameFlow extends Canvas implements Runnable {
	/**
	 * Set once by the constructor. Screen and Layout copy width when their classes load, so the
	 * canvas must exist before they are first used.
	 */
	public static int width;
	public static int height;
	public static Effect effect;
	/** Where the map starts on the screen, below the players' row. */
	public static int offsetX;
	public static int offsetY = 24;
	public static String waiting;
	public static String message;
	public static Action messageAction;
	public static String confirmTitle;
	public static Action confirmAction;

	public GameFlow() {
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		// The tick thread runs forever, one for each canvas made.
		new Thread(this).start();
	}

	/**
	 * Updates the effect and placed items, and repaints, about ten times a second.
	 */
	public void run() {
		while (true) {
			synchronized (GameFlow.class) {
				if (effect != null)
					effect.update();
				// This walks backwards because an update may remove its own marker from the
				// vector.
				for (int i = FarmManager.placedItems.size() - 1; i >= 0; i--)
					((PlacedItem) FarmManager.placedItems.elementAt(i)).update();
			}
			repaint();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * The farm: the items, the placed items and the players' row along the top.
	 */
	public static void draw(Graphics graphics) {
		int x = offsetX - Camera.getInstance().x;
		int y = offsetY - Camera.getInstance().y;
		graphics.setColor(0x669933);
		graphics.fillRect(0, 0, width, height);
		for (int i = 0; i < ItemTable.items.size(); i++) {
			Item item = (Item) ItemTable.items.elementAt(i);
			graphics.setColor(0x996633);
			graphics.fillRect(item.x + x, item.y + y, 30, 20);
			graphics.setColor(0xffffff);
			graphics.drawString(item.name, item.x + x, item.y + y + 20, Graphics.TOP | Graphics.LEFT);
		}
		for (int i = 0; i < FarmManager.placedItems.size(); i++) {
			PlacedItem placed = (PlacedItem) FarmManager.placedItems.elementAt(i);
			// The last point is where the marker stands now.
			Point point = placed.points[placed.pointCount - 1];
			graphics.setColor(placed.highlighted ? 0xffff00 : 0xffffff);
			graphics.fillArc(point.x + x - 4, point.y + y - 4, 8, 8, 0, 360);
		}
		PlayerState players = PlayerState.getInstance();
		graphics.setColor(0xffffff);
		// The row is drawn after the map, so it covers anything scrolled under it.
		graphics.fillRect(0, 0, width, offsetY);
		for (int i = 0; i < players.shown.size(); i++) {
			Object id = players.shown.elementAt(i);
			Image[] images = (Image[]) players.images.get(id);
			int[] box = (int[]) players.boxes.get(id);
			Object value = players.values.get(id);
			// Each player gets a quarter of the width: on a 240-wide screen the second starts at
			// 60.
			int left = i * width / 4;
			graphics.setColor(0);
			if (images != null && images.length > 0) {
				// loadImages always stores a box with the images. Only box[0] by box[1] of the
				// first image shows.
				graphics.setClip(left, 0, box[0], box[1]);
				graphics.drawImage(images[0], left, 0, Graphics.TOP | Graphics.LEFT);
				// Restores the full clip so later drawing is not cut.
				graphics.setClip(0, 0, width, height);
			} else {
				graphics.drawString(id.toString(), left, 0, Graphics.TOP | Graphics.LEFT);
			}
			if (value != null)
				graphics.drawString(value.toString(), left + width / 4 - 2, offsetY, Graphics.BOTTOM | Graphics.RIGHT);
		}
	}

	protected void paint(Graphics graphics) {
		synchronized (GameFlow.class) {
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			if (effect != null)
				effect.render(graphics);
			else
				draw(graphics);
			// The effect leaves the graphics translated by the camera.
			graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
			if (Screen.infoVisible)
				Screen.getInstance().paint(graphics);
			String box = message != null ? message : confirmTitle;
			if (box != null) {
				Font font = graphics.getFont();
				graphics.setColor(0xffffff);
				graphics.fillRect(8, height / 3, width - 16, height / 3);
				graphics.setColor(0);
				graphics.drawRect(8, height / 3, width - 16, height / 3);
				// Lines break at a newline or where the next character would pass the box.
				for (int start = 0, end = 0, y = height / 3 + 4; start < box.length(); start = end, y += font.getHeight()) {
					// ++end takes at least one character per line, so the loop moves on even if a
					// single character is wider than the box.
					while (++end < box.length() && box.charAt(end - 1) != '\n'
							&& font.substringWidth(box, start, end + 1 - start) < width - 24);
					// trim drops the newline that ended the line.
					graphics.drawString(box.substring(start, end).trim(), 12, y, Graphics.TOP | Graphics.LEFT);
				}
			}
			if (waiting != null) {
				graphics.setColor(0xffffff);
				graphics.drawString(waiting, width / 2, height - 2, Graphics.BOTTOM | Graphics.HCENTER);
			}
		}
	}

	/**
	 * A message or confirm box takes the key first, then the open screen, then the map.
	 */
	protected void keyPressed(int key) {
		synchronized (GameFlow.class) {
			int action = getGameAction(key);
			if (message != null) {
				// The message is cleared before the action runs, so the action can show a new
				// message without it being wiped.
				Action next = messageAction;
				message = null;
				if (next != null)
					next.execute();
			} else if (confirmTitle != null) {
				// Any key closes the box. It is cleared before the action, so the action can open
				// another.
				confirmTitle = null;
				if (action == FIRE)
					confirmAction.execute();
			} else if (Screen.infoVisible) {
				Screen.getInstance().keyPressed(key, action);
			} else if (action == FIRE) {
				Controller.getInstance().open();
			} else {
				// Each arrow moves the view ten pixels. Other keys leave it where it is.
				Camera.getInstance().x += action == LEFT ? -10 : action == RIGHT ? 10 : 0;
				Camera.getInstance().y += action == UP ? -10 : action == DOWN ? 10 : 0;
			}
		}
		repaint();
	}

	/**
	 * FIRE runs the dialog, any other key cancels it.
	 */
	public static synchronized void confirm(String title, Action dialog) {
		confirmTitle = title;
		confirmAction = dialog;
	}

	/**
	 * Any key closes the message, then runs the action when there is one.
	 */
	public static synchronized void showMessage(String text, Action action) {
		message = text;
		messageAction = action;
	}

	public static synchronized void hideWaiting() {
		waiting = null;
	}

	public static synchronized void closeAll() {
		Screen.infoVisible = false;
		message = null;
		confirmTitle = null;
	}

	/**
	 * "h:mm"; the flag puts the countdown label in front.
	 */
	public static String formatTime(int hours, int minutes, boolean countdown) {
		// formatTime(1, 5, false) gives "1:05". Minutes below 10 get a leading zero.
		return (countdown ? Text.countdownLabels[0] : "") + hours + Text.countdownLabels[2] + (minutes < 10 ? "0" : "")
				+ minutes;
	}

	/**
	 * Groups thousands with dots: 1500 becomes "1.500".
	 */
	public static String formatMoney(int amount) {
		String digits = String.valueOf(amount);
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < digits.length(); i++) {
			// No dot follows the sign: -150 stays "-150", and -1500 becomes "-1.500".
			if (i > 0 && digits.charAt(i - 1) != '-' && (digits.length() - i) % 3 == 0)
				text.append('.');
			text.append(digits.charAt(i));
		}
		return text.toString();
	}
}
