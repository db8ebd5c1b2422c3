// Stand-in for a Bukkit inventory: slots that keep a copy of each stack put in, as a server does.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack is) {
		slots[slot] = is == null ? null : new ItemStack(is.getType(), is.getAmount());
	}

	public void clear() {
		Arrays.fill(slots, null);
	}
}
