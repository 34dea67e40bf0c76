/*
 * Seven whole-number farm stats, each set by FarmManager.updateStat by its type.
 */
package unnamed;

final class FarmStats {
	int level;
	int experience;
	int strength;
	int agility;
	int luck;
	int stamina;
	int charm;
}
