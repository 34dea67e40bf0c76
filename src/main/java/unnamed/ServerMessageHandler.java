/*
 * Receives decoded server packets and dispatches each one by its command code. For each code it
 * reads the payload fields in a fixed order and passes them to the farm manager, player state,
 * session or UI. The single instance is created by register, which also makes it the session's
 * listener. Any failure while reading or applying a packet is caught and printed, so a malformed
 * packet never reaches the caller.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;
import main.GameFlow;

public final class ServerMessageHandler extends PacketHandler implements PacketListener
{
	  private static ServerMessageHandler instance;

	  /**
	   * Creates the handler once and re-assigns it to the session's listener on every call, so
	   * calling this again restores it as the listener.
	   */
	  public static void register()
	  {
	    if (instance == null) {
	    	instance = new ServerMessageHandler();
	    }
	    Session.getInstance().listener = instance;
	  }

	  public final void handlePacket(Packet packet)
	  {
	    try
	    {
	      // Every case reads its fields before acting on them. Reading past the end of a packet
	      // throws, and the catch below absorbs it.
	      switch (packet.command) {
	      // Command 78 is accepted and ignored.
	      case 78:
	        break;
	      case 54:
	        Session.handleEnter(packet);
	        break;
	      case 55:
	        Session.handleLeave(packet);
	        break;
	      case 57:
	        int objectId = packet.reader().readInt();
	        byte objectState = packet.reader().readByte();
	        FarmManager.setObjectState(objectId, objectState);
	        break;
	      case -68:
	        byte statType = packet.reader().readByte();
	        int statValue = packet.reader().readInt();
	        FarmManager.getInstance().updateStat(statType, statValue);
	        break;
	      case 87:
	        int effectItemId = packet.reader().readInt();
	        byte effectType = packet.reader().readByte();
	        Item effectItem = ItemTable.findById(effectItemId);
	        // Only items of type 2 or 13 get a placed item. Other items, or an unknown id, leave
	        // the packet without effect.
	        if ((effectItem != null) && ((effectItem.type == 2) || (effectItem.type == 13))) {
		          PlacedItem placedItem = new PlacedItem();
		          FarmManager.placedItems.addElement(placedItem);
		          placedItem.attach(effectItem);
		          placedItem.init();
		          // Writes the last point only after init, since init sets up points and
		          // pointCount. The x offset at scale 2 is item.x + 70 + 35 plus the random part.
		          placedItem.points[placedItem.pointCount - 1].x = effectItem.x + 70 + (Layout.scale - 1) * 35 + Random.nextInt(25);
		          placedItem.points[placedItem.pointCount - 1].y = effectItem.y;
		          placedItem.step = 1;
		          placedItem.direction = -1;
		          placedItem.setAction(1);
		          // Effect 2 only highlights. Effect 3 also starts fading at phase 2, and any
		          // other value leaves the item plain.
		          if (effectType == 2) {
		        	  placedItem.highlighted = true;
		          } else if (effectType == 3) {
		        	  placedItem.highlighted = true;
		        	  placedItem.fading = true;
		        	  placedItem.phase = 2;
		          }
		        }
	        break;
	      case -38:
	        short selectedId = packet.reader().readShort();
	        int selectedValue = 0;
	        // An id of −1 carries no value field, and the value then stays 0.
	        if (selectedId != -1) {
	          selectedValue = packet.reader().readInt();
	        }
	        FarmManager.setSelection(selectedId, selectedValue);
	        break;
	      case 86:
	        boolean success = packet.reader().readBoolean();
	        String message = "";
	        // The server sends a message string only on failure; success passes an empty message.
	        if (!success) {
	          message = packet.reader().readUTF();
	        }
	        PlayerState.getInstance().onResult(success, message);
	        break;
	      case 51:
	        handleItemAdd(packet);
	        break;
	      case 53:
	        int removedId = packet.reader().readInt();
	        FarmManager.removeObject(removedId);
	        break;
	      case -69:
	        GameFlow.showMessage(Text.shopMessage, new ShopScreen());
	        break;
	      case 59:
	        int resultItemId = packet.reader().readInt();
	        int resultTargetId = packet.reader().readInt();
	        short resultCode = packet.reader().readShort();
	        String resultText = "";
	        short resultExtra = 0;
	        // Code −1 is followed by a text field and any other code by an extra short, never
	        // both.
	        if (resultCode == -1) {
	          resultText = packet.reader().readUTF();
	        } else {
	          resultExtra = packet.reader().readShort();
	        }
	        FarmManager.getInstance().onItemResult(resultItemId, resultTargetId, resultCode, resultText, resultExtra);
	        break;
	      case 82:
	        int selectedPlayerId = packet.reader().readInt();
	        PlayerState.getInstance().selectPlayer(selectedPlayerId);
	        break;
	      case 58:
	        int eventItemId = packet.reader().readInt();
	        int eventTargetId = packet.reader().readInt();
	        short eventCode = packet.reader().readShort();
	        String eventText = "";
	        // Unlike command 59, here the text is optional but the value and flag fields always
	        // follow.
	        if (eventCode == -1) {
	          eventText = packet.reader().readUTF();
	        }
	        int eventValue = packet.reader().readInt();
	        byte eventFlag = packet.reader().readByte();
	        FarmManager.getInstance().onItemEvent(eventItemId, eventTargetId, eventCode, eventText, eventValue, eventFlag);
	        break;
	      case 60:
	        // A byte count comes first, then one byte per value. A negative count throws and is
	        // caught below.
	        int[] values = new int[packet.reader().readByte()];
	        for (int i = 0; i < values.length; ++i) {
	          values[i] = packet.reader().readByte();
	        }
	        FarmManager.getInstance().setValues(values);
	        // The waiting indicator is hidden only after the values are applied.
	        GameFlow.hideWaiting();
	        break;
	      case 84:
	        int playerId = packet.reader().readInt();
	        short playerValue = packet.reader().readShort();
	        PlayerState.getInstance().setPlayerValue(playerId, playerValue);
	        break;
	      case 85:
	        int deselectedId = packet.reader().readInt();
	        PlayerState.getInstance().deselectPlayer(deselectedId);
	        break;
	      case 88:
	        int offerItemId = packet.reader().readInt();
	        byte offerKind = packet.reader().readByte();
	        byte offerMode = packet.reader().readByte();
	        int offerPrice = packet.reader().readInt();
	        short offerCount = packet.reader().readShort();
	        Item offerItem = ItemTable.findById(offerItemId);
	        // fall back to the catalog when the item is not in the table
	        if ((offerItem == null) && (ItemCatalog.items != null)) {
		          // The scan has no break, so if several catalog entries share the id, the last
		          // one wins.
		          for (int i = 0; i < ItemCatalog.items.size(); ++i) {
		            Item candidate = (Item) ItemCatalog.items.elementAt(i);
		            if (candidate.id == offerItemId) {
		              offerItem = candidate;
		            }
		          }
		        }
	        if (offerItem != null)
	        {
	          Vector items = new Vector();
	          items.addElement(new Purchase(new Filter(), offerItem, offerKind, offerMode, offerPrice, offerCount));

	          // Opens a one-tab purchase screen holding a single Purchase entry built from the
	          // offer fields.
	          Screen.getInstance().setTabs(new String[] { Text.purchaseTitle }, new Vector[1], items);
	          Screen.getInstance().open();
	        }
	        // Runs whether or not the item was found, so the waiting indicator is always cleared.
	        GameFlow.hideWaiting();
	        break;
	      case 91:
	        int imageOwnerId = packet.reader().readInt();
	        short imageWidth = packet.reader().readShort();
	        short imageHeight = packet.reader().readShort();
	        // A byte gives the image count. Each image is prefixed by its short length before its
	        // bytes are read.
	        byte[][] images = new byte[packet.reader().readByte()][];
	        for (int i = 0; i < images.length; ++i) {
	          images[i] = new byte[packet.reader().readShort()];
	          packet.reader().read(images[i]);
	        }
	        PlayerState.getInstance().loadImages(imageOwnerId, imageWidth, imageHeight, images);
	      }
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	  }
	  
	  /**
	   * Wire order: int id, UTF name, byte slot count, a short per slot, short x, short y, byte
	   * facing, byte damage, short type.
	   */
	  public static void handleItemAdd(Packet packet) throws IOException
	  {
		Item item = new Item();
		item.id = packet.reader().readInt();
		item.setName(packet.reader().readUTF());
		byte slotCount = packet.reader().readByte();
		for (int i = 0; i < slotCount; i++)
		  item.addSlot(new ItemSlot(packet.reader().readShort()));
		item.x = packet.reader().readShort();
		item.y = packet.reader().readShort();
		item.facing = packet.reader().readByte();
		// The wire byte is converted by subtracting it from 100, so a value of 30 becomes 70.
		item.health = (byte)(100 - packet.reader().readByte());
		item.type = packet.reader().readShort();
		
		// The item is fully filled in before it is handed to the farm manager.
		FarmManager.addObject(item);
	  }
}
