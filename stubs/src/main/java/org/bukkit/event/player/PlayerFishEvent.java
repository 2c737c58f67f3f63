// Stand-in for Bukkit's PlayerFishEvent: a player's fishing state changed, here a catch.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class PlayerFishEvent extends Event {
    private final Entity caught;
    private final State state;

    public PlayerFishEvent(Entity caught, State state) {
        this.caught = caught;
        this.state = state;
    }

    public Entity getCaught() {
        return caught;
    }

    public State getState() {
        return state;
    }

    public enum State {
        FISHING, CAUGHT_FISH, CAUGHT_ENTITY, IN_GROUND, FAILED_ATTEMPT, REEL_IN, BITE
    }
}
