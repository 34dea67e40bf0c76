/*
 * Closes any open screen, message and confirm box at once.
 */
package unnamed;

import main.GameFlow;

/**
 * Closes the offer.
 */
final class Filter implements Action {
	public final void execute() {
		GameFlow.closeAll();
	}
}
