/*
 * Keeps one entry per plant id, made on first request, so getPlant never returns null. Ids 0 to 3
 * are seeded with names and details when the class loads.
 */
package unnamed;

import java.util.Hashtable;

final class PlantCatalog {
	private static final Hashtable plants = new Hashtable();

	static {
		String[] names = {"Lúa", "Ngô", "Gà", "Gà con"};
		// Id 3 takes its detail from id 2, since getDetail reads the base entry when baseId is 0
		// or more.
		int[] baseIds = {-1, -1, -1, 2};
		String[] details = {"Thu hoạch sau 4 giờ", "Thu hoạch sau 6 giờ", "Đẻ trứng mỗi ngày", ""};
		for (int i = 0; i < names.length; i++) {
			PlantInstance plant = getPlant(i);
			plant.name = names[i];
			plant.baseId = baseIds[i];
			plant.detail = details[i];
		}
	}

	/**
	 * An id not known yet gets an entry of its own, named by the id, with baseId -2.
	 */
	static PlantInstance getPlant(int id) {
		// Keys are Integer objects, so the same number always finds the same entry.
		PlantInstance plant = (PlantInstance) plants.get(new Integer(id));
		if (plant == null) {
			plant = new PlantInstance();
			plant.id = id;
			plant.name = String.valueOf(id);
			plant.baseId = -2;
			plant.detail = "";
			plants.put(new Integer(id), plant);
		}
		return plant;
	}

	static boolean isBlocked(byte state) {
		// Every nonzero state blocks, not only 1.
		return state != 0;
	}

	static String getDetail(PlantInstance plant) {
		// E.g. plant 3 has baseId 2, so it shows plant 2's detail; -1 and -2 fall back to its own.
		return plant.baseId >= 0 ? getPlant(plant.baseId).detail : plant.detail;
	}
}
