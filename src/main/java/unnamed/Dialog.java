package unnamed;

/**
 * The request a confirm box sends when FIRE confirms it.
 */
final class Dialog implements Action {
	private final int option;
	private final int param;
	private final ItemSlot slot;

	Dialog(int option, int param, ItemSlot slot) {
		this.option = option;
		this.param = param;
		this.slot = slot;
	}

	public final void execute() {
		// plantId is read when FIRE confirms, so any change to the slot since the box opened is
		// what gets sent.
		Sender.getInstance().confirm(this.option, this.param, this.slot.plantId);
	}
}
