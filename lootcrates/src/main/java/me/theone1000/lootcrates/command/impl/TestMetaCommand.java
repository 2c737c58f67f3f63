/*
 * Diagnostic subcommand for players that reports the simple class name of the main-hand item's
 * meta. For block-state meta it also reports the block state's class. It needs "crate.testmeta",
 * and with no value path it has no config section, so its messages are fixed text.
 */
package me.theone1000.lootcrates.command.impl;

import com.google.common.collect.Lists;

import me.theone1000.lootcrates.command.CommandManager;
import me.theone1000.lootcrates.command.CustomCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class TestMetaCommand extends CustomCommand implements Listener
{
	public TestMetaCommand(CommandManager commandManager)
	{
		super(commandManager, Lists.newArrayList("testmeta"), "testmeta", null);
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		if(!(sender instanceof Player))
		{
			sender.sendMessage("Only players can use this command.");
			return;
		}

		Player player = (Player) sender;
		ItemStack main = player.getInventory().getItemInMainHand();
		ItemMeta meta = main.getItemMeta();

		// Bukkit gives no meta for an empty hand, so that case prints "NONE".
		player.sendMessage("MainHand: " + (meta != null ? meta.getClass().getSimpleName() : "NONE"));

		if(meta instanceof BlockStateMeta)
		{
			player.sendMessage("MainHand-State: " + ((BlockStateMeta) meta).getBlockState().getClass());
		}
	}
}
