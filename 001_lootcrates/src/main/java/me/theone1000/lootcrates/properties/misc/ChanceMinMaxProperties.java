package me.theone1000.lootcrates.properties.misc;

import java.util.concurrent.ThreadLocalRandom;

import me.theone1000.lootcrates.properties.Property;
import me.theone1000.lootcrates.util.PropertyException;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class ChanceMinMaxProperties extends Property {
    private int min;
    private int max;
    private double chance;

    public ChanceMinMaxProperties(String name, ConfigurationSection input) {
        super(name, input);
    }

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


    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public double getChance() {
        return chance;
    }


    public ItemStack getItemWithRandomedAmount(ItemStack item) {
        int newAmount = getRandomMinMax();
        if (newAmount != item.getAmount()) {
            item = item.clone();
            item.setAmount(newAmount);
        }
        return item;
    }

    public int getRandomMinMax() {
        if (min == max) return min;
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    public <T> T getElementByChance(T element) {
        double rand = ThreadLocalRandom.current().nextDouble();
        return rand <= chance ? element : null;
    }

    public static ChanceMinMaxProperties parse(String[] input) {
        return new ChanceMinMaxProperties(
                Util.parseDouble(input, 0, 0.5),
                Util.parseInt(input, 1, 1),
                Util.parseInt(input, 2, 1)
        );
    }

}
