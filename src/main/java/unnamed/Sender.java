/*
 * Builds a request payload in one shared buffer, sends it as a Packet under the given command,
 * then empties the buffer for the next request.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Requests to the server: 70 use an item, 71 a text, 72 a confirmed dialog. Writing to the
 * in-memory buffer never throws.
 */
final class Sender {
	private static Sender instance;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream data = new DataOutputStream(this.bytes);

	static Sender getInstance() {
		if (instance == null)
			instance = new Sender();
		return instance;
	}

	void useItem(int id, int count) {
		try {
			this.data.writeInt(id);
			this.data.writeInt(count);
		} catch (IOException e) {
		}
		this.flush(70);
	}

	void send(String text) {
		try {
			this.data.writeUTF(text);
		} catch (IOException e) {
		}
		this.flush(71);
	}

	void confirm(int option, int param, short plantId) {
		try {
			// Only the low 8 bits of option are sent.
			this.data.writeByte(option);
			this.data.writeInt(param);
			this.data.writeShort(plantId);
		} catch (IOException e) {
		}
		this.flush(72);
	}

	private void flush(int command) {
		// toByteArray returns a copy, so emptying the buffer next leaves the packet's payload
		// intact.
		Session.getInstance().send(new Packet((byte) command, this.bytes.toByteArray()));
		// Without the reset, the next request would carry this one's fields in front of its own.
		this.bytes.reset();
	}
}
