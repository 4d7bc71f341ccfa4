/*
 * Watches every player movement for a drop to or below the configured void-level (default 0). When
 * a spawn is set and the player is in its world, it fires the cancellable PreVoidTeleportEvent,
 * teleports, sends a message and fires PostVoidTeleportEvent. When no spawn is set, it warns each
 * player once, tracked through player metadata.
 */
package jn.willfrydev.xvoidspawn.listeners;

import jn.willfrydev.xvoidspawn.XVoidSpawn;
import jn.willfrydev.xvoidspawn.api.events.PostVoidTeleportEvent;
import jn.willfrydev.xvoidspawn.api.events.PreVoidTeleportEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class VoidFallListener implements Listener {

    private final XVoidSpawn plugin;

    public VoidFallListener(XVoidSpawn plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // A move with no destination has no Y to test, so it is skipped.
        if (event.getTo() == null) {
            return;
        }

        int voidLevel = plugin.getConfig().getInt("void-level", 0);

        // The test is inclusive: with void-level 0, a move to y 0.0 triggers it but y 0.5 does
        // not.
        if (event.getTo().getY() <= voidLevel) {
            Location spawnLocation = plugin.getSpawnLocation();

            if (spawnLocation != null) {
                // Falls in any other world are ignored, with no teleport and no events.
                if (!player.getWorld().equals(spawnLocation.getWorld())) {
                    return;
                }

                PreVoidTeleportEvent preEvent = new PreVoidTeleportEvent(player);
                Bukkit.getPluginManager().callEvent(preEvent);
                // Cancelling skips the teleport, the message and the post event; the next move
                // still below the level fires the pre event again.
                if (preEvent.isCancelled()) {
                    return;
                }

                plugin.teleportToSpawn(player);

                String prefix = plugin.getConfig().getString("prefix", "");
                player.sendMessage(XVoidSpawn.colorize(prefix + plugin.getConfig().getString("messages.void-teleport")));

                PostVoidTeleportEvent postEvent = new PostVoidTeleportEvent(player, spawnLocation);
                Bukkit.getPluginManager().callEvent(postEvent);

            } else {
                // The flag keeps the warning from repeating on every move below the level; this
                // class never clears it.
                if (!player.hasMetadata("xvoidspawn.warned")) {
                    String prefix = plugin.getConfig().getString("prefix", "");
                    player.sendMessage(XVoidSpawn.colorize(prefix + plugin.getConfig().getString("messages.spawn-not-set")));
                    player.setMetadata("xvoidspawn.warned", new FixedMetadataValue(plugin, true));
                }
            }
        }
    }
}
