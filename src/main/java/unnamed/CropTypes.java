package unnamed;

import javax.microedition.lcdui.Graphics;

final class CropTypes {
	/**
	 * Read by index. ShopScreen passes each index along with its cell.
	 */
	static CropTypes[] crops = {
			new CropTypes("Lúa", 20, 4, 0, 15, 4),
			new CropTypes("Ngô", 12, 6, 30, 25, 2),
			new CropTypes("Cà rốt", 8, 2, 15, 1200, 3),
			new CropTypes("Dưa hấu", 5, 12, 0, 3000, 1)};
	final String name;
	final int amount;
	/** Hours, minutes. */
	final int[] growTime;
	final int unitPrice;
	final int quantity;

	private CropTypes(String name, int amount, int hours, int minutes, int unitPrice, int quantity) {
		this.name = name;
		this.amount = amount;
		// Stored as {hours, minutes}: the second crop takes 6 h 30.
		this.growTime = new int[] {hours, minutes};
		this.unitPrice = unitPrice;
		this.quantity = quantity;
	}

	/**
	 * There is no art: a plain square centred on x, y, as wide as twice the stage.
	 */
	void drawIcon(Graphics graphics, int stage, int x, int y, int anchor) {
		// The anchor is not used. Stage 0 draws nothing, because the square is zero wide.
		graphics.setColor(0xcc9933);
		graphics.fillRect(x - stage, y - stage, 2 * stage, 2 * stage);
	}
}
