package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

final class Packet {
	final byte command;
	final byte[] payload;
	private final DataInputStream reader;

	Packet(byte command, byte[] payload) {
		this.command = command;
		this.payload = payload;
		// One reader serves the whole payload, so fields must be read in the order they were
		// written.
		this.reader = new DataInputStream(new ByteArrayInputStream(payload));
	}

	/**
	 * The same stream on every call, so each call reads on from the last field.
	 */
	DataInputStream reader() {
		return this.reader;
	}
}
