package unnamed;

/**
 * An action that sends the owner's notice to the sender.
 */
final class NotifyCallback implements Action {
	/**
	 * The notice is read from this host on each execute call, not copied at construction.
	 */
	private final Host owner;

    NotifyCallback(final Host owner) {
        this.owner = owner;
    }

	public final void execute() {
		// Pass the owner's notice to the sender
		Sender.getInstance().send(this.owner.notice);
	}
}
