/*
 * Fills PlaceholderAPI-style placeholders in text from a map of literal keys built by chained add
 * calls.
 */
package me.theone1000.lootcrates.util;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.craftbukkit.libs.org.apache.commons.lang3.StringUtils;

public class QuickPlaceholders {

    private Map<String, String> replacements;

    public QuickPlaceholders(int placeholderCount) {
        this.replacements = Maps.newHashMapWithExpectedSize(placeholderCount);
    }

    public QuickPlaceholders add(String replaceString, Object replaceWith) {
        // Stores the value's toString, so a null value throws NullPointerException.
        this.replacements.put(replaceString, replaceWith.toString());
        return this;
    }

    public Map<String, String> getReplacements() {
        return this.replacements;
    }

    public String replace(String input) {
        Pattern pattern = PlaceholderAPI.getPlaceholderPattern();
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            // The key is the whole matched text, delimiters included, so keys must be added in
            // that form.
            String replacementKey = matcher.group();
            String replaceValue = getReplacements().get(replacementKey);
            if (replaceValue == null) continue;
            // The matcher still scans the original text, so inserted values are never rescanned;
            // unknown placeholders are left as is.
            input = StringUtils.replace(input, replacementKey, replaceValue);
        }
        return input;
    }

}
