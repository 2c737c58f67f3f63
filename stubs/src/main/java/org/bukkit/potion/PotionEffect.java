// Stand-in for Bukkit's PotionEffect: an immutable effect with duration (ticks), amplifier and display flags.
package org.bukkit.potion;

/**
 * A null type is accepted here; Bukkit's constructor throws.
 */
public record PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles,
        boolean icon) {
    @Override
    public String toString() {
        return type.getName() + ":" + duration + "x" + amplifier + (ambient ? "+ambient" : "")
                + (particles ? "" : "-particles") + (icon ? "" : "-icon");
    }
}
