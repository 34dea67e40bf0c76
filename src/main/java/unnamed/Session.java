/*
 * Opens the one connection, keeps its output stream for send, and reads frames in a loop, passing
 * each to the listener. The listener runs while the same lock is held that paint and the key
 * handler take, so handlers never run partway through a paint. A read or write failure ends in a
 * message on screen. handleEnter and handleLeave set the scene id and start or wind down the
 * weather effect.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import main.GameFlow;
import main.GameMidlet;

/**
 * The one connection to the server. A frame is a command byte, an int length and the payload.
 */
public final class Session {
	private static Session instance;
	PacketListener listener;
	private DataOutputStream out;

	public static Session getInstance() {
		if (instance == null)
			instance = new Session();
		return instance;
	}

	/**
	 * Reads frames on the caller's thread until the connection fails or ends.
	 */
	public void connect(String url) {
		try {
			StreamConnection connection = (StreamConnection) Connector.open(url);
			// Kept for send, which writes frames in the same command, length, payload layout.
			this.out = connection.openDataOutputStream();
			DataInputStream in = connection.openDataInputStream();
			while (true) {
				byte command = in.readByte();
				// The length comes first; readFully then blocks until that many bytes have
				// arrived.
				byte[] payload = new byte[in.readInt()];
				in.readFully(payload);
				synchronized (GameFlow.class) {
					this.listener.handlePacket(new Packet(command, payload));
				}
			}
		} catch (IOException e) {
			// A closed stream also ends here, since readByte throws EOFException, which is an
			// IOException.
			GameFlow.showMessage(e.toString(), null);
		}
	}

	void send(Packet packet) {
		try {
			this.out.writeByte(packet.command);
			this.out.writeInt(packet.payload.length);
			this.out.write(packet.payload);
			this.out.flush();
		} catch (IOException e) {
			GameFlow.showMessage(e.toString(), null);
		}
	}

	static void handleEnter(Packet packet) throws IOException {
		// reader() shares one stream, so the int scene id is read first and the byte after it.
		GameMidlet.instance.sceneId = packet.reader().readInt();
		GameFlow.effect = new ParticleEffect(packet.reader().readByte());
	}

	static void handleLeave(Packet packet) {
		GameMidlet.instance.sceneId = -1;
		// The effect is only told to wind down; it is not removed here.
		if (GameFlow.effect != null)
			GameFlow.effect.looping = true;
	}
}
