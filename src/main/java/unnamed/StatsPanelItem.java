/*
 * List entry that paints a character's six stats as stacked rows to the right of the screen
 * centre. It has no label, only the action passed to ListItem.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class StatsPanelItem extends ListItem {
	private final FarmStats stats;

	StatsPanelItem(Action action, FarmStats stats) {
		super(null, action);
		this.stats = stats;
	}

	public final void paint(Graphics graphics, int x, int y) {
		// All rows share this x, seven pixels right of the centre.
		int textX = Screen.width / 2 + 7;

		// Only the first row appends a number to its label, the level. Every row also receives one
		// stat value.
		FarmManager.drawStatRow(graphics,
				new StringBuffer().append(Text.statLabels[0]).append(this.stats.level)
						.toString(), textX, 11, this.stats.experience);

		int y1;
		// Rows after the first start at 10 + 17 × scale and step 17 × scale. At scale 1 the rows
		// sit at y 11, 27, 44, 61, 78 and 95.
		FarmManager.drawStatRow(graphics, Text.statLabels[1], textX,
				y1 = 10 + 17 * Layout.scale, this.stats.strength);

		int y2;
		FarmManager.drawStatRow(graphics, Text.statLabels[2], textX, y2 = y1 + 17 * Layout.scale,
				this.stats.agility);

		int y3;
		FarmManager.drawStatRow(graphics, Text.statLabels[3], textX, y3 = y2 + 17 * Layout.scale,
				this.stats.luck);

		int y4;
		FarmManager.drawStatRow(graphics, Text.statLabels[4], textX, y4 = y3 + 17 * Layout.scale,
				this.stats.stamina);

		FarmManager.drawStatRow(graphics, Text.statLabels[5], textX, y4 + 17 * Layout.scale,
				this.stats.charm);
	}
}
