package unnamed;

import javax.microedition.lcdui.Graphics;
import main.GameFlow;

/**
 * A full-screen effect drawn over the farm; GameFlow updates it ten times a second.
 */
public abstract class Effect {
	/** Set to wind the effect down. */
	public boolean looping;

	public abstract void render(Graphics graphics);

	public abstract void update();

	public void reset() {
		// Clears only while this is still the current effect, so a replaced effect cannot clear
		// its successor.
		if (GameFlow.effect == this)
			GameFlow.effect = null;
	}
}
