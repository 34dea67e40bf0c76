/*
 * Action that opens a confirmation dialog for a plant slot, and only while the game is still in
 * the scene recorded when the action was built.
 */
package unnamed;

import main.GameFlow;
import main.GameMidlet;

final class ConfirmActionHandler implements Action {
	private final ItemSlot slot;
	private final int scene;
	private final int option;
	private final int param;

	ConfirmActionHandler(ItemSlot slot, int scene, int option, int param) {
		this.slot = slot;
		this.scene = scene;
		this.option = option;
		this.param = param;
	}

	public final void execute() {
		PlantInstance plantInstance = PlantCatalog.getPlant(this.slot.plantId);
		// Option 0 is refused while the plant's state is blocked, and any other option goes
		// through. The option also indexes confirmTitles, so it must be 0 or 1.
		if ((scene == GameMidlet.instance.sceneId) && ((!PlantCatalog.isBlocked(plantInstance.state)) || (option != 0)))
			GameFlow.confirm(Text.confirmTitles[this.option],
					new Dialog(option, param, slot));
	}
}
