/*
 * Sorts the player's own inventory at once, or with "chest" toggles the player in a shared list
 * that the chest listener reads to sort the next chest they right-click.
 */
package at.braviria.Commands;

import at.braviria.Sortierer.Sortierer;

import java.util.ArrayList;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SortCommand implements CommandExecutor
{

	/**
	 * Public and static so the Sortierer listener can check it and remove the player after one
	 * chest sort; an entry therefore arms a single sort.
	 */
	public static ArrayList<UUID> sortChest = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args)
	{
		if(!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED+"Only for Players");
			return true;
		}
		
		Player me = (Player)sender;
		
		if(args.length == 0)
		{
			Sortierer.sort(me.getInventory());
			me.sendMessage(ChatColor.YELLOW+"Inventar sortiert");
			return true;
		}
		
		if(args.length == 1 && args[0].equalsIgnoreCase("chest"))
		{
			if(sortChest.contains(me.getUniqueId()))
			{
				// A UUID argument selects remove(Object), not the index overload.
				sortChest.remove(me.getUniqueId());
				me.sendMessage(ChatColor.YELLOW+"Kistensortierung ausgeschalten");
			}else
			{
				sortChest.add(me.getUniqueId());
				me.sendMessage(ChatColor.YELLOW+"Kistensortierung eingeschalten");
			}
			return true;
		}
		
		return false;
	}
	
}
