/*
 * Lists the purchasable crates, those with a price above zero, ten per page, in the reverse of
 * LootCrate's natural order. The page argument is clamped into range. One header message is sent,
 * then one item message per crate with its position, name and formatted price.
 */
package me.theone1000.lootcrates.command.impl;

import com.google.common.collect.Lists;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.command.CommandManager;
import me.theone1000.lootcrates.command.CustomCommand;
import me.theone1000.lootcrates.command.values.Value;
import me.theone1000.lootcrates.command.values.ValueManager;
import me.theone1000.lootcrates.crate.LootCrate;
import me.theone1000.lootcrates.util.QuickPlaceholders;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.command.CommandSender;

public class CrateListCommand extends CustomCommand
{
	public CrateListCommand(CommandManager commandManager)
	{
		super(commandManager, Lists.newArrayList("list", "listcrates"), "list", "List");
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		int page = args.length > 0 ? Math.max(1, Util.parseInt(args[0], 1)) : 1;

		final Main instance = this.getCommandManager().getInstance();
		final ValueManager values = instance.getValueManager();

		Collection<LootCrate> crates = instance.getLootCrateManager().getCrates();
		List<LootCrate> sorted = Lists.newArrayList();
		for(LootCrate crate : crates)
		{
			// Crates with a price of 0 or less are left out, matching what buy can sell.
			if(crate.getCrateProperties().getPrice() > 0) sorted.add(crate);
		}

		sorted.sort(Comparator.reverseOrder());

		// 23 crates give ceil(2.3) = 3 pages.
		final int maxPages = (int) Math.ceil((double) (sorted.size()) / 10);
		// With no priced crates maxPages is 0, so page becomes 0, the loop runs from 1 to 0 and
		// only the header is sent.
		page = Math.min(maxPages, page);

		// Page 3 gives start 21 and end 30; with 23 crates the loop stops at 23.
		int start = page > 1 ? ((page - 1) * 10) + 1 : 1;
		int end = page * 10;

		QuickPlaceholders holders = new QuickPlaceholders(5);
		holders.add("%Page%", page);
		holders.add("%MaxPages%", maxPages);

		values.sendMessageList(sender, Value.LIST_HEADER, this.getValueCommandSection(), holders);

		NumberFormat formatter = NumberFormat.getInstance();

		for(int i = start; i <= end && i <= sorted.size(); i++)
		{
			LootCrate crate = sorted.get(i - 1);

			holders.add("%Element%", i);
			holders.add("%Crate_Name%", crate.getCrateName());
			holders.add("%Price%", formatter.format(crate.getCrateProperties().getPrice()));

			values.sendMessageList(sender, Value.LIST_ITEM, this.getValueCommandSection(), holders);
		}
	}
}
