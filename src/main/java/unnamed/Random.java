package unnamed;

final class Random {
	private static final java.util.Random random = new java.util.Random();

	/** 0 to n - 1. */
	static int nextInt(int n) {
		return random.nextInt(n);
	}

	/** 1 to n, like a die. */
	static int roll(int n) {
		return 1 + random.nextInt(n);
	}

	/** a to b, both included. */
	static int range(int a, int b) {
		// range(3, 5) gives 3, 4 or 5. b must not be below a.
		return a + random.nextInt(b - a + 1);
	}
}
