// Stand-in for Bukkit's Material: the kinds used here, with Minecraft's ids and stack sizes.
package org.bukkit;

public enum Material {
	AIR(0, 0),
	STONE(1, 64),
	DIRT(3, 64),
	CHEST(54, 64),
	TRAPPED_CHEST(146, 64),
	EGG(344, 16);

	private final int id;
	private final int maxStackSize;

	Material(int id, int maxStackSize) {
		this.id = id;
		this.maxStackSize = maxStackSize;
	}

	public int getId() {
		return id;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}
}
