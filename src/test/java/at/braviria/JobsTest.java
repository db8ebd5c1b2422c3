/*
 * Runs the plugin end to end: each test boots a Start on a temporary folder, types lines at it and
 * checks worlds, inventories, holograms and the messages each sender got. The assertions show that
 * a line with a leading slash runs as the player and a bare command line runs as the console. Time
 * only passes through the scheduler, so delayed plugin work happens when a test asks for it.
 */
package at.braviria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.braviria.WeatherLocker.WeatherLock;
import at.braviria.WeatherLocker.WeatherLockType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sainttx.holograms.api.Hologram;

import server.Start;

//each job as a user starts it: lines typed at the stand-in server that MainClass is enabled in
public class JobsTest {
	/**
	 * JUnit gives each test a fresh folder, and a test that boots twice reuses it.
	 */
	@TempDir
	File folder;
	private Start start;

	/**
	 * Replaces start, so every helper below works on the latest boot.
	 */
	private Start boot() throws Exception {
		start = new Start(folder);
		return start;
	}

	private void type(String... lines) {
		for (String line : lines) {
			start.handle(line);
		}
	}

	private World world(String name) {
		return start.server.getWorld(name);
	}

	private static String last(CommandSender sender) {
		List<String> m = sender.getMessages();
		return m.isEmpty() ? null : m.get(m.size() - 1);
	}

	/**
	 * Slots come out as slot=TYPE xN pairs, for example 0=STONE x64 1=STONE x36.
	 */
	private static String slots(Inventory inv) {
		return Start.slots(inv).trim();
	}

	private void ticks(int n) {
		for (int i = 0; i < n; i++) {
			start.server.getScheduler().tick();
		}
	}

	@Test
	public void enablesFetchesHologramsAfter20TicksAndDisables() throws Exception {
		// System.out is captured for the enable and disable notices and restored in finally, even
		// if an assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			boot();
			assertTrue(buf.toString().contains("[Braviria] Successfully enabled"));
			assertEquals("null", MainClass.getInstance().getConfig().getString("Lock.Weather.world_nether"));
			// The hologram manager is fetched by a task due 20 ticks after enabling: it is still
			// null after 19 ticks and set after the 20th.
			ticks(19);
			assertNull(MainClass.getInstance().getHoloManager());
			ticks(1);
			assertSame(start.holograms.getHologramManager(), MainClass.getInstance().getHoloManager());
			assertFalse(start.handle("stop"));
			assertTrue(buf.toString().contains("[Braviria] Successfully disabled"));
		} finally {
			System.setOut(out);
		}
	}

	@Test
	public void setsAHomeAndGoesHome() throws Exception {
		boot();
		// Without a home, the player gets the red notice and then the usage text, so the command
		// returned false.
		type("/home");
		assertEquals(ChatColor.RED + "Keine Position definiert", start.player.getMessages().get(0));
		assertEquals("/home [set]", last(start.player));
		// Going home sends no message, so the last message is still the confirmation from /home
		// set, and the nether position is left for the saved one.
		type("move 10 70 -5", "/home set", "move 1 2 3 world_nether", "/home");
		assertEquals(ChatColor.YELLOW + "Zuhause gesetzt: " + ChatColor.BLUE + "10.0" + ChatColor.YELLOW + "; "
				+ ChatColor.BLUE + "70.0" + ChatColor.YELLOW + "; " + ChatColor.BLUE + "-5.0", last(start.player));
		assertEquals("world 10.0 70.0 -5.0", start.player.getLocation().toString());
	}

	@Test
	public void sortsTheInventoryMergedOrderedAndSplit() throws Exception {
		boot();
		// Stone 40+60 becomes 64 and 36, and eggs 10+10 become 16 and 4 because eggs stack to 16.
		// The kinds end up ordered by id (stone 1, dirt 3, egg 344), packed from slot 0.
		type("give 5 stone 40", "give 0 egg 10", "give 9 stone 60", "give 20 egg 10", "give 35 dirt 5", "/sort");
		assertEquals("0=STONE x64 1=STONE x36 2=DIRT x5 3=EGG x16 4=EGG x4", slots(start.player.getInventory()));
		assertEquals(ChatColor.YELLOW + "Inventar sortiert", last(start.player));
	}

	@Test
	public void sortsOneChestOnceOnTheClickAfterSortChest() throws Exception {
		boot();
		type("put 4 dirt 3", "put 1 stone 2", "/sort chest");
		assertEquals(ChatColor.YELLOW + "Kistensortierung eingeschalten", last(start.player));
		// Clicking a stone block does not sort, so slots 1 and 4 stay as they were put.
		type("click stone");
		assertEquals("1=STONE x2 4=DIRT x3", slots(start.chest.getInventory()));
		type("click chest");
		assertEquals("0=STONE x2 1=DIRT x3", slots(start.chest.getInventory()));
		assertEquals(ChatColor.YELLOW + "Kiste sortiert", last(start.player));
		// After one sort the next click no longer sorts, and the two toggles switch the mode on
		// and off again, so the stone in slot 9 is never merged.
		type("put 9 stone 1", "click chest", "/sort chest", "/sort chest", "click chest");
		assertEquals(ChatColor.YELLOW + "Kistensortierung ausgeschalten", last(start.player));
		assertEquals("0=STONE x2 1=DIRT x3 9=STONE x1", slots(start.chest.getInventory()));
	}

	@Test
	public void freezesAndReleasesTimeAndWeather() throws Exception {
		boot();
		// With no kind given, every world stops its day cycle, and the running weather, rain or
		// thunder, gets the maximum duration.
		type("/lock start");
		assertEquals(ChatColor.YELLOW + "Zeit und Wetter eingefroren", last(start.player));
		for (World w : start.server.getWorlds()) {
			assertEquals("false", w.getGameRuleValue("doDaylightCycle"));
			assertEquals(Integer.MAX_VALUE, w.isThundering() ? w.getThunderDuration() : w.getWeatherDuration());
		}
		type("/lock end");
		assertEquals(ChatColor.YELLOW + "Zeit und Wetter laufen normal weiter", last(start.player));
		for (World w : start.server.getWorlds()) {
			assertEquals("true", w.getGameRuleValue("doDaylightCycle"));
			assertTrue(w.getWeatherDuration() == 20 || w.getThunderDuration() == 20);
		}
	}

	@Test
	public void locksOneKindEverywhere() throws Exception {
		boot();
		// A time lock and a weather lock can run together: night sets full time 13000, and thunder
		// sets both storm and thunder.
		type("/lock start night", "/lock start thunder");
		for (World w : start.server.getWorlds()) {
			assertEquals(13000, w.getFullTime());
			assertEquals("false", w.getGameRuleValue("doDaylightCycle"));
			assertTrue(w.isThundering());
			assertTrue(w.hasStorm());
		}
		// Ending the time lock with day leaves full time at 1000 and the cycle running.
		type("/lock end day");
		assertEquals(ChatColor.YELLOW + "Zeit läuft normal weiter", last(start.player));
		for (World w : start.server.getWorlds()) {
			assertEquals(1000, w.getFullTime());
			assertEquals("true", w.getGameRuleValue("doDaylightCycle"));
		}
		type("/lock start fog");
		assertEquals("/lock start|end [day|night|clear|rain|thunder [world]]", last(start.player));
	}

	@Test
	public void locksOneKindInOneWorld() throws Exception {
		boot();
		// Each lock touches only its world: rain falls only in world_nether, and the day lock
		// fixes world at 1000 without stopping world_nether's cycle.
		type("/lock start rain world_nether", "/lock start day world");
		assertTrue(world("world_nether").hasStorm());
		assertFalse(world("world").hasStorm());
		assertEquals(1000, world("world").getFullTime());
		assertEquals("true", world("world_nether").getGameRuleValue("doDaylightCycle"));
		type("/lock start rain world");
		assertTrue(world("world").hasStorm());
		type("/lock start day nowhere");
		assertEquals(ChatColor.RED + "Welt existiert nicht", last(start.player));
	}

	@Test
	public void locksComeBackAfterARestart() throws Exception {
		boot();
		type("/lock start rain", "/lock start night", "stop");
		// a restart loads the classes anew; in this JVM the static weather lock is ended by hand (not saved)
		WeatherLock.endLock();
		// The new Start reuses the folder, so the locks come back from what the first run saved.
		boot();
		assertTrue(world("world").hasStorm());
		assertTrue(world("world_nether").hasStorm());
		assertEquals(13000, world("world_nether").getFullTime());
		assertEquals("false", world("world_nether").getGameRuleValue("doDaylightCycle"));
		// world_nether, unlocked, follows world in setup: world's lock still holds and ends
		type("/lock end rain world_nether", "stop");
		WeatherLock.endLock();
		boot();
		type("/lock end");
		assertEquals(20, world("world").getWeatherDuration());
	}

	@Test
	public void consoleLocksButCannotGoHomeOrSort() throws Exception {
		boot();
		type("home", "sort");
		assertEquals(ChatColor.RED + "Only for Players", start.console.getMessages().get(0));
		assertEquals(ChatColor.RED + "Only for Players", last(start.console));
		type("lock start day");
		assertEquals(ChatColor.YELLOW + "Zeit eingefroren", last(start.console));
		assertEquals("false", world("world").getGameRuleValue("doDaylightCycle"));
		type("lock end");
		assertEquals(ChatColor.YELLOW + "Zeit und Wetter laufen normal weiter", last(start.console));
	}

	@Test
	public void weatherLockRefusesTheSameTypeAndAnEndWithoutALock() throws Exception {
		boot();
		// Starting the same type twice fails the second time, and ending with no lock running
		// returns false.
		assertTrue(WeatherLock.startLock(WeatherLockType.RAIN));
		assertFalse(WeatherLock.startLock(WeatherLockType.RAIN));
		assertTrue(WeatherLock.endLock());
		assertFalse(WeatherLock.endLock());
	}

	@Test
	public void weatherLockRefreshTopsUpTheRunningDuration() throws Exception {
		boot();
		type("/lock start rain");
		// Shortening the duration stands for time passing; one run of the lock's task sets it back
		// to the maximum.
		world("world").setWeatherDuration(5);
		new WeatherLock().run();
		assertEquals(Integer.MAX_VALUE, world("world").getWeatherDuration());
	}

	@Test
	public void createsAndRemovesHolograms() throws Exception {
		boot();
		// The manager only exists after 20 ticks, so these ticks must come before any /holo line.
		ticks(20);
		type("move 1 2 3", "/holo create spawn Willkommen am Server");
		Hologram h = start.holograms.getHologramManager().getHologram("spawn");
		assertEquals("world 1.0 2.0 3.0", h.getLocation().toString());
		assertEquals("Willkommen am Server", h.getLines().get(0).getText());
		// A second create with the same name is refused, and the first hologram keeps its single
		// line.
		type("/holo create spawn Anders");
		assertEquals(ChatColor.RED + "Hologramm existiert bereits", last(start.player));
		assertEquals(1, h.getLines().size());
		type("/holo remove spawn");
		assertNull(start.holograms.getHologramManager().getHologram("spawn"));
		type("/holo remove spawn");
		assertEquals(ChatColor.RED + "Hologramm existiert nicht", last(start.player));
	}

	@Test
	public void drawsAWholeNumberFromMinToMax() throws Exception {
		boot();
		// Equal bounds can only give 4; the bare rand line runs as the console and draws from 1 to
		// 6.
		type("/rand 4 4", "rand 1 6");
		assertEquals(ChatColor.YELLOW + "Zufallszahl: " + ChatColor.BLUE + "4", last(start.player));
		assertTrue(last(start.console).matches(".*[1-6]"));
		type("rand eins 6");
		assertEquals(ChatColor.RED + "Keine ganze Zahl", last(start.console));
		type("rand 6 1");
		assertEquals(ChatColor.RED + "Maximum ist kleiner als Minimum", last(start.console));
	}
}
