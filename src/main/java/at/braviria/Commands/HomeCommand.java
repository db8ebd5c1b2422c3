/*
 * Handles the home command: with no arguments it teleports the player to their saved location, and
 * with "set" it stores their current location and echoes its coordinates.
 */
package at.braviria.Commands;

import java.util.HashMap;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomeCommand implements CommandExecutor
{
	
	/**
	 * Holds one location per player UUID, so a later "set" overwrites the earlier one; nothing
	 * here writes it to disk.
	 */
	private static HashMap<UUID, Location> homes = new HashMap<>();
	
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
			Location loc = homes.get(me.getUniqueId());
			if(loc == null)
			{
				me.sendMessage(ChatColor.RED+"Keine Position definiert");
				// Returning false makes Bukkit also print the command's usage text.
				return false;
			}
			me.teleport(loc);
			return true;
		}
		
		if(args.length == 1 && args[0].equalsIgnoreCase("set"))
		{
			Location loc = me.getLocation();
			homes.put(me.getUniqueId(), loc);
			me.sendMessage(ChatColor.YELLOW+"Zuhause gesetzt: "+ChatColor.BLUE+loc.getX()+ChatColor.YELLOW+"; "+
					ChatColor.BLUE+loc.getY()+ChatColor.YELLOW+"; "+ChatColor.BLUE+loc.getZ());
			return true;
		}
		return false;
	}
	
}
