/*
 * Reloads the config file from disk, then crates, games and every command's message section, and
 * confirms to the sender.
 */
package me.theone1000.lootcrates.command.impl;

import com.google.common.collect.Lists;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.command.CommandManager;
import me.theone1000.lootcrates.command.CustomCommand;
import me.theone1000.lootcrates.command.values.Value;

import org.bukkit.command.CommandSender;

/**
 * Reload command class
 */
public class CrateReloadCommand extends CustomCommand
{
	public CrateReloadCommand(CommandManager commandManager)
	{
		super(commandManager, Lists.newArrayList("reload", "reloadall"), "reload", "Reload");
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		final CommandManager manager = this.getCommandManager();
		final Main instance = manager.getInstance();
		// Runs first so the managers below read the new file.
		instance.reloadConfig();
		instance.getLootCrateManager().reload();
		instance.getLootCrateGameManager().reload();
		// Sections are refreshed before the confirmation, so that message already comes from the
		// reloaded config.
		manager.reloadValueSections();
		
		instance.getValueManager().sendMessageList(sender, Value.SUCCESS_RELOAD, this.getValueCommandSection(), null);
	}
}
