/*
 * Handles "/crates buy <crate> [amount]" for players. It charges the crate price times the amount
 * through Vault and then hands over that many copies of the crate's display item. Each failure
 * sends its own message from the command's config section and stops.
 */
package me.theone1000.lootcrates.command.impl;

import com.google.common.collect.Lists;

import java.text.NumberFormat;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.command.CommandManager;
import me.theone1000.lootcrates.command.CustomCommand;
import me.theone1000.lootcrates.command.values.Value;
import me.theone1000.lootcrates.command.values.ValueManager;
import me.theone1000.lootcrates.crate.LootCrate;
import me.theone1000.lootcrates.util.QuickPlaceholders;
import me.theone1000.lootcrates.util.Util;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Buy command class
 */
public class CrateBuyCommand extends CustomCommand
{
	public CrateBuyCommand(CommandManager commandManager)
	{
		super(commandManager, Lists.newArrayList("buy", "purchase", "p"), "buy", "Buy");
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		final Main instance = this.getCommandManager().getInstance();
		final ValueManager values = instance.getValueManager();

		// Check for arguments
		if(args.length == 0)
		{
			values.sendMessageList(sender, Value.NO_ARGUMENTS, this.getValueCommandSection(), null);
			return;
		}

		// Are we only allowing this for players (yes)
		if(!(sender instanceof Player))
		{
			values.sendMessageList(sender, Value.ONLY_PLAYERS, this.getValueCommandSection(), null);
			return;
		}

		// Get desired Loot Crate
		final LootCrate crate = instance.getLootCrateManager().getCrate(args[0]);

		// Check for correct input and null value
		if(crate == null)
		{
			values.sendMessageList(sender, Value.INVALID_CRATE, this.getValueCommandSection(), new QuickPlaceholders(1)
					.add("%Invalid_Crate%", args[0]));
			return;
		}

		// Get economy and player
		final Economy econ = instance.getEconomy();
		final Player player = (Player) sender;

		// Calculate price and balance. (Amount default 1)
		final int amount = args.length >= 2 ? Math.max(1, Util.parseInt(args[1], 1)) : 1;
		final double price = crate.getCrateProperties().getPrice() * amount;
		// A balance that would land exactly at 0 still counts as affordable.
		double newBalance = econ.getBalance(player) - price;

		QuickPlaceholders holders = new QuickPlaceholders(2);
		holders.add("%Amount%", amount);
		holders.add("%Crate_Name%", crate.getCrateName());

		// Not enough money when balance would be below 0.
		if(newBalance < 0)
		{
			values.sendMessageList(sender, Value.INSUFFICIENT_FUNDS, this.getValueCommandSection(), holders);
			return;
		}

		// Withdrawal and give item
		if(!econ.withdrawPlayer(player, price).transactionSuccess())
		{
			// The provider can still refuse the withdrawal; the player then gets the same
			// insufficient funds message and no item.
			values.sendMessageList(sender, Value.INSUFFICIENT_FUNDS, this.getValueCommandSection(), holders);
			return;
		}
		ItemStack toGive = crate.getCrateProperties().getDisplayItem().getItem();
		// The amount is set on a clone rather than on the stack getItem returns; for a single
		// crate that stack is given as is.
		if(amount > 1)
		{
			toGive = toGive.clone();
			toGive.setAmount(amount);
		}

		// The item is given only after the money was taken.
		Util.giveItem(player, toGive);

		// Holders
		holders.add("%Price%", NumberFormat.getInstance().format(price));

		// Success message
		values.sendMessageList(sender, Value.SUCCESS_PURCHASE, this.getValueCommandSection(), holders);
	}
}
