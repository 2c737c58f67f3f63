/*
 * Base type for a "/crates" subcommand. It holds the aliases, the unprefixed permission and the
 * config value path. CommandManager fills in the message section for that path, and subclasses
 * pass it to the ValueManager.
 */
package me.theone1000.lootcrates.command;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.libs.org.apache.commons.lang3.Validate;

/**
 * Custom implemented command to use a bit easier when multiple labels etc.
 */
public abstract class CustomCommand
{
	/**
	 * Filled in by CommandManager.reloadValueSection; null before that or when valuePath is null.
	 */
	private ConfigurationSection valueCommandSection;
	private final String valuePath;

	private final CommandManager commandManager;
	private final List<String> aliases;
	/**
	 * Relative node; CommandManager adds its prefix, and null means no permission is checked.
	 */
	private final String permission;

	public CustomCommand(CommandManager commandManager, List<String> aliases, String permission, String valuePath)
	{
		// An empty alias list is rejected with IllegalArgumentException; toString depends on there
		// being a first alias.
		Validate.isTrue(!aliases.isEmpty(), "Command must have at least 1 alias.");
		this.commandManager = commandManager;
		this.aliases = aliases;
		this.permission = permission;
		this.valuePath = valuePath;
	}

	public String getPermission()
	{
		return this.permission;
	}

	public List<String> getAliases()
	{
		return this.aliases;
	}

	public CommandManager getCommandManager()
	{
		return this.commandManager;
	}

	public String getValuePath()
	{
		return this.valuePath;
	}

	public ConfigurationSection getValueCommandSection()
	{
		return this.valueCommandSection;
	}

	public void setValueCommandSection(ConfigurationSection newSection)
	{
		this.valueCommandSection = newSection;
	}

	/**
	 * args never include the subcommand name itself.
	 */
	public abstract void execute(CommandSender sender, String[] args);

	@Override
	public final String toString()
	{
		return this.aliases.get(0);
	}
}
