package unnamed;

/**
 * Implements Action with an empty execute, so running it has no effect.
 */
final class NoOpAction implements Action {
	public final void execute() {
	}
}
