/*
 * Base holding one byte value, which PlantCatalog's entries use.
 */
package unnamed;

class ObjectInfo {
	byte value;
}
