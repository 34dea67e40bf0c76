/*
 * Sets and clears the waiting text that GameFlow draws at the bottom.
 */
package unnamed;

import main.GameFlow;

final class Loader {
	static void begin(String text) {
		GameFlow.waiting = text;
	}

	static void end() {
		GameFlow.hideWaiting();
	}
}
