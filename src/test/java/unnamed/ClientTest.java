/*
 * Tests the client through its real parts. A server socket on this machine accepts the session.
 * Frames are either written to that socket or given straight to the registered listener. The tests
 * then check the shared static state of the farm, the screens and GameFlow. Outgoing requests are
 * read back from the socket. All tests share one connection and the static singletons, so each one
 * starts by clearing the farm.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import javax.microedition.lcdui.Canvas;
import main.GameFlow;
import main.GameMidlet;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each test drives one part of the client through the handler and the screens as the program
 * joins them; the session is connected to a local socket that plays the server.
 */
public class ClientTest {
	/**
	 * fromClient reads the frames the client sends; toClient writes the frames the client reads.
	 */
	private static DataInputStream fromClient;
	private static DataOutputStream toClient;

	@BeforeClass
	public static void connect() throws Exception {
		// This sets GameMidlet.instance, which handlers and the farm menu read for sceneId.
		new GameMidlet();
		// No canvas is made, so the size is fixed by hand. Layout and Screen copy the width once,
		// when they first load: 176 gives scale 1, cells of 30 and two columns.
		GameFlow.width = 176;
		GameFlow.height = 220;
		ServerMessageHandler.register();
		// Port 0 lets the system pick a free port.
		final ServerSocket server = new ServerSocket(0);
		// connect blocks while it reads, so it runs on its own thread, and accept waits for it to
		// connect.
		new Thread() {
			public void run() {
				Session.getInstance().connect("socket://localhost:" + server.getLocalPort());
			}
		}.start();
		Socket socket = server.accept();
		// A frame that never comes fails the test after five seconds; without this the test would
		// hang.
		socket.setSoTimeout(5000);
		fromClient = new DataInputStream(socket.getInputStream());
		toClient = new DataOutputStream(socket.getOutputStream());
	}

	@Before
	public void clear() {
		// Plant entries, stats and players are not reset here, so tests use ids of their own.
		ItemTable.items.removeAllElements();
		FarmManager.placedItems.removeAllElements();
		GameFlow.closeAll();
		GameFlow.effect = null;
		GameMidlet.instance.sceneId = -1;
	}

	/** Fields: Integer, Short, Byte, Boolean, or String (UTF). */
	private static Packet packet(int command, Object... fields) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (Object field : fields) {
			if (field instanceof Integer)
				out.writeInt((Integer) field);
			else if (field instanceof Short)
				out.writeShort((Short) field);
			else if (field instanceof Byte)
				out.writeByte((Byte) field);
			else if (field instanceof Boolean)
				out.writeBoolean((Boolean) field);
			else
				out.writeUTF((String) field);
		}
		return new Packet((byte) command, bytes.toByteArray());
	}

	private static void handle(int command, Object... fields) throws IOException {
		// This bypasses the socket and the reader thread, so the frame is handled at once on the
		// test thread.
		Session.getInstance().listener.handlePacket(packet(command, fields));
	}

	/** One slot with the plant, at 20, 40. */
	private static Item addItem(int id, int type, int plantId) throws IOException {
		// Command 51 with a slot count of 1: id, name, count, plant, x, y, two bytes, then the
		// type, in the same layout as the two-slot item further down.
		handle(51, id, "Ô " + id, (byte) 1, (short) plantId, (short) 20, (short) 40, (byte) 0, (byte) 0, (short) type);
		return ItemTable.findById(id);
	}

	/** The payload of the next frame the client sent, which must carry this command. */
	private static DataInputStream sent(int command) throws IOException {
		// The command byte is checked first, then the length-prefixed payload is read as Session
		// frames it.
		assertEquals(command, fromClient.readByte());
		byte[] payload = new byte[fromClient.readInt()];
		fromClient.readFully(payload);
		return new DataInputStream(new ByteArrayInputStream(payload));
	}

	private static void key(int key, int action) {
		// Goes to the screen directly, skipping GameFlow's key order for messages and confirm
		// boxes.
		Screen.getInstance().keyPressed(key, action);
	}

	@Test
	public void startReadsFramesAndShowsAFailedConnection() throws Exception {
		// Written to the socket, so it goes through the real reader thread and not handle.
		Packet add = packet(51, 40, "Ao", (byte) 0, (short) 0, (short) 0, (byte) 0, (byte) 0, (short) 1);
		toClient.writeByte(add.command);
		toClient.writeInt(add.payload.length);
		toClient.write(add.payload);
		toClient.flush();
		// Polls up to 100 × 50 ms, five seconds, for the reader thread to add the item.
		for (int i = 0; i < 100 && ItemTable.findById(40) == null; i++)
			Thread.sleep(50);
		assertEquals("Ao", ItemTable.findById(40).name);

		// The port is closed at once, so connect fails on the test thread and shows the error.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Session.getInstance().connect("socket://localhost:" + closed.getLocalPort());
		assertNotNull(GameFlow.message);
	}

	@Test
	public void sceneStartsWeatherAndLeaveWindsItDown() throws Exception {
		// Command 54 enters scene 7 with a byte 0, and starts a particle effect.
		handle(54, 7, (byte) 0);
		assertEquals(7, GameMidlet.instance.sceneId);
		Effect rain = GameFlow.effect;
		assertTrue(rain instanceof ParticleEffect);
		// Without a leave, 300 updates keep the effect in place.
		for (int i = 0; i < 300; i++)
			rain.update();
		assertSame(rain, GameFlow.effect);

		// Command 55 leaves the scene; after that the effect clears itself within 300 updates.
		handle(55);
		assertEquals(-1, GameMidlet.instance.sceneId);
		for (int i = 0; i < 300 && GameFlow.effect != null; i++)
			rain.update();
		assertNull(GameFlow.effect);
	}

	@Test
	public void farmItemsAreAddedStatedAndRemoved() throws Exception {
		// Two slots, plants 100 and 101; the byte 30 gives a health of 70, as asserted.
		handle(51, 10, "Ruộng", (byte) 2, (short) 100, (short) 101, (short) 20, (short) 40, (byte) 3, (byte) 30, (short) 5);
		Item item = ItemTable.findById(10);
		assertEquals("Ruộng", item.name);
		assertEquals(101, ((ItemSlot) item.slots.elementAt(1)).plantId);
		assertEquals(20, item.x);
		assertEquals(40, item.y);
		assertEquals(3, item.facing);
		assertEquals(70, item.health);
		assertEquals(5, item.type);
		Controller.getInstance().open();
		// Plant 100 was never seeded, so it is named by its number.
		assertEquals("100", Screen.info.elementAt(1));

		// Command 57 sets a plant's state; 1 is nonzero, so the plant is blocked.
		handle(57, 101, (byte) 1);
		assertTrue(PlantCatalog.isBlocked(PlantCatalog.getPlant(101).state));
		handle(53, 10);
		assertNull(ItemTable.findById(10));
	}

	@Test
	public void growthUpdatesTheSlotAndShowsResults() throws Exception {
		ItemSlot slot = (ItemSlot) addItem(11, 5, 110).slots.elementAt(0);
		// Command 58 with code 0 carries no text field, and the note becomes empty.
		handle(58, 11, 110, (short) 0, 25, (byte) 0);
		assertEquals(25, slot.progress);
		assertEquals("", slot.note);
		// Code -1 adds a text, which becomes the note; progress 40 shows as 60% remaining.
		handle(58, 11, 110, (short) -1, "Có sâu", 40, (byte) 2);
		assertEquals(40, slot.progress);
		assertEquals(2, PlantCatalog.getPlant(110).state);
		Controller.getInstance().open();
		assertEquals(Text.remainingLabel + "60%", Screen.info.elementAt(0));
		assertEquals("Có sâu", Screen.info.elementAt(2));

		// Command 59 with code 3 swaps the slot's plant to 111 and restarts growth; code -1
		// instead shows its text as a message.
		handle(59, 11, 110, (short) 3, (short) 111);
		assertEquals(111, slot.plantId);
		assertEquals(0, slot.progress);
		handle(59, 11, 111, (short) -1, "Lỗi");
		assertEquals("Lỗi", GameFlow.message);
	}

	@Test
	public void statsAreSetByType() throws Exception {
		// Command -68 takes a stat type byte, then an int; types 0 and 4 are level and luck.
		handle(-68, (byte) 0, 3);
		handle(-68, (byte) 4, 9);
		assertEquals(3, FarmManager.getInstance().stats.level);
		assertEquals(9, FarmManager.getInstance().stats.luck);
	}

	@Test
	public void valuesShowInTheAnimatedTabFromTheBaseEntry() throws Exception {
		// Type 2 is animated, so its slot goes to tab 2; plant 3 takes its base from plant 2.
		addItem(12, 2, 3);
		// A count byte, then one value per plant id from 0; plant 2 gets 30, which plant 3 shows
		// through its base.
		handle(60, (byte) 4, (byte) 10, (byte) 20, (byte) 30, (byte) 40);
		Controller.getInstance().open();
		// Each -7 steps to the next tab: 0 to 1, then 1 to 2.
		key(-7, 0);
		key(-7, 0);
		assertEquals(Text.infoLabels[2] + ": 30", Screen.info.lastElement());
	}

	@Test
	public void selectionShowsInTheShopOnlyWhenSet() throws Exception {
		// Selects plant 1, named "Ngô", with a count of 12; the shop's last info line shows it.
		handle(-38, (short) 1, 12);
		new ShopScreen().execute();
		assertEquals("Ngô: 12", Screen.info.lastElement());
		// With -1 no count follows, and the status falls back to the empty-stock text.
		handle(-38, (short) -1);
		assertEquals(Text.emptySeedStock, FarmManager.getStatusText());
	}

	@Test
	public void animationWalksOrFadesOnAnimatedItemsOnly() throws Exception {
		// Type 5 is not animated, so command 87 places no marker.
		addItem(14, 5, 140);
		handle(87, 14, (byte) 2);
		assertTrue(FarmManager.placedItems.isEmpty());

		Item item = addItem(13, 13, 130);
		handle(87, 13, (byte) 2);
		PlacedItem walker = (PlacedItem) FarmManager.placedItems.elementAt(0);
		assertTrue(walker.highlighted);
		// The walker starts at least 70 to the right of its item.
		assertTrue(walker.points[0].x >= item.x + 70);
		// Each update moves the walker; it removes itself on reaching the item's x.
		for (int i = 0; i < 200 && !FarmManager.placedItems.isEmpty(); i++)
			walker.update();
		assertEquals(item.x, walker.points[0].x);

		// Byte 3 makes a fader. It stays for 19 ticks and goes on the 20th, since 10 × phase is
		// 20, so phase is 2.
		handle(87, 13, (byte) 3);
		PlacedItem fader = (PlacedItem) FarmManager.placedItems.elementAt(0);
		for (int i = 0; i < 19; i++)
			fader.update();
		assertFalse(FarmManager.placedItems.isEmpty());
		fader.update();
		assertTrue(FarmManager.placedItems.isEmpty());
	}

	@Test
	public void playersAreShownWithValueAndBox() throws Exception {
		// Commands 82 show players 5 and 6, 84 sets a value, 91 sets a 16 × 12 box with no images,
		// and 85 hides player 6.
		handle(82, 5);
		handle(82, 6);
		handle(84, 5, (short) 77);
		handle(91, 5, (short) 16, (short) 12, (byte) 0);
		handle(85, 6);
		PlayerState players = PlayerState.getInstance();
		assertEquals(1, players.shown.size());
		assertEquals(77, players.values.get(players.shown.elementAt(0)));
		assertEquals(12, ((int[]) players.boxes.get(players.shown.elementAt(0)))[1]);
	}

	@Test
	public void onlyAFailedResultShowsItsMessage() throws Exception {
		// A successful result carries no text field.
		handle(86, true);
		assertNull(GameFlow.message);
		handle(86, false, "Thất bại");
		assertEquals("Thất bại", GameFlow.message);
	}

	@Test
	public void shopMessageThenTheCropShop() throws Exception {
		// Command -69 shows the shop message; its action opens the crop shop.
		handle(-69);
		assertEquals(Text.shopMessage, GameFlow.message);
		GameFlow.messageAction.execute();
		assertTrue(Screen.infoVisible);
		assertEquals("Lúa(20" + Text.amountSuffix + ")", Screen.info.elementAt(0));
		assertEquals(Text.timeLabel + "4:00", Screen.info.elementAt(1));
		assertEquals(Text.priceLabel + "60" + Text.currencySuffix, Screen.info.elementAt(2));
	}

	@Test
	public void offerOpensAlsoForARemovedItemButNotAnUnknownOne() throws Exception {
		// Removed from the farm, but the catalog still holds the item, so the offer can still name
		// it.
		addItem(15, 5, 150);
		handle(53, 15);
		// Set here to check that the offer clears it.
		GameFlow.waiting = Text.LOADING;
		handle(88, 15, (byte) 0, (byte) 0, 1500, (short) 3);
		assertTrue(Screen.infoVisible);
		assertEquals("Ô 15", Screen.info.elementAt(0));
		// 1500 is grouped to "1.500".
		assertEquals(Text.priceLabel + "1.500" + Text.currencySuffix, Screen.info.elementAt(1));
		assertNull(GameFlow.waiting);
		// FIRE runs the offer's filter, which closes the screen.
		key(0, Canvas.FIRE);
		assertFalse(Screen.infoVisible);

		// No item, in the farm or the catalog, has id 999, so no offer opens.
		handle(88, 999, (byte) 0, (byte) 0, 1500, (short) 3);
		assertFalse(Screen.infoVisible);
	}

	@Test
	public void command78IsIgnored() throws Exception {
		// Command 78 leaves no message and opens no screen.
		handle(78);
		assertNull(GameFlow.message);
		assertFalse(Screen.infoVisible);
	}

	@Test
	public void careConfirmsThenSendsUnlessBlockedOrTheSceneChanged() throws Exception {
		ItemSlot slot = (ItemSlot) addItem(16, 5, 160).slots.elementAt(0);
		// Scene 3 is set before the menu is built, so its cells are given scene 3.
		GameMidlet.instance.sceneId = 3;
		Controller.getInstance().open();
		// The first cell is a plain slot, so FIRE asks for confirmation first.
		key(0, Canvas.FIRE);
		assertEquals(Text.confirmTitles[0], GameFlow.confirmTitle);
		// Confirming sends 72: option 0, the item id 16, and the plant 160.
		GameFlow.confirmAction.execute();
		DataInputStream care = sent(72);
		assertEquals(0, care.readByte());
		assertEquals(16, care.readInt());
		assertEquals(160, care.readShort());

		GameFlow.closeAll();
		// With the plant blocked, option 0 asks nothing; option 1 still shows its own title.
		handle(57, 160, (byte) 1);
		key(0, Canvas.FIRE);
		assertNull(GameFlow.confirmTitle);
		new ConfirmActionHandler(slot, 3, 1, 16).execute();
		assertEquals(Text.confirmTitles[1], GameFlow.confirmTitle);

		GameFlow.closeAll();
		handle(57, 160, (byte) 0);
		// The scene now differs from the 3 the cells were given, so FIRE asks nothing.
		GameMidlet.instance.sceneId = 4;
		key(0, Canvas.FIRE);
		assertNull(GameFlow.confirmTitle);
	}

	@Test
	public void useSendsTheAnimatedItemsPlant() throws Exception {
		addItem(17, 13, 170);
		Controller.getInstance().open();
		// Tab 2 holds the animated slot; FIRE sends 70 with its plant and a count of 1.
		key(-7, 0);
		key(-7, 0);
		key(0, Canvas.FIRE);
		DataInputStream use = sent(70);
		assertEquals(170, use.readInt());
		assertEquals(1, use.readInt());
	}

	@Test
	public void farmTabSendsTheNoticeAndClosesFromTheStats() throws Exception {
		// Tab 1 puts the stats cell at index 0 and the notice at index 1; with two columns, RIGHT
		// moves to the notice.
		Controller.getInstance().open();
		key(-7, 0);
		key(0, Canvas.RIGHT);
		key(0, Canvas.FIRE);
		assertEquals(Text.onlineGreeting, sent(71).readUTF());
		key(0, Canvas.LEFT);
		key(0, Canvas.FIRE);
		assertFalse(Screen.infoVisible);
	}

	@Test
	public void moneyGroupsThousandsAndTimePadsMinutes() {
		// The minus sign is never grouped: in "-150000", the 1 has six digits from its place to
		// the end, but follows "-", so no dot goes in.
		assertEquals("999", GameFlow.formatMoney(999));
		assertEquals("1.234.567", GameFlow.formatMoney(1234567));
		assertEquals("-150.000", GameFlow.formatMoney(-150000));
		// Minutes under 10 get a leading zero.
		assertEquals("4:05", GameFlow.formatTime(4, 5, false));
		assertEquals(Text.countdownLabels[0] + "1:30", GameFlow.formatTime(1, 30, true));
	}
}
