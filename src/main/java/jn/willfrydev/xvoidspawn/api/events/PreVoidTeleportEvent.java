/*
 * Cancellable event carrying one player; a listener that calls setCancelled(true) stops the void
 * teleport, as the XVoidSpawnTest handler shows when x is 0. Bukkit finds handlers through the
 * static getHandlerList, so getHandlers must return that same shared list.
 */
package jn.willfrydev.xvoidspawn.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PreVoidTeleportEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    private boolean cancelled;

    public PreVoidTeleportEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
