// Stand-in for Bukkit's MemorySection: a section held in memory as an ordered map.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final String path;

    protected MemorySection() {
        this.path = "";
    }

    protected MemorySection(MemorySection parent, String key) {
        this.path = parent.path.isEmpty() ? key : parent.path + "." + key;
    }

    protected void clear() {
        values.clear();
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        // The deep flag is ignored, so only this section's own keys come back; Bukkit adds every
        // nested path when deep is true.
        return new LinkedHashSet<>(values.keySet());
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    @Override
    public String getString(String path) {
        return getString(path, null);
    }

    @Override
    public String getString(String path, String def) {
        Object value = get(path);
        if (value == null || value instanceof ConfigurationSection || value instanceof List || value instanceof Map) {
            return def;
        }
        return value.toString();
    }

    @Override
    public List<String> getStringList(String path) {
        List<String> out = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element instanceof String || element instanceof Number || element instanceof Boolean
                        || element instanceof Character) {
                    out.add(element.toString());
                }
            }
        }
        return out;
    }

    @Override
    public int getInt(String path) {
        return getInt(path, 0);
    }

    @Override
    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    @Override
    public double getDouble(String path, double def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : def;
    }

    @Override
    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    @Override
    public boolean isSet(String path) {
        return get(path) != null;
    }

    @Override
    public String getCurrentPath() {
        return path;
    }

    @Override
    public Object get(String path) {
        if (path == null) {
            return null;
        }
        if (path.isEmpty()) {
            return this;
        }
        String[] parts = path.split("\\.", -1);
        MemorySection section = this;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = section.values.get(parts[i]);
            if (!(next instanceof MemorySection)) {
                return null;
            }
            section = (MemorySection) next;
        }
        return section.values.get(parts[parts.length - 1]);
    }

    protected void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else if (value instanceof Map) {
            MemorySection child = new MemorySection(this, key);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                child.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            values.put(key, child);
        } else {
            values.put(key, value);
        }
    }
}
