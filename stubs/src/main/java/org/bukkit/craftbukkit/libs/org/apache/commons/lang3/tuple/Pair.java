// Stand-in for CraftBukkit's relocated commons-lang3 Pair: wraps the real library's Pair.
package org.bukkit.craftbukkit.libs.org.apache.commons.lang3.tuple;

/**
 * Equality is identity here; commons Pair compares both sides.
 */
public final class Pair<L, R> {
    private final org.apache.commons.lang3.tuple.Pair<L, R> pair;

    private Pair(org.apache.commons.lang3.tuple.Pair<L, R> pair) {
        this.pair = pair;
    }

    public static <L, R> Pair<L, R> of(L left, R right) {
        return new Pair<>(org.apache.commons.lang3.tuple.Pair.of(left, right));
    }

    public L getLeft() {
        return pair.getLeft();
    }

    public R getRight() {
        return pair.getRight();
    }
}
