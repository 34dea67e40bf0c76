/*
 * Starts the game: it shows the GameFlow canvas, registers the server message handler, then opens
 * the session to the URL in the "Server" application property on its own thread.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import unnamed.ServerMessageHandler;
import unnamed.Session;

public final class GameMidlet extends MIDlet {
	/**
	 * Set by the constructor; handlers and the farm menu read sceneId through it.
	 */
	public static GameMidlet instance;
	/** The scene the player is in, -1 for none. */
	public int sceneId = -1;

	public GameMidlet() {
		instance = this;
	}

	protected void startApp() {
		Display.getDisplay(this).setCurrent(new GameFlow());
		ServerMessageHandler.register();
		// Session.connect keeps reading frames on the calling thread until the connection ends, so
		// it must not run on the thread that called startApp.
		new Thread() {
			public void run() {
				Session.getInstance().connect(getAppProperty("Server"));
			}
		}.start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
