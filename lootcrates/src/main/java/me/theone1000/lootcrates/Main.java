/*
 * Bukkit plugin entry point that wires the crate system together at enable time and tears down
 * running games at disable time. Enabling requires a Vault economy provider; without one the
 * plugin disables itself before reading config or building anything. Otherwise it saves the
 * default config, builds the value, item, crate and game managers, and registers the game manager
 * and obtaining listener for events. It then loads crates and games, registers the PlaceholderAPI
 * expansion and binds the subcommand router to the "crates" command. Other classes reach the
 * managers and economy through the getters.
 */
package me.theone1000.lootcrates;

import com.google.common.collect.Lists;

import me.clip.placeholderapi.PlaceholderAPI;
import me.theone1000.lootcrates.command.CommandManager;
import me.theone1000.lootcrates.command.impl.CrateBuyCommand;
import me.theone1000.lootcrates.command.impl.CrateGiveCommand;
import me.theone1000.lootcrates.command.impl.CrateListCommand;
import me.theone1000.lootcrates.command.impl.CrateReloadCommand;
import me.theone1000.lootcrates.command.impl.TestMetaCommand;
import me.theone1000.lootcrates.command.values.ValueManager;
import me.theone1000.lootcrates.crate.LootCrateItemManager;
import me.theone1000.lootcrates.crate.LootCrateManager;
import me.theone1000.lootcrates.crate.obtaining.ObtainingListener;
import me.theone1000.lootcrates.crate.game.LootCrateGame;
import me.theone1000.lootcrates.crate.game.LootCrateGameManager;
import me.theone1000.lootcrates.placeholderapi.Placeholders;
import me.theone1000.lootcrates.util.LoggerInstance;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	/**
	 * Set only by setupEconomy; stays null if enabling was aborted.
	 */
	private Economy econ;

	private ValueManager valueManager;
	private LootCrateItemManager lootCrateItemManager;
	private LootCrateManager lootCrateManager;
	private LootCrateGameManager lootCrateGameManager;

	private CommandManager commandManager;

	@Override
	public void onEnable()
	{
		LoggerInstance.registerLogger(this);

		// The economy check runs before anything else, so on failure every manager field stays
		// null, which is why onDisable checks for null.
		if(!this.setupEconomy())
		{
			LoggerInstance.getLogger(Main.class).log("Disabled due to no Vault dependency found! (See https://github.com/milkbowl/Vault#supported-plugins for a list of supported plugins)");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}

		this.saveDefaultConfig();

		this.valueManager = new ValueManager(this);
		this.lootCrateItemManager = new LootCrateItemManager(this);
		this.lootCrateManager = new LootCrateManager(this);
		this.lootCrateGameManager = new LootCrateGameManager(this);
		this.getServer().getPluginManager().registerEvents(this.lootCrateGameManager, this);

		// Crates are loaded before games, the same order the reload command uses.
		this.lootCrateManager.reload();
		this.lootCrateGameManager.reload();

		this.getServer().getPluginManager().registerEvents(new ObtainingListener(this), this);

		PlaceholderAPI.registerExpansion(new Placeholders(this));

		/*
		 Register commands
		 */

		this.commandManager = new CommandManager(this, "crate");
		// Subcommand permissions get the "crate" prefix, so the buy command needs "crate.buy".
		this.getCommand("crates").setExecutor(this.commandManager);
		this.commandManager.registerCommand(new CrateGiveCommand(this.commandManager));
		this.commandManager.registerCommand(new CrateReloadCommand(this.commandManager));
		this.commandManager.registerCommand(new CrateBuyCommand(this.commandManager));
		this.commandManager.registerCommand(new CrateListCommand(this.commandManager));
		this.commandManager.registerCommand(new TestMetaCommand(this.commandManager));

		// Load all the value paths, do this last, for all the command labels to be instantiated.
		this.commandManager.reloadValueSections();
	}

	@Override
	public void onDisable()
	{
		// Null when onEnable returned early because no economy was found.
		if(this.lootCrateGameManager == null) return;
		// Loops over a copy, so the loop is unaffected if forceEndGame changes the manager's game
		// collection.
		for(LootCrateGame game : Lists.newArrayList(this.lootCrateGameManager.getGames()))
		{
			this.lootCrateGameManager.forceEndGame(game.getPlayer());
		}
	}

	public LootCrateManager getLootCrateManager()
	{
		return this.lootCrateManager;
	}

	public LootCrateItemManager getLootCrateItemManager()
	{
		return this.lootCrateItemManager;
	}

	public LootCrateGameManager getLootCrateGameManager()
	{
		return this.lootCrateGameManager;
	}

	public Economy getEconomy()
	{
		return this.econ;
	}

	public ValueManager getValueManager()
	{
		return this.valueManager;
	}

	public CommandManager getCommandManager()
	{
		return this.commandManager;
	}

	/**
	 * Returns true only when a Vault Economy registration exists and its provider is non-null.
	 */
	private boolean setupEconomy()
	{
		RegisteredServiceProvider<Economy> rsp = this.getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null)
		{
			return false;
		}
		this.econ = rsp.getProvider();
		return this.econ != null;
	}
}
