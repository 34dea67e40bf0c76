/*
 * Base holding a notice text, which FarmManager sets to the greeting.
 */
package unnamed;

class Host {
	String notice;
}
