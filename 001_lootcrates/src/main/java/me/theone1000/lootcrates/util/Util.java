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
import org.bukkit.Location;
import org.bukkit.craftbukkit.libs.org.apache.commons.lang3.StringUtils;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Util {

    public static String replace(String input, Map<String, String> replacements) {
        Pattern pattern = PlaceholderAPI.getPlaceholderPattern();
        Matcher matcher = pattern.matcher(input);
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

    public static String color(String input) {
        if (input == null) return null;
        return ChatColor.translateAlternateColorCodes('&', input);
    }

    public static List<String> colorList(List<String> input) {
        if (input == null) return null;
        ListIterator<String> it = input.listIterator();
        while (it.hasNext()) it.set(color(it.next()));
        return input;
    }

    public static <T extends Enum<T>> T getEnum(Class<T> type, String input, boolean upperCase) {
        try {
            return Enum.valueOf(type, (input != null && upperCase) ? input.toUpperCase() : input);
        } catch (IllegalArgumentException | NullPointerException ignored) {
            return null;
        }
    }

    public static <T extends Enum<T>> T getEnum(Class<T> type, String input, boolean upperCase, T def) {
        T value = getEnum(type, input, upperCase);
        return value == null ? def : value;
    }

    public static String getReadableString(Collection<?> input, ChatColor splitColor, ChatColor nameColor, boolean skipDuplicates) {
        if (input.isEmpty()) return "N/A";
        StringJoiner joiner = new StringJoiner(splitColor + ", ");
        Set<Object> printed = skipDuplicates ? Sets.newHashSetWithExpectedSize(input.size()) : null;
        for (Object obj : input) {
            if (printed != null && !printed.add(obj)) continue;
            joiner.add(nameColor + obj.toString());
        }
        return joiner.toString();
    }

    public static void giveItem(Player player, ItemStack toGive) {
        Location loc = player.getLocation();
        for (ItemStack leftOver : player.getInventory().addItem(toGive).values()) {
            loc.getWorld().dropItemNaturally(loc, leftOver);
        }
    }

    public static int parseInt(String input, int def) {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    public static <T> T getArrayElement(T[] array, int index, T def) {
        if (index >= array.length) return def;
        return array[index];
    }

    public static int parseInt(String[] array, int index, int def) {
        if (index >= array.length) return def;
        return parseInt(array[(index)], def);
    }

    public static double parseInt(String input, double def) {
        try {
            return Double.parseDouble(input);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    public static double parseDouble(String[] array, int index, double def) {
        if (index >= array.length) return def;
        return parseInt(array[(index)], def);
    }
}
