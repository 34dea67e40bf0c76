package unnamed;

import main.GameFlow;

/**
 * The offer of an item, labelled with its name; FIRE runs the filter.
 */
final class Purchase extends ListItem {
	private final int price;
	private final short count;

	Purchase(Filter filter, Item item, byte kind, byte mode, int price, short count) {
		super(item.name, filter);
		this.price = price;
		this.count = count;
	}

	public final void onSelect() {
		// Each selection rebuilds the info lines: name, price and count. A price of 1500 shows as
		// "1.500".
		Screen.clearInfo();
		Screen.addInfo(this.label);
		Screen.addInfo(Text.priceLabel + GameFlow.formatMoney(this.price) + Text.currencySuffix);
		Screen.addInfo(Text.buyLabels[2] + " " + this.count);
	}
}
