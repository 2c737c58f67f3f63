// Stand-in for Bukkit's PersistentDataType: names the Java type a stored value has.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {
    PersistentDataType<String, String> STRING = () -> String.class;

    Class<Z> getComplexType();
}
