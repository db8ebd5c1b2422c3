/*
 * Plugin entry point: onEnable stores the static instance and log prefix, then starts the time and
 * weather lockers, binds five commands, registers the chest sorting listener and schedules the
 * hologram lookup.
 */
package at.braviria;

import at.braviria.Commands.HoloCommand;
import at.braviria.Commands.HomeCommand;
import at.braviria.Commands.LockCommand;
import at.braviria.Commands.RandCommand;
import at.braviria.Commands.SortCommand;
import at.braviria.Sortierer.Sortierer;
import at.braviria.TimeLocker.TimeLocker;
import at.braviria.WeatherLocker.WeatherLock;

import com.sainttx.holograms.api.HologramManager;
import com.sainttx.holograms.api.HologramPlugin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin
{

	private static MainClass instance;
	/**
	 * Set in onEnable; log calls made before that print "null" as the prefix.
	 */
	private static String prefix;
	
	private HologramManager holoMan;
	
	//getter
	public static MainClass getInstance() {return instance;}
	public static void log(String txt)
	{
		System.out.println(prefix+" "+txt);
	}
	
	//setup
	private void setupCommands()
	{
		// Each name must be declared in plugin.yml, otherwise getCommand returns null and the
		// exception skips the rest of onEnable's try block.
		this.getCommand("holo").setExecutor(new HoloCommand());
		this.getCommand("sort").setExecutor(new SortCommand());
		this.getCommand("rand").setExecutor(new RandCommand());
		this.getCommand("lock").setExecutor(new LockCommand());
		this.getCommand("home").setExecutor(new HomeCommand());
	}
	private void setupSystems()
	{
		TimeLocker.setup();
		WeatherLock.setup();
	}
	private void setupListeners()
	{
		getServer().getPluginManager().registerEvents(new Sortierer(), this);
	}
	private void initHolograms()
	{
		// Delayed by 20 ticks, about one second at the normal tick rate, so getHoloManager returns
		// null until this task has run.
		Bukkit.getScheduler().runTaskLater(this, new Runnable() {
			
			@Override
			public void run() {
				holoMan = JavaPlugin.getPlugin(HologramPlugin.class).getHologramManager();
				
			}
		}, 20);
	}
	
	public HologramManager getHoloManager()
	{
		return holoMan;
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
		try
		{
			saveConfig();
			log("Successfully disabled");
		}catch(Exception e)
		{
			log("Error while disabling");
		}
	}
	
	@Override
	public void onEnable() {
		super.onEnable();
		prefix = "["+getName()+"]";
		instance = this;
		// A failure in any step skips the later ones, and the plugin stays enabled with only a log
		// line.
		try
		{
			setupSystems();
			setupCommands();
			setupListeners();
			initHolograms();
			log("Successfully enabled");
		}catch(Exception e)
		{
			log("Error while enabling");
		}
	}
	
}
