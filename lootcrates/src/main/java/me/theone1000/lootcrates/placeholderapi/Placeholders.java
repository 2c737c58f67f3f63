/*
 * Serves PlaceholderAPI requests for the lootcrates identifier by splitting the requested key on
 * underscores and choosing a branch from the segments: crate fields, colored lists of commands or
 * crates, a random number in a range, and counts. A crate found by the first segment takes
 * priority over every other form.
 */
package me.theone1000.lootcrates.placeholderapi;

import com.google.common.collect.Maps;

import java.text.NumberFormat;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.crate.LootCrate;
import me.theone1000.lootcrates.crate.LootCrateManager;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Placeholders extends PlaceholderExpansion {

    private static final Map<String, ChatColor> colorMap = Maps.newHashMap();

    static {
        for (ChatColor color : ChatColor.values()) {
            // Keys drop underscores and are lowercased, so DARK_RED is requested as "darkred".
            colorMap.put(color.name().replace("_", "").toLowerCase(), color);
        }
    }

    private final Main instance;

    public Placeholders(Main instance) {
        this.instance = instance;
    }

    @Override
    public String getAuthor() {
        return "ExampleAuthor";
    }

    @Override
    public String getIdentifier() {
        return "lootcrates";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String onPlaceholderRequest(Player player, String input) {
        LootCrateManager crateManager = instance.getLootCrateManager();
        String[] args = input.split("_");

        // split drops trailing empty strings, so an input made only of underscores, such as "___",
        // gives zero segments.
        if (args.length == 0) {
            return null;
        }

        LootCrate crate = crateManager.getCrate(args[0]);

        if (crate != null) {
            // Crate keys take exactly two segments, e.g. "mycrate_price"; anything else yields an
            // empty string.
            if (args.length != 2) {
                return "";
            }

            String cmd = args[1];

            if (cmd.equals("price")) {
                // Formatted with the default locale's grouping, so 1500.0 becomes "1,500" in an
                // English locale.
                return NumberFormat.getInstance().format(crate.getCrateProperties().getPrice());
            } else if (cmd.equals("inventorytitle")) {
                return crate.getInventoryProperties().getTitle();
            } else if (cmd.equals("inventoryrows")) {
                return String.valueOf(crate.getInventoryProperties().getRows());
            } else if (cmd.equals("maxclaimamount")) {
                return String.valueOf(crate.getCrateProperties().getMaxClaimAmount());
            }
            return ""; /* Invalid cmd */
        } else if ((args.length >= 3) && args[0].startsWith("list")) { // Lists
            String[] colors = args[2].split(",");

            if (colors.length < 2) {
                return "";
            }

            String type = args[1];

            ChatColor splitColor = colorMap.get(colors[0]);
            ChatColor nameColor = colorMap.get(colors[1]);

            if (nameColor == null) {
                nameColor = ChatColor.AQUA;
            }

            // Each unrecognized color name falls back to AQUA on its own.
            if (splitColor == null) {
                splitColor = ChatColor.AQUA;
            }

            if (type.equals("commands")) {
                return Util.getReadableString(instance.getCommandManager().getCommands(), splitColor, nameColor, true);
            } else if (type.equals("crates")) {
                return Util.getReadableString(crateManager.getCrates(), splitColor, nameColor, true);
            }
        } else if (args[0].startsWith("minmax")) {
            int first = Util.parseInt(args, 1, 1), second = Util.parseInt(args, 2, 2);
            // E.g. "minmax_10_5" returns a random integer from 5 to 10 inclusive, since the bounds
            // are reordered with min and max; with fewer than three segments the result is null.
            return (args.length >= 3) ? String.valueOf(ThreadLocalRandom.current().nextInt(Math.min(first, second), Math.max(first, second) + 1)) : null;
        } else if (args[0].equals("crates")) {
            return String.valueOf(instance.getLootCrateManager().getCrates().size());
        } else if (input.equals("players_opening_crates")) {
            return String.valueOf(instance.getLootCrateGameManager().getGames().size());
        }

        return "";
    }
}
