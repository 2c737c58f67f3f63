package me.theone1000.lootcrates.util;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.craftbukkit.libs.org.apache.commons.lang3.StringUtils;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Utility class
 */
public class Util {
    /**
     * Parse {@link org.bukkit.Color} from RGB string array
     *
     * @param rgb RGB String array
     * @return Parsed {@link Color} object
     */
    public static Color getColor(String[] rgb) {
        // A missing or non-numeric component falls back to 255, so an empty array gives white. A
        // number outside 0-255, such as "300", makes Color.fromRGB throw IllegalArgumentException.
        int r = parseInt(getArrayElement(rgb, 0, null), 255);
        int g = parseInt(getArrayElement(rgb, 1, null), 255);
        int b = parseInt(getArrayElement(rgb, 2, null), 255);
        return Color.fromRGB(r, g, b);
    }

    /**
     * Works the same as {@link me.clip.placeholderapi.PlaceholderAPI#setPlaceholders(OfflinePlayer, String)}, but with a custom map
     *
     * @param input        To replace placeholders in
     * @param replacements Map of the things to replace
     * @return Replaced input
     */
    public static String replace(String input, Map<String, String> replacements) {
        // Keys are looked up by group 1 of PlaceholderAPI's pattern. Placeholders with no map
        // entry are left in the text unchanged.
        Pattern pattern = PlaceholderAPI.getPlaceholderPattern();
        Matcher matcher = pattern.matcher(input);
        // The matcher scans the original text, not the updated one. StringUtils.replace swaps
        // every occurrence at once, so a repeated placeholder is fully replaced on its first
        // match.
        while (matcher.find()) {
            String replacementKey = matcher.group(1);
            String replaceValue = replacements.get(replacementKey);
            if (replaceValue == null) continue;
            // Replace the whole matched placeholder literally
            input = StringUtils.replace(
                    input,
                    matcher.group(),
                    replaceValue
            );
        }
        return input;
    }

    /**
     * Colors String, using {@link ChatColor#translateAlternateColorCodes(char, String)} with color character: '&'
     *
     * @param input Input to color
     * @return Colored output
     */
    public static String color(String input) {
        if (input == null) return null;
        return ChatColor.translateAlternateColorCodes('&', input);
    }

    /**
     * Colors the given string list, similar to {@link Util#color(String)}
     *
     * @param input List to color
     * @return Colored output
     */
    public static List<String> colorList(List<String> input) {
        // Null stays null. Otherwise the list is coloured in place and the same list is returned.
        // An unmodifiable list makes ListIterator.set throw UnsupportedOperationException.
        if (input == null) return null;
        ListIterator<String> it = input.listIterator();
        while (it.hasNext()) it.set(color(it.next()));
        return input;
    }

    /**
     * Returns given enum entry, that contains the specified input string
     * OR returns null if: no element was found or input/type is null
     *
     * @param type      Enum type to search through
     * @param input     Input value to search for
     * @param upperCase True if the given input should be converted into uppercase
     * @return Enum value, associated with the given input string or null
     */
    public static <T extends Enum<T>> T getEnum(Class<T> type, String input, boolean upperCase) {
        try {
            // Enum.valueOf throws NullPointerException for a null type or name, and both cases map
            // to null. Matching is exact, so case is only ignored when upperCase is set.
            return Enum.valueOf(type, (input != null && upperCase) ? input.toUpperCase() : input);
        } catch (IllegalArgumentException | NullPointerException ignored) {
            return null;
        }
    }

    /**
     * Returns given enum entry, that contains the specified input string
     * OR returns def if: no element was found or input/type is null
     *
     * @param type      Enum type to search through
     * @param input     Input value to search for
     * @param upperCase True if the given input should be converted into uppercase
     * @return Enum value, associated with the given input string or def
     */
    public static <T extends Enum<T>> T getEnum(Class<T> type, String input, boolean upperCase, T def) {
        T value = getEnum(type, input, upperCase);
        return value == null ? def : value;
    }

    /**
     * Returns "N/A" for an empty collection. For example, [a, b] becomes
     * nameColor+"a"+splitColor+", "+nameColor+"b". Duplicates are judged by equals and hashCode.
     */
    public static String getReadableString(Collection<?> input, ChatColor splitColor, ChatColor nameColor, boolean skipDuplicates) {
        if (input.isEmpty()) return "N/A";
        StringJoiner joiner = new StringJoiner(splitColor + ", ");
        Set<Object> printed = skipDuplicates ? Sets.newHashSetWithExpectedSize(input.size()) : null;
        for (Object obj : input) {
            // Set.add returns false for an element already seen, so repeats are skipped.
            if (printed != null && !printed.add(obj)) continue;
            joiner.add(nameColor + obj.toString());
        }
        return joiner.toString();
    }

    public static void giveItem(Player player, ItemStack toGive) {
        Location loc = player.getLocation();
        // addItem returns whatever did not fit, and it is dropped at the player's feet so nothing
        // is lost.
        for (ItemStack leftOver : player.getInventory().addItem(toGive).values()) {
            loc.getWorld().dropItemNaturally(loc, leftOver);
        }
    }

    /**
     * A null or non-numeric input returns def. The parsed value is not range-checked.
     */
    public static int parseInt(String input, int def) {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    public static <T> T getArrayElement(T[] array, int index, T def) {
        // Only the upper bound is checked, so index must not be negative.
        if (index >= array.length) return def;
        return array[index];
    }

    public static int parseInt(String[] array, int index, int def) {
        if (index >= array.length) return def;
        return parseInt(array[index], def);
    }

    /**
     * Non-numeric text returns def.
     */
    public static double parseDouble(String input, double def) {
        try {
            return Double.parseDouble(input);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    public static double parseDouble(String[] array, int index, double def) {
        if (index >= array.length) return def;
        return parseDouble(array[index], def);
    }
}
