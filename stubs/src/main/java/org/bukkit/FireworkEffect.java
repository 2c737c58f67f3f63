// Stand-in for Bukkit's FireworkEffect: an immutable firework burst, made with a Builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public record FireworkEffect(Type type, boolean flicker, boolean trail, List<Color> colors, List<Color> fades) {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    public FireworkEffect {
        colors = List.copyOf(colors);
        fades = List.copyOf(fades);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return type + (flicker ? "+flicker" : "") + (trail ? "+trail" : "") + " colors=" + colors + " fades=" + fades;
    }

    public static final class Builder {
        private Type type;
        private boolean flicker;
        private boolean trail;
        private final List<Color> colors = new ArrayList<>();
        private final List<Color> fades = new ArrayList<>();

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        public Builder withFade(Color color) {
            fades.add(color);
            return this;
        }

        public FireworkEffect build() {
            // This stub throws when no type is given, whereas Bukkit's builder starts at
            // Type.BALL.
            if (type == null) {
                throw new IllegalStateException("A firework effect needs a type");
            }
            return new FireworkEffect(type, flicker, trail, colors, fades);
        }
    }
}
