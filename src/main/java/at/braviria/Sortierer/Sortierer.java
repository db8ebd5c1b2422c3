/*
 * Compacts and orders inventories: sort merges equal items into totals, orders them by numeric
 * type id, then rewrites the inventory from slot 0 in full stacks. The listener applies this to a
 * chest once, when the clicking player is armed in SortCommand's list.
 */
package at.braviria.Sortierer;

import at.braviria.Commands.SortCommand;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Sortierer implements Listener
{

	/**
	 * Linear search by ItemStack.equals; it works because every stored stack has amount 1, so only
	 * type and item data decide equality.
	 */
	private static int contains(ArrayList<SortItemStack> sis, ItemStack is)
	{
		for(int i = 0; i < sis.size(); i++)
			if(sis.get(i).is.equals(is))
				return i;
		return -1;
	}
	
	/**
	 * Selection sort by ascending type id; entries with the same id but different data end up in
	 * no defined order among themselves.
	 */
	private static void sortById(ArrayList<SortItemStack> sis)
	{
		for(int startIndex = 0; startIndex < sis.size()-1; startIndex++)
		{
			int minIndex = startIndex;
			int min = sis.get(startIndex).is.getTypeId();
			for(int i = startIndex; i < sis.size(); i++)
				if(sis.get(i).is.getTypeId() < min)
				{
					min = sis.get(i).is.getTypeId();
					minIndex = i;
				}
			SortItemStack temp = sis.get(startIndex);
			sis.set(startIndex, sis.get(minIndex));
			sis.set(minIndex, temp);
		}
	}
	
	
	public static void sort(Inventory inv)
	{
		ArrayList<SortItemStack> items = new ArrayList<>();
		
		for(int i = 0; i < inv.getSize(); i++)
		{
			ItemStack is = inv.getItem(i);
			if(is == null || is.getType().equals(Material.AIR))continue;
			
			int amount = is.getAmount();
			// Setting the amount to 1 lets stacks of 5 and 12 of the same item compare equal and
			// merge into a total of 17.
			is.setAmount(1);
			
			int index = contains(items, is);
			if(index != -1)
				items.get(index).amount+=amount;
			else
				items.add(new SortItemStack(is, amount));
		}
		
		sortById(items);
		
		inv.clear();
		
		int i = 0;
		for(int u = 0; u < items.size(); u++)
		{
			int maxStack = items.get(u).is.getMaxStackSize();
			// Example: 90 of an item with max stack 64 is written as 64, then 26, in consecutive
			// slots.
			do
			{
				int amount = items.get(u).amount;
				if(amount > maxStack)
				{
					ItemStack is = items.get(u).is;
					is.setAmount(maxStack);
					inv.setItem(i, is);
					items.get(u).amount-=maxStack;
				}else
				{
					ItemStack is = items.get(u).is;
					is.setAmount(amount);
					inv.setItem(i, is);
					items.get(u).amount=0;
				}
				i++;
				
			}while(items.get(u).amount > 0);
		}
	}
	
	private boolean isChestEvent(PlayerInteractEvent e)
	{
		// Short-circuit evaluation means getClickedBlock is only read for block clicks, where it
		// is non-null.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK &&
				(e.getClickedBlock().getType().equals(Material.CHEST) ||
						e.getClickedBlock().getType().equals(Material.TRAPPED_CHEST)))
			return true;
		return false;
	}
	
	@EventHandler
	public void onRightClickChest(PlayerInteractEvent e)
	{
		if(!isChestEvent(e))
			return;
		
		if(!SortCommand.sortChest.contains(e.getPlayer().getUniqueId()))
			return;
		
		Block b = e.getClickedBlock();
		Chest c = (Chest)b.getState();
		sort(c.getInventory());
		e.getPlayer().sendMessage(ChatColor.YELLOW+"Kiste sortiert");
		// Removing the player makes each "sort chest" toggle apply to one chest only.
		SortCommand.sortChest.remove(e.getPlayer().getUniqueId());
	}
	
}
