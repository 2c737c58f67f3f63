/*
 * Routes "/crates <sub> ..." to the registered subcommand. It looks up the lowercased first
 * argument among aliases, checks the prefixed permission, then passes on the remaining arguments.
 * Errors use the messages in the "Options.Values.MainCommand" config section. It also hands each
 * subcommand its own config section, found under "Options.Values" by the command's value path.
 */
package me.theone1000.lootcrates.command;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.command.values.Value;
import me.theone1000.lootcrates.command.values.ValueManager;
import me.theone1000.lootcrates.util.QuickPlaceholders;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

/**
 * Crate Command Manager class
 */
public class CommandManager implements CommandExecutor
{
	private final String permissionPrefix;
	private final Main instance;

	/**
	 * Keyed by lowercased alias, one entry per alias; registering another command with the same
	 * alias replaces the earlier mapping.
	 */
	private Map<String, CustomCommand> commands;

	public CommandManager(Main instance, String permissionPrefix)
	{
		this.permissionPrefix = permissionPrefix;
		this.instance = instance;
		this.commands = Maps.newHashMap();
	}

	public void registerCommand(CustomCommand command)
	{
		for(String alias : command.getAliases())
		{
			this.commands.put(alias.toLowerCase(), command);
		}
	}

	public Main getInstance()
	{
		return this.instance;
	}

	/**
	 * Unlike onCommand, the alias is not lowercased here; returns null for an unknown alias and
	 * throws ClassCastException if the command is not of the requested type.
	 */
	public <T extends CustomCommand> T getCommand(String alias, Class<T> clazz)
	{
		return clazz.cast(this.commands.get(alias));
	}

	/**
	 * Holds a command once per alias, so a command with three aliases appears three times.
	 */
	public Collection<CustomCommand> getCommands()
	{
		return this.commands.values();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] fullArgs)
	{
		final ConfigurationSection commandSection = this.instance.getConfig().getConfigurationSection("Options.Values.MainCommand");
		final ValueManager values = this.instance.getValueManager();

		if(fullArgs.length == 0)
		{
			values.sendMessageList(sender, Value.NO_ARGUMENTS, commandSection, null);
			// Returning false also makes Bukkit send the command's usage text.
			return false;
		}

		String input = fullArgs[0].toLowerCase();
		CustomCommand command = this.commands.get(input);

		if(command == null)
		{
			values.sendMessageList(sender, Value.UNKNOWN_COMMAND, commandSection, new QuickPlaceholders(1).add("%Unknown_Command%", fullArgs[0]));
			return false;
		}

		String perm = command.getPermission();

		if(perm != null)
		{
			// With prefix "crate" and permission "buy", the checked node is "crate.buy"; a null
			// permission skips the check entirely.
			perm = this.permissionPrefix != null ? this.permissionPrefix + "." + perm : perm;
			if(!sender.hasPermission(perm))
			{
				values.sendMessageList(sender, Value.INSUFFICIENT_PERMISSIONS, commandSection, null);
				return false;
			}
		}

		// Drops the subcommand name: "/crates buy vip 2" reaches the command as ["vip", "2"].
		command.execute(sender, Arrays.copyOfRange(fullArgs, 1, fullArgs.length));

		return true;
	}

	public void reloadValueSection(CustomCommand command)
	{
		// Commands without a value path keep a null section.
		if(command.getValuePath() == null) return;

		// Requires an "Options.Values" section in the config.
		command.setValueCommandSection(this.instance.getConfig().getConfigurationSection("Options.Values").getConfigurationSection(command.getValuePath()));
	}

	public void reloadValueSections()
	{
		for(CustomCommand command : this.commands.values())
		{
			// Runs once per alias map entry, so a command with several aliases is reloaded several
			// times with the same result.
			this.reloadValueSection(command);
		}
	}
}
