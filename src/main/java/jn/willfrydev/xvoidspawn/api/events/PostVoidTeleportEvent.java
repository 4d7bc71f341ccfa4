package jn.willfrydev.xvoidspawn.api.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Not cancellable; listeners only observe a teleport that has already happened.
 */
public class PostVoidTeleportEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    private final Location teleportLocation;

    public PostVoidTeleportEvent(Player player, Location teleportLocation) {
        this.player = player;
        this.teleportLocation = teleportLocation;
    }

    /**
     * Obtiene el jugador que fue teletransportado.
     * @return El jugador.
     */
    public Player getPlayer() {
        return player;
    }

    /**
     * Obtiene la ubicación a la que el jugador fue teletransportado.
     * @return La ubicación del teletransporte.
     */
    public Location getTeleportLocation() {
        return teleportLocation;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up this static method when registering listeners, so it must return the same
     * list as getHandlers.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
