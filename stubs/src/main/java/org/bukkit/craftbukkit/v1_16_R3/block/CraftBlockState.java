// Stand-in for CraftBukkit's CraftBlockState: a plain, copyable block snapshot of one material.
package org.bukkit.craftbukkit.v1_16_R3.block;

import org.bukkit.Material;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState, Cloneable {
    private final Material type;

    public CraftBlockState(Material type) {
        this.type = type;
    }

    @Override
    public boolean update() {
        // Applies nothing and always returns true, whereas CraftBukkit's update writes the
        // snapshot back to the block in the world.
        return true;
    }

    public CraftBlockState copy() {
        try {
            return (CraftBlockState) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "state{" + type + "}";
    }
}
