/*
 * Action that asks the sender to use an item on one plant, passing the plant's id and 1.
 */
package unnamed;

final class UseItemAction implements Action {
	private final PlantInstance target;

	UseItemAction(PlantInstance target) {
		this.target = target;
	}

	public final void execute() {
		// Only the target's id is sent. The plant object is not modified here.
		Sender.getInstance().useItem(target.id, 1);
	}
}
