package unnamed;

/**
 * Where the map's view starts; the arrow keys move it.
 */
public final class Camera {
	/**
	 * Created on first use. x and y are subtracted from map positions when drawing.
	 */
	private static Camera instance;
	public int x;
	public int y;

	public static Camera getInstance() {
		if (instance == null)
			instance = new Camera();
		return instance;
	}
}
