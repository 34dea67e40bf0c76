/*
 * Takes each frame that Session reads, while the GameFlow class lock is held.
 */
package unnamed;

interface PacketListener {
	void handlePacket(Packet packet);
}
