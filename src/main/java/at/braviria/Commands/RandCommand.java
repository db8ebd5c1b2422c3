/*
 * Sends the sender a random whole number between two int arguments, both included, for the console
 * and players alike. A parse error or a maximum below the minimum gets a red message and true.
 */
package at.braviria.Commands;

import java.util.concurrent.ThreadLocalRandom;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RandCommand implements CommandExecutor
{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args)
	{
		// Any count other than two returns false, so the usage text is shown.
		if(args.length != 2)
			return false;
		
		int min, max;
		try
		{
			min = Integer.parseInt(args[0]);
			max = Integer.parseInt(args[1]);
		}catch(NumberFormatException e)
		{
			sender.sendMessage(ChatColor.RED+"Keine ganze Zahl");
			return true;
		}
		
		if(max < min)
		{
			sender.sendMessage(ChatColor.RED+"Maximum ist kleiner als Minimum");
			return true;
		}
		
		// Both bounds are inclusive; long keeps max+1 from overflowing.
		long number = ThreadLocalRandom.current().nextLong(min, (long)max+1);
		sender.sendMessage(ChatColor.YELLOW+"Zufallszahl: "+ChatColor.BLUE+number);
		return true;
	}
	
}
