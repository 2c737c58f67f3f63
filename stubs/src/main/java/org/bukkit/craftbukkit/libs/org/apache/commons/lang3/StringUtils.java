// Stand-in for CraftBukkit's relocated commons-lang3 StringUtils: hands on to the real library.
package org.bukkit.craftbukkit.libs.org.apache.commons.lang3;

public final class StringUtils {
    private StringUtils() {
    }

    public static String replace(String text, String searchString, String replacement) {
        return org.apache.commons.lang3.StringUtils.replace(text, searchString, replacement);
    }
}
