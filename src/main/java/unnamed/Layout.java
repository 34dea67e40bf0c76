package unnamed;

import main.GameFlow;

final class Layout {
	/** Read once GameFlow knows the screen's width. */
	static int scale = GameFlow.width >= 240 ? 2 : 1;
}
