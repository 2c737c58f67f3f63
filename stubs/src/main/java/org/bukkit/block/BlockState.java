// Stand-in for Bukkit's BlockState: a detached snapshot of a block that can be written back.
package org.bukkit.block;

public interface BlockState {
    boolean update();
}
