package unnamed;

/**
 * A marker that walks to its item, or fades after phase seconds; GameFlow ticks it ten times a
 * second.
 */
public final class PlacedItem {
	public Point[] points;
	public int pointCount;
	int step;
	int direction;
	public boolean highlighted;
	boolean fading;
	int phase;
	private Item item;
	private int action;
	private int ticks;

	void attach(Item item) {
		this.item = item;
	}

	/**
	 * attach must come first, because the item gives the starting point.
	 */
	void init() {
		this.points = new Point[] {new Point()};
		this.pointCount = 1;
		this.points[0].x = this.item.x;
		this.points[0].y = this.item.y;
	}

	/**
	 * 1 walks, 0 stands.
	 */
	void setAction(int action) {
		this.action = action;
	}

	public void update() {
		Point point = this.points[this.pointCount - 1];
		// A walking marker moves step pixels per tick, in the sign of direction.
		if (this.action == 1)
			point.x += this.step * this.direction;
		// The marker removes itself here, which is why GameFlow walks the list backwards. Walking
		// ends only when x lands exactly on item.x. A fade with phase 3 lasts 30 ticks.
		if ((this.action == 1 && point.x == this.item.x) || (this.fading && ++this.ticks >= 10 * this.phase))
			FarmManager.placedItems.removeElement(this);
	}
}
