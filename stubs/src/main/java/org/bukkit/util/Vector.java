// Stand-in for Bukkit's Vector: an entity's velocity.
package org.bukkit.util;

/**
 * Immutable here; Bukkit's Vector is mutable.
 */
public class Vector {
    private final double x;
    private final double y;
    private final double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
