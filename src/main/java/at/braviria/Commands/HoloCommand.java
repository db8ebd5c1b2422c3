/*
 * Lets a player create a named hologram with one text line at their own position, or remove one by
 * name, through the hologram manager that MainClass keeps. Console senders are refused. Any other
 * argument shape returns false, so the server shows the usage text.
 */
package at.braviria.Commands;

import at.braviria.MainClass;

import java.util.Arrays;

import com.sainttx.holograms.api.Hologram;
import com.sainttx.holograms.api.HologramManager;
import com.sainttx.holograms.api.line.TextLine;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HoloCommand implements CommandExecutor
{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args)
	{
		if(!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED+"Only for Players");
			return true;
		}
		
		Player me = (Player)sender;
		HologramManager holoMan = MainClass.getInstance().getHoloManager();
		
		// create <name> <text...>: the words after the name make one text line.
		if(args.length >= 3 && args[0].equalsIgnoreCase("create"))
		{
			// Names are unique: if a hologram with that name already exists, it is left as it was,
			// lines included.
			if(holoMan.getHologram(args[1]) != null)
			{
				me.sendMessage(ChatColor.RED+"Hologramm existiert bereits");
				return true;
			}
			Hologram holo = new Hologram(args[1], me.getLocation());
			// Words from index 2 on are joined with single spaces, so create spawn Willkommen am
			// Server gives the line Willkommen am Server.
			holo.addLine(new TextLine(holo, String.join(" ", Arrays.copyOfRange(args, 2, args.length))));
			holoMan.addActiveHologram(holo);
			me.sendMessage(ChatColor.YELLOW+"Hologramm erstellt: "+ChatColor.BLUE+args[1]);
			return true;
		}
		
		if(args.length == 2 && args[0].equalsIgnoreCase("remove"))
		{
			Hologram holo = holoMan.getHologram(args[1]);
			if(holo == null)
			{
				me.sendMessage(ChatColor.RED+"Hologramm existiert nicht");
				return true;
			}
			holoMan.deleteHologram(holo);
			me.sendMessage(ChatColor.YELLOW+"Hologramm entfernt: "+ChatColor.BLUE+args[1]);
			return true;
		}
		
		return false;
	}
	
}
