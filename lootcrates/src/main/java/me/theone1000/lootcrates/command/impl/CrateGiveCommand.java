/*
 * Handles "/crates give <player|all> <crate> [amount]". The target is an online player or every
 * online player, and the crate's display item is given at the requested amount. Each recipient
 * gets a "given" message and the sender gets a final success message. All messages share one
 * placeholder set holding amount, crate name, sender name and target name.
 */
package me.theone1000.lootcrates.command.impl;

import com.google.common.collect.Lists;

import java.util.Collection;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.command.CommandManager;
import me.theone1000.lootcrates.command.CustomCommand;
import me.theone1000.lootcrates.command.values.Value;
import me.theone1000.lootcrates.command.values.ValueManager;
import me.theone1000.lootcrates.crate.LootCrate;
import me.theone1000.lootcrates.util.QuickPlaceholders;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Give command class
 */
public class CrateGiveCommand extends CustomCommand
{
	public CrateGiveCommand(CommandManager commandManager)
	{
		super(commandManager, Lists.newArrayList("give", "givecrate"), "give", "Give");
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		final Main instance = this.getCommandManager().getInstance();
		final ValueManager values = instance.getValueManager();

		// No player specified
		if(args.length == 0)
		{
			values.sendMessageList(sender, Value.NO_ARGUMENTS, this.getValueCommandSection(), null);
			return;
		}

		// Player name as typed, may be "all"
		String playerName = args[0];

		// Get player and check for null value / all
		Player target = Bukkit.getPlayer(playerName);
		boolean isAll = false;
		// isAll is computed only when no player matches, so an online player actually named "all"
		// is given the crate instead of everyone.
		if(target == null && !(isAll = playerName.equalsIgnoreCase("all")))
		{
			values.sendMessageList(sender, Value.UNKNOWN_PLAYER, this.getValueCommandSection(), new QuickPlaceholders(1)
					.add("%Invalid_Player%", playerName));
			return;
		}

		// No crate specified
		if(args.length == 1)
		{
			values.sendMessageList(sender, Value.NO_CRATE_SPECIFIED, this.getValueCommandSection(), null);
			return;
		}

		// Get desired crate
		String crateName = args[1];
		LootCrate crate = instance.getLootCrateManager().getCrate(crateName);

		// Check for null value
		if(crate == null)
		{
			values.sendMessageList(sender, Value.INVALID_CRATE, this.getValueCommandSection(), new QuickPlaceholders(1)
					.add("%Invalid_Crate%", crateName));
			return;
		}

		// Defaults
		int amount = 1;
		// Without an amount argument %Amount% reports 1 and the stack keeps whatever amount
		// getItem returns.
		ItemStack toGive = crate.getCrateProperties().getDisplayItem().getItem();

		// Amount specified to give
		if(args.length >= 3)
		{
			// Zero, negative or unparsable-to-positive values fall back to a minimum of 1.
			amount = Math.max(1, Util.parseInt(args[2], 1));
			toGive = toGive.clone();
			toGive.setAmount(amount);
		}

		// Make placeholders
		QuickPlaceholders holders = new QuickPlaceholders(4);
		holders.add("%Amount%", amount);
		holders.add("%Crate_Name%", crate.getCrateName());
		holders.add("%Sender_Name%", sender.getName());

		// Give to every online player, or only to the target, reporting each give
		if(isAll)
		{
			Collection<? extends Player> players = Bukkit.getOnlinePlayers();
			// With 5 players online the target name becomes "5 player(s)", and every recipient's
			// message shows that instead of their own name.
			playerName = players.size() + " player(s)";
			holders.add("%Target_Name%", playerName);

			for(Player player : players)
			{
				// The same toGive stack is passed for every player.
				Util.giveItem(player, toGive);
				this.send(sender, player, amount, crate, holders);
			}
		}
		else
		{
			playerName = target.getName();
			holders.add("%Target_Name%", playerName);
			// For a single target the message is sent before the item is given; in "all" mode the
			// order is reversed.
			this.send(sender, target, amount, crate, holders);
			Util.giveItem(target, toGive);
		}

		// Send all is success
		values.sendMessageList(sender, Value.SUCCESS_GIVE, this.getValueCommandSection(), holders);
	}

	/**
	 * The message text comes only from the shared holders.
	 */
	private void send(CommandSender sender, Player target, int amount, LootCrate crate, QuickPlaceholders holders)
	{
		ValueManager values = this.getCommandManager().getInstance().getValueManager();
		values.sendMessageList(target, Value.SUCCESS_GIVEN, this.getValueCommandSection(), holders);
	}
}
