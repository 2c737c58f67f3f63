// Stand-in for CraftBukkit's relocated commons-lang3 Validate: hands on to the real library.
package org.bukkit.craftbukkit.libs.org.apache.commons.lang3;

public final class Validate {
    private Validate() {
    }

    public static void isTrue(boolean expression, String message, Object... values) {
        org.apache.commons.lang3.Validate.isTrue(expression, message, values);
    }
}
