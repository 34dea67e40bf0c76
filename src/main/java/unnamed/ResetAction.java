/*
 * Action that switches the controller back to its first tab and then closes every open game
 * screen.
 */
package unnamed;

import main.GameFlow;

final class ResetAction implements Action {
	public final void execute() {
		Controller.getInstance().selectTab(0);
		GameFlow.closeAll();
	}
}
