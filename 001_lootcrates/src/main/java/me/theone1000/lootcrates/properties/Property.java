package me.theone1000.lootcrates.properties;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class Property {

    private String name;
    private Property parent;
    private final Map<String, Property> properties = Maps.newHashMap();

    public Property(String name, ConfigurationSection input) {
        this.name = name;

        if (input != null) {
            this.construct(input);
        }
    }

    public abstract void construct(ConfigurationSection input);

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Property getParent() {
        return parent;
    }

    public void setParent(Property parent) {
        this.parent = parent;
    }

    public Collection<Property> getProperties() {
        return properties.values();
    }

    public <T extends Property> T getProperty(String name, Class<T> clazz) {
        return clazz.cast(properties.get(name));
    }

    public <T extends Property> T getProperty(String name) {
        return (T) properties.get(name);
    }

    public Property addProperty(Property property) {
        property.setParent(this);
        properties.put(property.getName(), property);
        return property;
    }
}
