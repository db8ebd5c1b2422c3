/*
 * Pairs an item sample with the total amount counted for it while sorting.
 */
package at.braviria.Sortierer;

import org.bukkit.inventory.ItemStack;

public class SortItemStack
{

	public ItemStack is;
	public int amount;
	
	public SortItemStack(ItemStack is, int amount)
	{
		this.is = is;
		this.amount = amount;
	}
	
}
