/*
 * List entry for a planted slot. paint draws the plant's image with a progress bar under it, and
 * onSelect writes the slot's remaining percentage, the plant name, the note and a mode-dependent
 * info line into the shared info panel when this entry is selected.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class PlantGrowthItem extends ListItem
  {
    private final ItemSlot slot;
    private final int index;
    private final int mode;
    
    PlantGrowthItem(String label, Action action, ItemSlot slot, int index, int mode)
    {
      super(label, action);
      this.slot = slot;
      this.index = index;
      this.mode = mode;
    }
    
    public final void paint(Graphics graphics, int x, int y)
    {
      PlantCatalog.getPlant(this.slot.plantId).draw(graphics, x + Screen.cellSize / 2, y + Screen.cellSize / 2, Graphics.HCENTER | Graphics.VCENTER);
      // A full-width background bar is drawn first, then a foreground bar over it. Both sit 3 ×
      // scale above the cell's bottom edge.
      Drawing.fillRect(x + 3, y + Screen.cellSize - 3 * Layout.scale, Screen.cellSize - 5, 2 * Layout.scale, 1, graphics);
      // The foreground width shrinks as progress rises. With a 45-pixel cell the full width is 40,
      // and progress 25 gives 40 − 25×40/100 = 30. Progress is treated as a percentage from 0 to
      // 100.
      Drawing.fillRect(x + 3, y + Screen.cellSize - 3 * Layout.scale, Screen.cellSize - 5 - this.slot.progress * (Screen.cellSize - 5) / 100, 2 * Layout.scale, 11907085, graphics);
    }
    
    public final void onSelect()
    {
      if ((Screen.infoVisible) && (this.index == Screen.selectedIndex)) {
        PlantInstance plantInstance = PlantCatalog.getPlant(this.slot.plantId);
        Screen.clearInfo();
        // Shows what is left, not what is done, so progress 25 displays 75%.
        Screen.addInfo(Text.remainingLabel + (100 - this.slot.progress) + "%");
        Screen.addInfo(plantInstance.name);
        // An empty note is skipped the same way as a null note.
        if ((this.slot.note != null) && (!this.slot.note.equals(""))) Screen.addInfo(this.slot.note);
        // Mode 0 asks the catalog for a detail string. Other modes show a stored value, and a base
        // id of −2 suppresses that line.
        if (this.mode == 0)
        {
          Screen.addInfo(Text.infoLabels[2] + ": " + PlantCatalog.getDetail(plantInstance));
        }
        else if (plantInstance.baseId != -2)
        {
          // a non-negative base id points to another entry; otherwise the entry itself carries the value
          byte value = plantInstance.baseId >= 0 ? PlantCatalog.getPlant(plantInstance.baseId).value : plantInstance.value;
          Screen.addInfo(Text.infoLabels[2] + ": " + value);
        }
      }
    }
  }
