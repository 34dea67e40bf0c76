package unnamed;

import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import main.GameFlow;

/**
 * The players shown along the top of the map, each keyed by its Integer id.
 */
public final class PlayerState {
	private static PlayerState instance;
	/**
	 * Order of the top row. selectPlayer never adds an id twice.
	 */
	public final Vector shown = new Vector();
	public final Hashtable values = new Hashtable();
	/** Image[] for each player. */
	public final Hashtable images = new Hashtable();
	/** int[] {width, height} of each player's image box. */
	public final Hashtable boxes = new Hashtable();

	public static PlayerState getInstance() {
		if (instance == null)
			instance = new PlayerState();
		return instance;
	}

	void onResult(boolean success, String message) {
		if (!success)
			GameFlow.showMessage(message, null);
	}

	void selectPlayer(int id) {
		// Integer compares by value, so a fresh Integer finds the stored one.
		if (!this.shown.contains(new Integer(id)))
			this.shown.addElement(new Integer(id));
	}

	void deselectPlayer(int id) {
		this.shown.removeElement(new Integer(id));
	}

	void setPlayerValue(int id, short value) {
		this.values.put(new Integer(id), new Integer(value));
	}

	void loadImages(int id, short width, short height, byte[][] data) {
		Image[] loaded = new Image[data.length];
		for (int i = 0; i < data.length; i++)
			loaded[i] = Image.createImage(data[i], 0, data[i].length);
		// Images and box are stored together. draw relies on finding a box wherever there are
		// images.
		this.images.put(new Integer(id), loaded);
		this.boxes.put(new Integer(id), new int[] {width, height});
	}
}
