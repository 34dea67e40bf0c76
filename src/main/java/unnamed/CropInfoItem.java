/*
 * List entry for a crop type. paint draws the crop's icon centred in a grid cell, and onSelect
 * rebuilds the shared info panel with that crop's details when this entry is the selected one.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import main.GameFlow;

final class CropInfoItem extends ListItem {
	private final int index;

	CropInfoItem(String label, Action action, int index) {
		super(label, action);
		this.index = index;
	}

	public final void paint(Graphics graphics, int x, int y) {
		// The icon is centred by anchoring at half a cell's width and height from the cell's
		// top-left corner.
		CropTypes.crops[this.index].drawIcon(graphics, 7, x + Screen.cellSize / 2, y + Screen.cellSize / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	public final void onSelect() {
		// Acts only while the info panel is visible and this entry's index equals the shared
		// selection. It then clears the panel and writes the name, grow time, price and farm
		// status lines.
		if ((Screen.infoVisible) && (this.index == Screen.selectedIndex)) {
			Screen.clearInfo();
			Screen.addInfo(new StringBuffer()
					.append(CropTypes.crops[this.index].name)
					.append("(").append(CropTypes.crops[this.index].amount)
					.append(Text.amountSuffix).append(")").toString());
			Screen.addInfo(new StringBuffer()
					.append(Text.timeLabel)
					.append(GameFlow.formatTime(CropTypes.crops[this.index].growTime[0],
							CropTypes.crops[this.index].growTime[1], false))
					.toString());
			// The total price is the unit price times the quantity, for example 5 × 20 = 100,
			// before formatting.
			Screen.addInfo(new StringBuffer()
					.append(Text.priceLabel)
					.append(GameFlow.formatMoney(CropTypes.crops[this.index].unitPrice
							* CropTypes.crops[this.index].quantity))
					.append(Text.currencySuffix).toString());
			Screen.addInfo(FarmManager.getStatusText());
		}
	}
}
