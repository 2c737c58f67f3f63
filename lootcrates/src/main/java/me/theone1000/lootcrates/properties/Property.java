package me.theone1000.lootcrates.properties;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

/**
 * Superclass for properties
 */
public abstract class Property {

    /**
     * Unique property name
     */
    private String name;
    /**
     * Back-reference set by addProperty to the property holding this one.
     */
    private Property parent;
    /**
     * Sub-properties
     */
    private final Map<String, Property> properties = Maps.newHashMap();

    public Property(String name) {
        this.name = name;
    }

    /**
     * @return Name
     */
    public String getName() {
        return name;
    }

    /**
     * Renaming after addProperty does not re-key the parent's map, so the parent still finds this
     * property under the old name.
     */
    public void setName(String name) {
        this.name = name;
    }

    public Property getParent() {
        return parent;
    }

    public void setParent(Property parent) {
        this.parent = parent;
    }

    /**
     * @return Sub-properties
     */
    public Collection<Property> getProperties() {
        // Live view of the map's values, not a snapshot.
        return properties.values();
    }

    /**
     * Obtain sub-property
     *
     * @param name Name of property to find
     * @param clazz Class of property
     * @param <T> Property type
     * @return Found property or null
     */
    public <T extends Property> T getProperty(String name, Class<T> clazz) {
        // Null when absent; throws ClassCastException when the stored property is not clazz.
        return clazz.cast(properties.get(name));
    }

    /**
     * Obtain sub-property
     *
     * @param name Name of property to find
     * @param <T> Property type
     * @return Found property or null
     */
    public <T extends Property> T getProperty(String name) {
        // Unchecked cast; a wrong T only fails where the caller uses the result.
        return (T) properties.get(name);
    }

    /**
     * Add a new sub-property
     *
     * @param property Property instance to add
     * @return Added property
     */
    public Property addProperty(Property property) {
        // An existing child with the same name is replaced, and its parent reference is left as it
        // was.
        property.setParent(this);
        properties.put(property.getName(), property);
        return property;
    }
}
