/*
 * Holds one particle's fields; it starts at x, y with every other field zero.
 */
package unnamed;

final class Particle {
	int x;
	int y;
	int mode;
	int level;
	int speed;
	int drift;
	int phase;
	int age;

	Particle(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
