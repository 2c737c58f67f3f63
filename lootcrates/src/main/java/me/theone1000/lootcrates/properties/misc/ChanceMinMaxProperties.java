/*
 * Reads a "chance,min,max" setting, checks it, then serves random draws from it: an amount between
 * min and max inclusive, and a yes-or-no roll against chance. construct parses the text through
 * the static parse, which builds a throwaway instance with the three-argument constructor, then
 * checks the range and copies the values into this instance.
 */
package me.theone1000.lootcrates.properties.misc;

import java.util.concurrent.ThreadLocalRandom;

import me.theone1000.lootcrates.properties.ConfigurationProperty;
import me.theone1000.lootcrates.util.PropertyException;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

/**
 * Property that contains chance-min-max data
 */
public class ChanceMinMaxProperties extends ConfigurationProperty {
    private int min;
    private int max;
    private double chance;

    public ChanceMinMaxProperties(String name, ConfigurationSection input) {
        super(name, input);
    }

    /**
     * Used by parse; the values given here are not range-checked.
     */
    public ChanceMinMaxProperties(double chance, int min, int max) {
        super("", null);
        this.min = min;
        this.max = max;
        this.chance = chance;
    }

    @Override
    public void construct(ConfigurationSection input) {
        String data = input.getString("ChanceMinMax");
        if (data == null) throw new PropertyException("ChanceMinMax is not configured in " + input.getCurrentPath());
        // Missing fields fall back to chance 0.5, min 1 and max 1; "0.25,2,5" gives chance 0.25,
        // min 2 and max 5, while "0.25" alone gives min 1 and max 1.
        ChanceMinMaxProperties property = parse(data.split(","));
        int configMin = property.getMin();
        int configMax = property.getMax();
        if (configMin > configMax)
            throw new PropertyException("Min is greater than max " + input.getCurrentPath());
        if ((configMin < 0) || (configMax < 0))
            throw new PropertyException("Max or Min is less than 0 in " + input.getCurrentPath());
        min = configMin;
        max = configMax;
        chance = property.getChance();
    }


    /**
     * @return Minimum length/amount
     */
    public int getMin() {
        return min;
    }

    /**
     * @return Maximum length/amount
     */
    public int getMax() {
        return max;
    }

    /**
     * @return Chance this property generated with
     */
    public double getChance() {
        return chance;
    }


    /**
     * Gets item with randomed amount
     *
     * @param item Base ItemStack to clone
     * @return Cloned itemstack with an randomed amount
     */
    public ItemStack getItemWithRandomedAmount(ItemStack item) {
        // Clones only when the amount changes, so the result may be the caller's own stack.
        int newAmount = getRandomMinMax();
        if (newAmount != item.getAmount()) {
            item = item.clone();
            item.setAmount(newAmount);
        }
        return item;
    }

    /**
     * @return Randomed min-max value
     */
    public int getRandomMinMax() {
        if (min == max) return min;
        // The upper bound is exclusive, hence max + 1: min 2 and max 5 yield 2 to 5.
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    public <T> T getElementByChance(T element) {
        double rand = ThreadLocalRandom.current().nextDouble();
        // nextDouble lies in [0, 1), so chance 0.25 returns the element about a quarter of the
        // time and null otherwise; chance 1 or more always returns it.
        return rand <= chance ? element : null;
    }

    /**
     * Parse from string array
     * @param input Input to parse from
     * @return Parsed property
     */
    public static ChanceMinMaxProperties parse(String[] input) {
        return new ChanceMinMaxProperties(
                Util.parseDouble(input, 0, 0.5),
                Util.parseInt(input, 1, 1),
                Util.parseInt(input, 2, 1)
        );
    }

}
