/*
 * Parses the lock command and forwards it to the time and weather lockers. "start" or "end" alone
 * switches both locks. A second argument picks one lock type, and a third names the world.
 */
package at.braviria.Commands;

import at.braviria.TimeLocker.TimeLockType;
import at.braviria.TimeLocker.TimeLocker;
import at.braviria.WeatherLocker.WeatherLock;
import at.braviria.WeatherLocker.WeatherLockType;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LockCommand implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args)
	{
		if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("start"))
			{
				TimeLocker.startLock();
				WeatherLock.startLock();
				sender.sendMessage(ChatColor.YELLOW+"Zeit und Wetter eingefroren");
				return true;
			}
			if(args[0].equalsIgnoreCase("end"))
			{
				TimeLocker.endLock();
				WeatherLock.endLock();
				sender.sendMessage(ChatColor.YELLOW+"Zeit und Wetter laufen normal weiter");
				return true;
			}
		}else if(args.length == 2)
		{
			// The same word is parsed as both a time type and a weather type; if both match, the
			// time branch below wins because it is checked first.
			TimeLockType tlt = TimeLockType.fromString(args[1]);
			WeatherLockType wlt = WeatherLockType.fromString(args[1]);
			
			if(tlt == null && wlt == null)
				return false;
			
			if(args[0].equalsIgnoreCase("start"))
			{
				if(tlt != null)
				{
					TimeLocker.startLock(tlt);
					sender.sendMessage(ChatColor.YELLOW+"Zeit eingefroren");
				}else
				{
					WeatherLock.startLock(wlt);
					sender.sendMessage(ChatColor.YELLOW+"Wetter eingefroren");
				}
				
				return true;
			}
			if(args[0].equalsIgnoreCase("end"))
			{
				if(tlt != null)
				{
					TimeLocker.endLock(tlt);
					sender.sendMessage(ChatColor.YELLOW+"Zeit läuft normal weiter");
				}else
				{
					// Weather is ended through the overload without a type here, so the parsed
					// weather type only decides that this locker is used.
					WeatherLock.endLock();
					sender.sendMessage(ChatColor.YELLOW+"Wetter läuft normal weiter");
				}
				return true;
			}
			
		}else if(args.length == 3)
		{
			TimeLockType tlt = TimeLockType.fromString(args[1]);
			WeatherLockType wlt = WeatherLockType.fromString(args[1]);
			
			if(tlt == null && wlt == null)
				return false;
			
			// The world is looked up before start or end is checked, so an unknown world is
			// reported even when the first argument is neither.
			World w = Bukkit.getWorld(args[2]);
			if(w == null)
			{
				sender.sendMessage(ChatColor.RED+"Welt existiert nicht");
				return true;
			}
			
			if(args[0].equalsIgnoreCase("start"))
			{
				if(tlt != null)
				{
					TimeLocker.startLock(tlt, w);
					sender.sendMessage(ChatColor.YELLOW+"Zeit eingefroren");
				}else
				{
					WeatherLock.startLock(wlt, w);
					sender.sendMessage(ChatColor.YELLOW+"Wetter eingefroren");
				}
				
				return true;
			}
			if(args[0].equalsIgnoreCase("end"))
			{
				if(tlt != null)
				{
					TimeLocker.endLock(tlt, w);
					sender.sendMessage(ChatColor.YELLOW+"Zeit läuft normal weiter");
				}else
				{
					WeatherLock.endLock(w);
					sender.sendMessage(ChatColor.YELLOW+"Wetter läuft normal weiter");
				}
				
				return true;
			}
		}
		
		// Any other argument count, or a first word other than start or end, ends here with false,
		// so Bukkit shows the usage text.
		return false;
	}
	
}
